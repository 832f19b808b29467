/*
 * When invoked on a builder, records a fixed series of parameter entries followed by one returns
 * entry, each tagged with its own list of qualifiers. The name and signature strings are passed as
 * the first argument of every call, and the length of each qualifier list sets how many positions
 * that entry describes. Kinds 0 to 3 end with a single-qualifier return on name, while kind 4 and
 * every other value end with a two-qualifier return on signature. The parameter calls always come
 * before the returns call.
 */
package app.descriptors

// kind selects which set of parameter and return qualifiers is recorded
class FunctionBuilderLambda(val kind: Int, val name: String, val signature: String) : kotlin.jvm.internal.Lambda<Unit>(1), Function1<StudentStateProvider, Unit> {
    override fun invoke(builder: StudentStateProvider) {
        when (kind) {
            0 -> {
                // Spreading a one-element array passes the same vararg as listing the qualifier
                // directly, as kind 1 does for its signature entry.
                builder.parameter(name,*arrayOf(Qualifiers.plain))
                builder.parameter(signature, *arrayOf(
                    Qualifiers.plain,
                    Qualifiers.plain,
                    Qualifiers.required,
                    Qualifiers.required
                ))
                builder.returns(name,Qualifiers.required)
            }
            1 -> {
                builder.parameter(name,*arrayOf(Qualifiers.plain))
                builder.parameter(signature,
                    Qualifiers.plain,
                    Qualifiers.plain,
                    Qualifiers.plain
                )
                builder.returns(name,Qualifiers.plain)
            }
            2 -> {
                builder.parameter(name,*arrayOf(Qualifiers.plain))
                builder.parameter(signature,
                    *arrayOf(
                        Qualifiers.plain,
                        Qualifiers.plain,
                        Qualifiers.optional,
                        Qualifiers.required
                    )
                )
                builder.returns(name,Qualifiers.required)
            }
            3 -> {
                builder.parameter(name,*arrayOf(Qualifiers.plain))
                // Kind 3 records name twice, first plain and then optional, so the builder
                // receives three parameter entries before the return.
                builder.parameter(name,*arrayOf(Qualifiers.optional))
                builder.parameter(signature,
                    *arrayOf(
                        Qualifiers.plain,
                        Qualifiers.optional,
                        Qualifiers.optional,
                        Qualifiers.required
                    )
                )
                builder.returns(name,Qualifiers.required)
            }
            4 -> {
                builder.parameter(name,*arrayOf(Qualifiers.optional))
                builder.returns(signature,Qualifiers.plain, Qualifiers.optional)
            }
            else -> {
                // This branch catches any kind outside 0 to 4, negatives included, and differs
                // from kind 4 only in marking the single parameter required instead of optional.
                builder.parameter(name,Qualifiers.required)
                builder.returns(signature,Qualifiers.plain, Qualifiers.optional)
            }
        }

    }

}
