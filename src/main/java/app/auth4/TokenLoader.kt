package app.auth4

/**
 * Copies the token of the locally stored student into [StudentDataSource.token],
 * or an empty token when there is no student or no token.
 */
class TokenLoader(private val studentDataSource: StudentDataSource) {

    suspend fun loadToken() {
        val firstLocalStudent = studentDataSource.studentInfoDao.getFirstStudent()
        // A missing student and a null token both give an empty string, never null.
        val token = firstLocalStudent?.token.orEmpty()
        studentDataSource.token = token
    }
}
