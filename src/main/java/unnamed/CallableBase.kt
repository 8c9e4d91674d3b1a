package unnamed

/** Something that can be called with any arguments. */
interface CallableBase<V> {
    fun call(vararg args: Any?): Any?

    interface CallableCallback<V> {
        fun call(vararg args: Any?): Any?
    }
}
