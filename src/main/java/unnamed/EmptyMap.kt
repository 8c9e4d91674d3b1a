/*
 * Provides a single serializable empty read-only map: every lookup finds nothing, its views are
 * the shared empty set and list, and it equals any empty map.
 */
package unnamed

private object EmptyMap : Map<Any?, Nothing>, java.io.Serializable {
    private const val serialVersionUID: Long = 8246714829545688274

    /**
     * On deserialization this returns the singleton, so a decoded copy is the same instance.
     */
    private fun readResolve(): Any = EmptyMap

    override fun equals(other: Any?): Boolean = other is Map<*, *> && other.isEmpty()
    override fun hashCode(): Int = 0
    override fun toString(): String = "{}"

    override val size: Int get() = 0
    override fun isEmpty(): Boolean = true
    override fun containsKey(key: Any?): Boolean = false
    override fun containsValue(value: Nothing): Boolean = false
    override fun get(key: Any?): Nothing? = null
    override val keys: Set<Any?> get() = EmptySet
    override val values: Collection<Nothing> get() = EmptyList
    override val entries: Set<Map.Entry<Any?, Nothing>> get() = EmptySet
}
