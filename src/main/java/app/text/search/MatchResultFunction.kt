/*
 * Kind 1 finds the next match of a range in the captured sequence; other kinds dispose the
 * captured object and return Unit.
 */
package app.text.search

import app.concurrent.Disposable

internal class MatchResultFunction(private val kind: Int, private val captured: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            1 -> return findNextMatch(captured as CharSequence, p1 as IntRange)
        }
        val error = p1 as Throwable
        (captured as Disposable).dispose()
        return Unit
    }
}
