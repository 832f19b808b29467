package db

/**
 * The unit repository the content view models are given (DI: ActivityFactory).
 */
interface ActivityStore
