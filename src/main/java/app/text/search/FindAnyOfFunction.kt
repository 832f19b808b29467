/*
 * Searches a char sequence from a start index for any of several chars (kind 0) or strings (kind
 * 1). It returns the match index paired with its length, or null when nothing matches. The generic
 * invoke takes the sequence first and the index second, the reverse of the typed order. Other
 * kinds instead add a context element to an execution context.
 */
package app.text.search

import app.coroutines.ContextElement
import app.coroutines.ExecutionContext

internal class FindAnyOfFunction(
    private val kind: Int,
    private val pattern: Any,
    private val ignoreCase: Boolean
) : (Any?, Any?) -> Any? {

    fun invoke(startIndex: Int, sequence: CharSequence): Pair<Int, Int>? {
        when (kind) {
            0 -> {
                sequence.let {
                    val chars = pattern as CharArray
                    // Kind 0 matches a single char of the array, so the reported length is always
                    // 1.
                    val index = sequence.indexOfAny(chars, startIndex, ignoreCase)
                    return if (index < 0) null else index to 1
                }
            }
            else -> {
                sequence.let {
                    val rawStrs = pattern as List<String>
                    // A single pattern searched case-sensitively uses plain indexOf. With
                    // ignoreCase or several patterns, each position is tried in turn.
                    if (ignoreCase || rawStrs.size != 1) {
                        // A negative start is clamped to 0. At each position the first pattern in
                        // list order that matches wins, so patterns ["ab", "a"] both matching at 1
                        // give (1, 2).
                        val indices = (if (startIndex < 0) 0 else startIndex)..it.length
                        val results = when {
                            sequence is String -> indices.firstNotNullOfOrNull { index ->
                                rawStrs.firstOrNull { candidate ->
                                    findFirstMatch(
                                        0,
                                        index,
                                        candidate.length,
                                        candidate,
                                        sequence,
                                        ignoreCase
                                    )
                                }?.let { index to it }
                            }
                            else -> indices.firstNotNullOfOrNull { index ->
                                rawStrs.firstOrNull { candidate -> regionMatchesImpl(candidate, sequence, index, candidate.length, ignoreCase) }?.let { index to it }
                            }
                        } ?: return null
                        return results.first to results.second.length
                    } else {
                        val str =
                            rawStrs.single()
                        val index = sequence.indexOf(str, startIndex, false)
                        return if (index < 0) null else index to str.length
                    }
                }
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> invoke((p2 as Number).toInt(), p1 as CharSequence)
            1 -> invoke((p2 as Number).toInt(), p1 as CharSequence)
            else -> (p1 as ExecutionContext).plus(p2 as ContextElement)
        }
    }
}
