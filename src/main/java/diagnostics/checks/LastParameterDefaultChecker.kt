package diagnostics.checks

import hg.h1_2
import hg.x_2
import kg.a1_2
import mh.d_2

object LastParameterDefaultChecker : (x_2) -> String? {
    override fun invoke(descriptor: x_2): String? {
        // An empty parameter list leaves this null, so the message is returned. A last element
        // that is not h1_2 throws.
        val lastParameter = descriptor.u0().lastOrNull() as h1_2?

        // The message is returned unless a last parameter exists without a default value and without a vararg type
        return "last parameter should not have a default value or be a vararg".takeIf {
            !(lastParameter != null && !d_2.a(lastParameter) && (lastParameter as a1_2).t == null)
        }
    }
}
