/*
 * Copies a collection into an Object array, trusting the iterator over the reported size. Function
 * a always builds a new array, while b reuses the caller's array when it fits. Both grow the array
 * when the iterator yields more than size and trim or null-terminate it when it yields fewer.
 */
@file:JvmName("e_2")

package app.cache

/**
 * This one zero-length array is shared, so every empty result from a is the same instance.
 */
private val a = arrayOf<Any?>()

fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return a
    val it = collection.iterator()
    if (!it.hasNext()) return a
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    ctor@while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            // With i = 4 the new size is (4*3+1) ushr 1 = 6. If the result does not exceed i, the
            // size is capped at Int.MAX_VALUE - 2.
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!it.hasNext()) {
            return result.copyOf(i)
        }
    }
}

fun b(
    collection: Collection<*>,
    array: Array<Any?>
): Array<Any?> {
    @Suppress("UNCHECKED_CAST")
    var result: Array<Any?> = array
    val size = collection.size
    if (size == 0) {
        // An empty source still marks the caller's array by putting null in slot 0 as the end
        // marker.
        if (result.isNotEmpty()) result[0] = null
        return result
    }
    val it = collection.iterator()
    if (!it.hasNext()) {
        if (result.isNotEmpty()) result[0] = null
        return result
    }
    if (size > result.size) {
        @Suppress("CAST_NEVER_SUCCEEDS")
        result = java.lang.reflect.Array.newInstance(result.javaClass.componentType, size) as Array<Any?>
    }
    var i = 0
    ctor@while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!it.hasNext()) {
            if (result === array) {
                array[i] = null // null-terminate
                return array
            }
            return result.copyOf(i)
        }
    }
}
