package welderex.hub

/** The error a QQ share reports, the same value as a QQ login error. */
typealias ShareError = AuthError
