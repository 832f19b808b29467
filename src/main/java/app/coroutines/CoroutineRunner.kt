package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts a suspend block that outlives the caller (storing a reply's values), without waiting.
 */
@OptIn(DelicateCoroutinesApi::class)
object CoroutineRunner {
    @JvmStatic
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = GlobalScope.launch(block = block)

    @JvmStatic
    fun start(block: suspend CoroutineScope.() -> Unit): Job = GlobalScope.launch(block = block)
}
