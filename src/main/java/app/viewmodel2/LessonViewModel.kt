package app.viewmodel2

/**
 * The saved-for-later repository as its view model holds it; SaveForLaterFactory is the app's one
 * implementation.
 */
interface LessonViewModel
