/*
 * A cancel handler that resumes the waiting continuation with Unit, whatever the cause.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ResumeOnCancel(private val cont: Continuation<Unit>) : CancelHandler() {
    override fun invoke(cause: Throwable?) = cont.resume(Unit)
}
