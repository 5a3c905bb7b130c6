/*
 * Parses an extended-timestamp zip extra field, storing modification, access and creation times in
 * shared refs that the caller reads afterwards.
 */
package welderex.hub

import java.io.IOException
import kotlin.jvm.internal.Ref.ObjectRef

internal class ExtendedTimestampParser(private val source: LittleEndianSource, private val modTime: ObjectRef<Long?>, private val accessTime: ObjectRef<Long?>, private val createTime: ObjectRef<Long?>) : (Int, Long) -> Unit {

    override fun invoke(headerId: Int, size: Long) {
        // Any other header ID is ignored and leaves the refs untouched.
        if (headerId != 21589) {
            return
        }
        var remaining = size
        if (remaining < 1L) {
            throw IOException("bad zip: extended timestamp extra too short")
        }
        val flags = source.readByte().toInt()
        remaining -= 1L
        val mtime = flags and 0X0001 == 1
        val atime = flags and 0X0002 == 2
        val ctime = flags and 0X0004 == 4
        // Each set flag bit needs a 4-byte timestamp. For example, flags 0b101 need 8 bytes, for
        // mtime and ctime.
        val needed = (if (mtime) 4 else 0) + (if (atime) 4 else 0) + (if (ctime) 4 else 0)
        if (remaining < needed.toLong()) {
            throw IOException("bad zip: extended timestamp extra too short")
        }
        if (mtime) {
            // Seconds are read as a little-endian int and scaled to milliseconds, so 1000 becomes
            // 1000000.
            modTime.element = source.readIntLe().toLong() * 1000L
        }
        if (atime) {
            accessTime.element = source.readIntLe().toLong() * 1000L
        }
        if (ctime) {
            createTime.element = source.readIntLe().toLong() * 1000L
        }
    }
}
