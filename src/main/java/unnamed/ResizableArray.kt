/*
 * Wraps an atomic reference array that grows when written past its end, either doubling or
 * stretching to fit the index. Reads past the end return null instead of throwing.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.math.max

class ResizableArray<T>(size: Int) {
    @Volatile
    private var array: AtomicReferenceArray<T> = AtomicReferenceArray(size)

    operator fun set(index: Int, value: T) {
        val curArray = array
        val curSize = curArray.length()
        if (index < curSize) {
            curArray.set(index, value)
        } else {
            // Example: with length 4, set(9) allocates max(10, 8) = 10 slots.
            val newArray = AtomicReferenceArray<T>(max(index + 1, curSize * 2))
            for (i in 0 until curSize) newArray.set(i, curArray.get(i))
            newArray.set(index, value)
            array = newArray
        }
    }

    fun length(): Int = array.length()

    operator fun get(index: Int): T? {
        val curArray = array
        return if (index < curArray.length()) curArray.get(index) else null
    }
}
