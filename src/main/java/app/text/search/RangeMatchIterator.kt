/*
 * Iterates the ranges between successive matches of the sequence's input, as a split does: each
 * match closes the current range, and the next range starts right after it. hasNext and next
 * compute one range lazily. A positive limit caps the count, and the last range runs from the
 * current start to getLastLineIndex of the input.
 */
package app.text.search

import app.worker.ZipUtils

class RangeMatchIterator(private val sequence: DelimitedRangeSequence) : Iterator<IntRange> {
    /** State of the iterator algorithm:
     *  -1 -- not computed
     *  0 -- done, no result
     *  1 -- found result
     */
    private var state = -1

    private var matchCount = 0

    /**
     * Start of the next range.
     */
    private var rangeStart: Int = ZipUtils.clamp(sequence.startIndex, sequence.input.length)

    /**
     * Index to continue search.
     * After an empty match the search advances by one char.
     */
    private var nextSearchIndex: Int = rangeStart

    /** Found range, or last range if done. */
    private var range: IntRange? = null

    private fun computeNext() {
        if (nextSearchIndex < 0) {
            state = 0
            range = null
        } else {
            val limit = sequence.limit
            // matchCount counts ranges produced, so with limit 2 the second call returns the
            // remainder instead of searching again.
            val exceedsMaxMatchCount = limit > 0 && ++matchCount >= limit
            if (exceedsMaxMatchCount || nextSearchIndex > sequence.input.length) {
                range = IntRange(rangeStart, getLastLineIndex(sequence.input))
                // The value -1 marks the final range as produced, so the next computeNext ends
                // iteration.
                nextSearchIndex = -1
            } else {
                val match = sequence.getNextMatch(sequence.input, nextSearchIndex)
                if (match == null) {
                    range = IntRange(rangeStart, getLastLineIndex(sequence.input))
                    nextSearchIndex = -1
                } else {
                    val (index, length) = match
                    range = ZipUtils.until(rangeStart, index)
                    rangeStart = index + length
                    // After an empty match the search skips one char so it cannot find the same
                    // empty match again, while rangeStart stays at the match.
                    nextSearchIndex = rangeStart + (if (length == 0) 1 else 0)
                }
            }
            state = 1
        }
    }

    override fun hasNext(): Boolean {
        if (state == -1)
            computeNext()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1)
            computeNext()
        if (state == 0)
            throw NoSuchElementException()
        val result = range
        range = null
        state = -1
        return result as IntRange
    }
}
