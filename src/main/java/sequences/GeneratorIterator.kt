/*
 * Iterates a GeneratorSequence lazily: the first value comes from initial(), each later one from
 * next(previous), and the first null ends it.
 */
package sequences

class GeneratorIterator<T : Any>(
    private val sequence: GeneratorSequence<T>
) : Iterator<T> {

    /**
     * -2 means nothing is computed yet, -1 means the last item was consumed, 0 means finished and
     * 1 means nextItem is ready. Repeated hasNext calls in state 1 do not advance, and once the
     * state is 0 it stays 0.
     */
    private var state = -2
    private var nextItem: T? = null

    private fun computeNext() {
        nextItem = if (state == -2) {
            sequence.initial()
        } else {
            sequence.next(nextItem!!)
        }
        state = if (nextItem == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) computeNext()
        return state == 1
    }

    override fun next(): T {
        if (state < 0) computeNext()
        if (state == 0) throw NoSuchElementException()
        val result = nextItem as T
        state = -1
        return result
    }
}
