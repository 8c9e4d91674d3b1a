package unnamed

/**
 * The server's envelope around every answer; code 0 means the call succeeded.
 */
class ApiResponse<T>(val code: Int, val msg: String?, val data: T?)
