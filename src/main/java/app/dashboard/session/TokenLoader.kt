/*
 * Sets the data source's auth token from the first stored student, else empty.
 */
package app.dashboard.session

internal suspend fun StudentPageDataSource.loadToken() {
  authToken = studentDao.getFirstStudent()?.token ?: ""
}
