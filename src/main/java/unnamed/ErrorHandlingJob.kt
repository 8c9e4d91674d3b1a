/*
 * A Unit job that passes every exception it is handed to its context's reportException and then
 * returns true.
 */
package unnamed

/**
 * 集成异常捕获
 */
internal open class ErrorHandlingJob(
    /**
     * 协程作用域
     */
    scope: JobScope,

    infinitelyNestedScope: Boolean
) : BaseJob<Unit>(scope, true, infinitelyNestedScope) {
    override fun handleException(exception: Throwable): Boolean {
        context.reportException(cause = exception)
        return true
    }
}
