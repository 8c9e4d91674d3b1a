/*
 * Adapts a Java Enumeration into a Kotlin Iterator: hasNext and next forward directly to
 * hasMoreElements and nextElement, with nothing buffered between calls.
 */
package unnamed

import java.util.Enumeration

/**
 * 将枚举对象转换为 Kotlin 中的迭代器类型
 */
internal open class EnumerationIterators: BaseUtils() {
    companion object {
        @JvmStatic
        fun <T> Enumeration<T>.asIterator(): Iterator<T> = object : Iterator<T> {

            override fun hasNext(): Boolean = hasMoreElements()

            override fun next(): T = nextElement()

        }
    }
}
