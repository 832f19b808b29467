/*
 * Copies the first stored student's token, or an empty string if there is none, into lessonId.
 */
package app.student2

class TokenFetchCoroutine {

    suspend fun UnitViewModel.fetchToken() {

        val token = studentInfoDao.getFirstStudent()?.token ?: ""

        lessonId = token
    }

}
