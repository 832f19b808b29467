/*
 * Empties the owner's cached sub-level, level, challenge and lesson tables, then clears the
 * expired session.
 */
package app.student

internal class DataSyncJob(private val owner: StudentRepositoryImpl) {
    suspend operator fun invoke() {
        owner.localDataSource.subLevelDao.clear()
        owner.localDataSource.levelDao.clear()
        owner.localDataSource.challengeDao.clear()
        owner.localDataSource.lessonDao.clear()

        owner.localDataSource.clearExpiredSession()
    }
}
