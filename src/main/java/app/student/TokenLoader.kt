package app.student

class TokenLoader(private val studentViewModel: StudentViewModel) {
    suspend fun load() {
        val student = studentViewModel.studentInfoDao.getFirstStudentEntity()
        // A missing student or token yields an empty string, never null.
        studentViewModel.token = student?.token ?: ""
    }
}
