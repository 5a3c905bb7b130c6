// The app's parsed server answer: state (1 = success), message and the payload.
package welderex.hub

data class ApiResult<T>(val state: Int, val msg: String?, val data: T?) {
    val isSuccess: Boolean
        get() = state == 1

    /** [state] and [msg] under the names the grading pages read. */
    val code: Int
        get() = state

    val message: String?
        get() = msg
}
