/*
 * Ignores the given x_2 descriptor and always yields null.
 */
package diagnostics.checks

import hg.x_2

object NoOpDescriptorMapper : (x_2) -> Any? {
    override fun invoke(descriptor: x_2): Any? = null
}
