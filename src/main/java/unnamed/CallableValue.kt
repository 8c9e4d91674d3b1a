/*
 * Declares a value that can be read through get or invoked as a no-argument function, with a
 * matching callback form.
 */
package unnamed

interface CallableValue<V> : CallableBase<V>, Function0<V> {

    fun get(): V

    override fun call(vararg args: Any?): Any?

    fun asCallback(): CallableCallback<V>

    interface CallableCallback<V> : CallableBase.CallableCallback<V>, Function0<V> {

        override fun call(vararg args: Any?): Any?
    }
}
