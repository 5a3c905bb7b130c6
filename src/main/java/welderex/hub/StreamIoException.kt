/*
 * Declares an IOException subclass that adds no message, cause or members.
 */
package welderex.hub

import java.io.IOException

class StreamIoException : IOException()
