/*
 * Returns whatever builtins.w() gives, with no further work on it.
 */
package diagnostics.checks

import builtins.j_2
import wh.h0_2

object UnitTypeProvider : (j_2) -> h0_2 {
    override fun invoke(builtins : j_2): h0_2 = builtins.w()
}
