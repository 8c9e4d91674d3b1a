package unnamed

object ArrayUtils {
    /** The non-null elements of [array], in order. */
    fun <T : Any> toList(array: Array<T?>): List<T> = array.filterNotNull()
}
