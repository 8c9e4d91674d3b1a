/*
 * A single immutable set with no elements. Its hashCode is 0, the Set contract's sum over no
 * elements, and it equals any empty set.
 */
package unnamed

internal object EmptySet : Set<Nothing>, java.io.Serializable {
    private const val serialVersionUID: Long = 3406603774387020532

    private fun readResolve(): Any = EmptySet

    override fun equals(other: Any?): Boolean = other is Set<*> && other.isEmpty()
    override fun hashCode(): Int = 0
    override fun toString(): String = "[]"

    override val size: Int get() = 0
    override fun isEmpty(): Boolean = true
    override fun contains(element: Nothing): Boolean = false
    override fun containsAll(elements: Collection<Nothing>): Boolean = elements.isEmpty()
    /**
     * Reuses the empty list's iterator, which never has a next element.
     */
    override fun iterator(): Iterator<Nothing> = EmptyList.listIterator()
}
