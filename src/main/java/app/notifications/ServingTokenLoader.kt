/*
 * Sets searchQuery to the first stored student's token, or to an empty string when none is found.
 */
package app.notifications

class ServingTokenLoader(private val viewModel: TeacherPageDataSource) {

    suspend operator fun invoke() {
        viewModel.searchQuery = viewModel.studentInfoDao.getFirstStudent()?.token ?: ""
    }
}
