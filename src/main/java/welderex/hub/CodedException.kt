// The app's error with a code: a message and a numeric error code.
package welderex.hub

class CodedException(message: String?, val code: Int) : Exception(message)
