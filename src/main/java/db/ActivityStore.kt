package db

/**
 * The unit repository as the view models hold it; ActivityFactory is the app's one implementation.
 */
interface ActivityStore
