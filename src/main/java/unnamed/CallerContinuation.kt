package unnamed

import kotlin.coroutines.Continuation

/** The continuation of the caller that waits for a result. */
interface CallerContinuation<T> : Continuation<T>
