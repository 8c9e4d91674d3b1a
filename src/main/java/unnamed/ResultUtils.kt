/*
 * Converts between Result and a raw state value: failures travel as FailureResult, and successes
 * as the bare value or as a CompletedValue carrying the cancel callback.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * 将计算结果转换为状态对象：失败时包装为 FailureResult，
 * 成功且存在取消回调时与回调一起包装，否则返回原值。
 */
fun <T> Result<T>.safeResume(block: ((cause: Throwable) -> Unit)? = null): Any? = fold(
    onSuccess = {
        // 存在取消回调时，将结果与回调函数包装
        if (block != null) CompletedValue(it, block) else it
    },
    onFailure = {
        // result 为失败时，包装为失败结果
        FailureResult(it)
    }
)

/**
 * 将状态对象恢复为计算结果：失败结果恢复为原本的错误，否则返回成功
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.unwrapResult(cont: Continuation<T>): Result<T> {
    // cont is not read. Anything that is not a FailureResult, null included, becomes a success
    // through an unchecked cast to T.
    return if (this is FailureResult)
        Result.failure(exception = this.cause)
    else Result.success(
        value = this as T
    )
}

/**
 * 如果结果是个失败结果则包装为 FailureResult，否则返回结果
 */
fun <T> Result<T>.recoverResult(context: CallerContinuation<*>?): Any? = fold(
    onSuccess = { it },
    onFailure = { FailureResult(it) }
)
