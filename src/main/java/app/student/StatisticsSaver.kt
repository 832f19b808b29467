/*
 * Saves a student's dashboard statistics as numbered StatisticsEntity rows, each pairing an id, a
 * label from a string-array resource and one student_statistic count. It then pushes summary
 * counts and the last login of the first student_info entry into the student info table. The
 * string check picks one of two label sets: nine kg statistics or eleven general ones. Each row is
 * written by its own suspend call to the owner's local data source, in id order, and the student
 * info update runs after all rows.
 */
package app.student

import com.ralvovio.istartarabic.data.entities.StatisticsEntity
import com.ralvovio.istartarabic.data.models.dashboard.StatisticsResult
import com.ralvovio.kgarabic.R

/**
 * The view model is used only to reach its application resources and local data source, and this
 * class only reads the result.
 */
internal class StatisticsSaver(
    private val owner: StudentViewModel,
    private val result: StatisticsResult,
) {
    suspend operator fun invoke() {
        // General labels: statistic id i takes entry i-1, so the array needs at least eleven
        // entries or the higher ids throw ArrayIndexOutOfBoundsException.
        val stringsArrayAllTypes =
            owner.application.resources.getStringArray(R.array.statisticsArr)
        // kg builds use their own statistics labels
        if ("kg_live".contains("kg")) {

            // KG labels, indexed the same way, so ids 1 to 9 need at least nine entries.
            val stringsArrayKG =
                owner.application.resources.getStringArray(R.array.statisticsArr_kg)
            // until excludes 10, so i runs 1..9 and every value has a when branch. If
            // student_statistic is null, every row is still saved, carrying a null count.
            for (i in 1 until 10) {
                when (i) {
                    // Id 1 holds total_uints_and_open_library, the same field later sent to the
                    // student info table as the units total.
                    1 -> owner.localDataSource.saveStatistics(
                        StatisticsEntity(
                            i,
                            stringsArrayKG[i - 1],
                            this.result.student_statistic?.total_uints_and_open_library
                        )
                    )
                    2 -> owner.localDataSource.saveStatistics(
                        StatisticsEntity(
                            i,
                            stringsArrayKG[i - 1],
                            this.result.student_statistic?.total_read
                        )
                    )
                    3 -> owner.localDataSource.saveStatistics(
                        StatisticsEntity(
                            i,
                            stringsArrayKG[i - 1],
                            this.result.student_statistic?.total_listen
                        )
                    )
                    4 -> owner.localDataSource.saveStatistics(
                        StatisticsEntity(
                            i,
                            stringsArrayKG[i - 1],
                            this.result.student_statistic?.total_vocablurary
                        )
                    )
                    5 -> owner.localDataSource.saveStatistics(
                        StatisticsEntity(
                            i,
                            stringsArrayKG[i - 1],
                            this.result.student_statistic?.total_video
                        )
                    )
                    // In this set id 6 is total_record; the general set puts total_listening at 6
                    // and total_record at 8, so the same id names different statistics in the two
                    // sets.
                    6 -> owner.localDataSource.saveStatistics(
                        StatisticsEntity(
                            i,
                            stringsArrayKG[i - 1],
                            this.result.student_statistic?.total_record
                        )
                    )
                    7 -> owner.localDataSource.saveStatistics(
                        StatisticsEntity(
                            i,
                            stringsArrayKG[i - 1],
                            this.result.student_statistic?.total_worksheet
                        )
                    )
                    8 -> owner.localDataSource.saveStatistics(
                        StatisticsEntity(
                            i,
                            stringsArrayKG[i - 1],
                            this.result.student_statistic?.total_read_quiz
                        )
                    )
                    9 -> owner.localDataSource.saveStatistics(
                        StatisticsEntity(
                            i,
                            stringsArrayKG[i - 1],
                            this.result.student_statistic?.total_video_quiz
                        )
                    )
                }
            }
        } else {

            // i runs 1..11: the nine kg statistics, with total_listening and total_speaking
            // inserted at ids 6 and 7, which shifts record, worksheet and the two quizzes to ids 8
            // to 11.
            for (i in 1 until 12) {
                when (i) {
                    1 -> owner.localDataSource.saveStatistics(
                        StatisticsEntity(
                            i,
                            stringsArrayAllTypes[i - 1],
                            this.result.student_statistic?.total_uints_and_open_library
                        )
                    )
                    2 -> owner.localDataSource.saveStatistics(
                        StatisticsEntity(
                            i,
                            stringsArrayAllTypes[i - 1],
                            this.result.student_statistic?.total_read
                        )
                    )
                    3 -> owner.localDataSource.saveStatistics(
                        StatisticsEntity(
                            i,
                            stringsArrayAllTypes[i - 1],
                            this.result.student_statistic?.total_listen
                        )
                    )
                    4 -> owner.localDataSource.saveStatistics(
                        StatisticsEntity(
                            i,
                            stringsArrayAllTypes[i - 1],
                            this.result.student_statistic?.total_vocablurary
                        )
                    )
                    5 -> owner.localDataSource.saveStatistics(
                        StatisticsEntity(
                            i,
                            stringsArrayAllTypes[i - 1],
                            this.result.student_statistic?.total_video
                        )
                    )
                    // Ids 6 and 7 carry listening and speaking counts only in this general set.
                    6 -> owner.localDataSource.saveStatistics(
                        StatisticsEntity(
                            i,
                            stringsArrayAllTypes[i - 1],
                            this.result.student_statistic?.total_listening
                        )
                    )
                    7 -> owner.localDataSource.saveStatistics(
                        StatisticsEntity(
                            i,
                            stringsArrayAllTypes[i - 1],
                            this.result.student_statistic?.total_speaking
                        )
                    )
                    8 -> owner.localDataSource.saveStatistics(
                        StatisticsEntity(
                            i,
                            stringsArrayAllTypes[i - 1],
                            this.result.student_statistic?.total_record
                        )
                    )
                    9 -> owner.localDataSource.saveStatistics(
                        StatisticsEntity(
                            i,
                            stringsArrayAllTypes[i - 1],
                            this.result.student_statistic?.total_worksheet
                        )
                    )
                    10 -> owner.localDataSource.saveStatistics(
                        StatisticsEntity(
                            i,
                            stringsArrayAllTypes[i - 1],
                            this.result.student_statistic?.total_read_quiz
                        )
                    )
                    11 -> owner.localDataSource.saveStatistics(
                        StatisticsEntity(
                            i,
                            stringsArrayAllTypes[i - 1],
                            this.result.student_statistic?.total_video_quiz
                        )
                    )
                }
            }
        }

        // A missing count falls back to the string "0", so each updateStudentReadInfo argument
        // gets a value even when student_statistic is null.
        val totalAssCompl = result.student_statistic?.total_assignment_completed ?: "0"
        val totalAssUnCompl = result.student_statistic?.total_assignment_uncompleted ?: "0"
        val totalAssign = result.student_statistic?.total_tasks ?: "0"
        val totalUnits = result.student_statistic?.total_uints_and_open_library ?: "0"
        val totalQuizzes = result.student_statistic?.total_quizzes ?: "0"
        // Only the first student_info entry is read; a null list gives "0", but get(0) on an empty
        // list throws IndexOutOfBoundsException.
        val lastLogin = result.student_info?.get(0)?.student_last_login_ts ?: "0"
        // Without a student_id the read info update is skipped, while the statistics rows above
        // are already saved.
        result.student_info?.get(0)?.student_id?.let {
            owner.localDataSource.studentInfoDao.updateStudentReadInfo(
                it,
                lastLogin,
                totalAssCompl,
                totalAssUnCompl,
                totalAssign,
                totalQuizzes,
                totalUnits
            )
        }

    }
}
