/*
 * Ignores its x_2 argument and always returns null, whatever is passed.
 */
package diagnostics.checks

import hg.x_2

object NoOpAnnotationMapper : (x_2) -> Any? {
    override fun invoke(descriptor: x_2): Any? = null
}
