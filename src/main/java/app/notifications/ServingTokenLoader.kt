package app.notifications

import app.data.dao.StudentDao

class ServingTokenLoader(private val viewModel: TeacherPageDataSource) {

    suspend operator fun invoke() {
        // A missing token row leaves searchQuery as an empty string, never null.
        viewModel.searchQuery = (viewModel.studentDao as StudentDao).ServingToken()?.token ?: ""
    }
}
