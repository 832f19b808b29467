/*
 * A typed function that returns a UnitStateProvider's iterator, with ITERATOR_REF as one shared
 * instance.
 */
package sequences

class IteratorFunction : (UnitStateProvider) -> Iterator<*> {
    override fun invoke(t: UnitStateProvider): Iterator<*> = t.iterator()

    companion object {
        val ITERATOR_REF = IteratorFunction()
    }
}
