package app.homeworks

internal suspend fun AssignmentsDataSource.loadToken() {
    // A missing student or token leaves the token empty, never null.
    token = studentInfoDao.getFirstStudent()?.token ?: ""
}
