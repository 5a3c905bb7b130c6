// Stand-in for the QQ Open SDK's error value (not served): code, message and detail of a failed request.
package welderex.hub

class AuthError(val errorCode: Int, val errorMessage: String?, val errorDetail: String?) {
    val code: Int get() = errorCode
    val detail: String? get() = errorDetail
}
