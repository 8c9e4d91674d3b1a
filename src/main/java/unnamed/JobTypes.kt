package unnamed

import kotlin.coroutines.Continuation

/** Where the jobs started in it report the exceptions they handle. */
class JobScope(private val onException: (Throwable) -> Unit) {
    fun reportException(cause: Throwable) = onException(cause)
}

/**
 * A job of [context]. [handleException] answers whether the job dealt with an exception itself;
 * by default it does not.
 */
open class BaseJob<T>(val context: JobScope, val active: Boolean, val nested: Boolean) {
    open fun handleException(exception: Throwable): Boolean = false
}

/** The continuation of the caller that waits for a result. */
interface CallerContinuation<T> : Continuation<T>

/** Runs when a wait is cancelled, with the cause of the cancellation. */
abstract class CancelHandler {
    abstract operator fun invoke(cause: Throwable?)
}

/** A successful result together with the block to run if the waiter is cancelled. */
data class CompletedValue(val result: Any?, val onCancellation: (cause: Throwable) -> Unit)

/** A result that failed with [cause]. */
class FailureResult(val cause: Throwable)
