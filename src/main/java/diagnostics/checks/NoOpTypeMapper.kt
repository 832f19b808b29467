/*
 * Takes an x_2 and always returns null without reading it.
 */
package diagnostics.checks

import hg.x_2

object NoOpTypeMapper : (x_2) -> Any? {
    override fun invoke(descriptor: x_2): Any? = null
}
