package welderex.hub

import java.io.ByteArrayOutputStream

/**
 * An output stream which allows access methods in `ByteArrayOutputStream`
 * which avoid copying, synchronization and defensive copies.
 */
class ExposedByteArrayStream(size: Int) : ByteArrayOutputStream(size) {
    /**
     * Returns the internal array itself. Its length can exceed size(), and only the first size()
     * bytes are written data.
     */
    val buffer: ByteArray get() = buf
}
