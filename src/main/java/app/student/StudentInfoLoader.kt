/*
 * Resets the cached level, sub-level, lesson and challenge tables. When a first or last name is
 * given, it reads the current StudentInfoModel from the view model and posts placement-test and
 * level-exam signals. It then stores the student info and reapplies the language.
 */
package app.student

import com.ralvovio.istartarabic.data.entities.ResponseStatus
import com.ralvovio.istartarabic.data.models.StudentInfoModel

internal class StudentInfoLoader(
    private val dashboard: StudentViewModel,
    private val firstName: String,
    private val lastName: String
) {


    suspend operator fun invoke() {
        dashboard.localDataSource.levelDao.clear()
        dashboard.localDataSource.subLevelDao.clear()
        dashboard.localDataSource.lessonDao.clear()
        dashboard.localDataSource.challengeDao.clear()
        if (firstName.isNotEmpty() || lastName.isNotEmpty()) {
            val model = (dashboard.studentInfo.value as StudentInfoModel?)?.data
            // A placement test is pending only when the school flag is "1", the finish flag is "0"
            // and a URL is present; a null model gives false.
            val hasPractice = (model?.school_placment_test ?: "0") == "1"
                    && model?.student_finish_placement_test == "0"
                    && model?.placement_test_url?.isNotEmpty() == true

            if (hasPractice)
                dashboard.levels.postValue(ResponseStatus(
                    true,
                    "HAS_PLACEMENT_TEST",
                    model?.placement_test_url
                ))

            if ((model?.student_level_exam ?: "0") == "1")
                // model!! holds here because a null model turns the condition into "0" == "1".
                dashboard.subLevels.postValue(ResponseStatus(
                    true,
                    "HAS_LEVEL_EXAM",
                    model!!.level_exam_url,
                    model.is_assessment,
                    model.level_exam_id


                ))

            // No entity is saved for a null model; the third argument is false while a placement
            // test is pending.
            model?.toStudentInfoEntity(firstName, lastName, !hasPractice)
                ?.let {
                    dashboard.levelDao.clear()
                    dashboard.subLevelDao.clear()
                    dashboard.studentInfoDao.clear()
                    dashboard.localDataSource.saveStudentInfo(it)

                    dashboard.changeLanguage(dashboard.language)

                }
        }
    }
}
