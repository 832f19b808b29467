/*
 * Returns the h0_2 that builtins.s gives for m_2.BOOLEAN.
 */
package diagnostics.checks

import builtins.j_2
import builtins.m_2
import wh.h0_2

object BooleanTypeProvider : (j_2) -> h0_2 {
    override fun invoke(builtins: j_2): h0_2 = builtins.s(m_2.BOOLEAN)
}
