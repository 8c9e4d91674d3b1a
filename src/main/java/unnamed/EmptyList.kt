/*
 * A single immutable list with no elements. Every read answers as empty, and any access by
 * position throws IndexOutOfBoundsException.
 */
package unnamed

internal object EmptyList : List<Nothing>, RandomAccess, java.io.Serializable {
    private const val serialVersionUID: Long = -7390468764508069838L

    /**
     * Deserialization swaps the stream's copy for this object, so only one instance ever exists.
     */
    private fun readResolve(): Any = EmptyList

    /** Equal to any empty list; 1 is the List contract's hash of no elements. */
    override fun equals(other: Any?): Boolean = other is List<*> && other.isEmpty()
    override fun hashCode(): Int = 1
    override fun toString(): String = "[]"

    override val size: Int get() = 0
    override fun isEmpty(): Boolean = true
    override fun contains(element: Nothing): Boolean = false
    override fun containsAll(elements: Collection<Nothing>): Boolean = elements.isEmpty()
    override fun get(index: Int): Nothing =
        throw IndexOutOfBoundsException("Empty list doesn't contain element at index $index.")
    override fun indexOf(element: Nothing): Int = -1
    override fun lastIndexOf(element: Nothing): Int = -1
    override fun iterator(): Iterator<Nothing> = listIterator()
    override fun listIterator(): ListIterator<Nothing> = listIterator(0)
    override fun listIterator(index: Int): ListIterator<Nothing> {
        // Index 0 is the only valid start for an empty list; any other index throws.
        if (index != 0) throw IndexOutOfBoundsException("Index: $index")
        return emptyList<Nothing>().listIterator()
    }
    override fun subList(fromIndex: Int, toIndex: Int): List<Nothing> {
        // The range 0 to 0 is the only valid one, and it returns this same list.
        if (fromIndex == 0 && toIndex == 0) return this
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex")
    }
}
