/*
 * Persists student, level, sub-level and statistics records through the injected DAOs and decides
 * whether a stored login can be reused. isSessionValid reads the first stored student and decodes
 * the token payload as URL-safe Base64 JSON. It then compares the payload's expiry with the
 * current time. clearExpiredSession removes the stored student rows.
 */
package app.student

import android.util.Base64
import com.google.gson.Gson
import com.ralvovio.istartarabic.data.entities.LevelEntity
import com.ralvovio.istartarabic.data.entities.StatisticsEntity
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity
import com.ralvovio.istartarabic.data.entities.SubLevelEntity
import com.ralvovio.istartarabic.data.models.JTObj
import app.data.dao.ChallengeDao
import app.data.dao.LessonDao
import app.data.dao.LevelDao
import app.data.dao.StatisticsDao
import app.data.dao.StudentInfoDao
import app.data.dao.SubLevelStore
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.nio.charset.StandardCharsets

class SessionRepository(
    @JvmField val studentInfoDao: StudentInfoDao,
    @JvmField val levelDao: LevelDao,
    @JvmField val subLevelDao: SubLevelStore,
    @JvmField val challengeDao: ChallengeDao,
    @JvmField val lessonDao: LessonDao,
    @JvmField val statisticsDao: StatisticsDao
) {

    fun saveStatistics(statistics: StatisticsEntity) {
        statisticsDao.insertOrUpdate(statistics)
    }

    suspend fun saveLevelInfo(level: LevelEntity) {
        levelDao.insertOrUpdate(level)
    }

    suspend fun saveSubLevelInfo(subLevel: SubLevelEntity) {
        subLevelDao.insertOrUpdate(subLevel)
    }

    fun saveStudentInfo(studentInfo: StudentInfoEntity) {
        // The insert runs on GlobalScope, so this returns before the row is written, and the
        // caller cannot await the insert or see it fail.
        GlobalScope.launch {
            studentInfoDao.insert(studentInfo)
        }
    }

    suspend fun isSessionValid(): Boolean {
        // A missing student or a null token means there is no session, and no parsing is
        // attempted.
        val student = studentInfoDao.getFirstStudent() ?: return false
        val token = student.token ?: return false

        return try {
            // The token's second segment carries the payload with the expiry time in seconds.
            val payload = token.split(".")[1]
            val json = String(
                Base64.decode(
                    payload,
                    Base64.URL_SAFE
                ),
                StandardCharsets.UTF_8
            )

            // A null expired_at throws through !!, and a non-numeric value fails toLong; both end
            // as false.
            val expiredAt = Gson().fromJson(json, JTObj::class.java)
                .expired_at!!
                .trim()
                .toLong()

            // Dividing milliseconds by 1000 gives seconds, so expiry 500 against now 400 passes,
            // but only when autoLogin is also true.
            val now = System.currentTimeMillis() / 1000
            (expiredAt > now) && (student.autoLogin == true)

        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    suspend fun clearExpiredSession() {
        val s = studentInfoDao.getFirstStudent() ?: return
        studentInfoDao.delete(s)
        studentInfoDao.deleteAll()
    }
}
