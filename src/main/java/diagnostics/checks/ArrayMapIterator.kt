/*
 * Walks map.values while skipping null slots. Each a() call moves index to the next non-null
 * value, stores it in d and sets Ready, or sets Done once past the end.
 */
package diagnostics.checks

import if_.b0_2
import if_.c_2

internal class ArrayMapIterator<T : Any>(private val map: Item) :
    c_2<T>() {
    private var index = -1
    override fun a() {
        index++
        while (index < map.values.size && map.values[index] == null) {
            index++
        }
        if (index >= map.values.size) {
            this.a = b0_2.Done
        } else {
            @Suppress("UNCHECKED_CAST")
            d = map.values[index] as T
            this.a = b0_2.Ready
        }
    }

}
