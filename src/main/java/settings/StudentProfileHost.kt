package settings

/**
 * A screen that the photo picker works for: the picker starts the camera or the gallery for it, and
 * the screen receives the result (request 1 for the camera, 2 for the gallery).
 */
interface StudentProfileHost
