/*
 * Picks one mapping by kind. Kind 0 casts the value to UnitStateProvider and returns its iterator,
 * throwing ClassCastException for any other value. Kind 1 returns the value unchanged, and any
 * other kind returns whether the value is null.
 */
package sequences

class IterableMappers(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (value as UnitStateProvider).iterator()
        1 -> value
        else -> value == null
    }

    companion object {
        val ITERATOR = IterableMappers(0)
        val IDENTITY = IterableMappers(1)
        val IS_NULL = IterableMappers(2)
    }
}
