/*
 * Walks an array front to back with a cursor index. Reading past the end restores the cursor and
 * throws NoSuchElementException instead of the array index exception.
 */
package app.cache

import java.util.NoSuchElementException

/** An iterator over an array. */
@Suppress("UNCHECKED_CAST")
private class a_2<T>(array: Array<T>) : Iterator<T> {
    private val a: Array<T> = array
    private var b = 0

    override fun hasNext(): Boolean {
        return b < a.size
    }

    override fun next(): T {
        try {
            return a[b++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            b--
            throw NoSuchElementException(e.message)
        }
    }
}
