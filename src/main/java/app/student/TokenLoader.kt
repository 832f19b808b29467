/*
 * Sets the view model's token from the first stored student, or to an empty string when none
 * exists.
 */
package app.student

class TokenLoader(private val studentViewModel: StudentViewModel) {
    suspend fun load() {
        val student = studentViewModel.studentInfoDao.getFirstStudent()
        studentViewModel.token = student?.token ?: ""
    }
}
