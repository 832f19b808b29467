package app.holder

import kotlinx.coroutines.CoroutineScope

/**
 * Runs a suspend block to its end on the calling thread (e.g. reading the stored token before a
 * data source issues its first request).
 */
object CoroutineLauncher {
    @JvmStatic
    fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T = kotlinx.coroutines.runBlocking(block = block)
}
