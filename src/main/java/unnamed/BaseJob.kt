package unnamed

/**
 * A job of [context]. [handleException] answers whether the job dealt with an exception itself;
 * by default it does not.
 */
open class BaseJob<T>(val context: JobScope, val active: Boolean, val nested: Boolean) {
    open fun handleException(exception: Throwable): Boolean = false
}
