/*
 * Carries an IOException through unchecked paths, with currentError replaceable after
 * construction.
 */
package welderex.hub

import java.io.IOException

class IoWrapperException(val originalError: IOException) : RuntimeException(originalError) {
    var currentError: IOException = originalError
}
