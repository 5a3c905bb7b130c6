/*
 * An immutable path held as raw bytes that accepts both "/" and "\" separators and drive-letter
 * prefixes. Splitting, parent lookup and drive detection work directly on the bytes, while root
 * length and resolving go through PathUtils. Equality, hashing and ordering all compare the bytes,
 * so two spellings of one location are different values.
 */
package welderex.hub

import java.io.File
import java.nio.file.Path
import java.nio.file.Paths
import okio.Buffer
import okio.ByteString

class FilePath(val bytes: ByteString) : Comparable<FilePath> {
    fun segments(): List<ByteString> {
        val result = mutableListOf<ByteString>()
        val rootLen = PathUtils.rootLength(this)
        // With no root (length -1), splitting starts at index 0. For example, "a/b" gives "a" and
        // "b", and "a//b" gives an empty middle segment.
        var start = if (rootLen == -1) 0 else {
            rootLen + if (rootLen < bytes.size && bytes[rootLen] == '\\'.code.toByte()) 1 else 0
        }
        for (i in start until bytes.size) {
            if (bytes[i] == '/'.code.toByte() || bytes[i] == '\\'.code.toByte()) {
                result.add(bytes.substring(start, i))
                start = i + 1
            }
        }
        // The last segment is added only if bytes follow the final separator, so a trailing
        // separator adds no empty segment.
        if (start < bytes.size) result.add(bytes.substring(start, bytes.size))
        return result
    }

    fun parent(): FilePath? {
        // The dot path, a bare separator, and a path ending in a ".." segment have no parent,
        // since dropping ".." would not go up a level.
        if (bytes == PathUtils.dotByteString || bytes == PathUtils.slashByteString || bytes == PathUtils.slashBackByteString ||
            (bytes.endsWith(PathUtils.dotDotByteString) &&
                    (bytes.size == 2 || bytes.rangeEquals(bytes.size - 3, PathUtils.slashByteString, 0, 1) ||
                            bytes.rangeEquals(bytes.size - 3, PathUtils.slashBackByteString, 0, 1)))
        ) return null

        var lastSlashLocation = bytes.lastIndexOf(PathUtils.slashByteString)
        if (lastSlashLocation == -1) lastSlashLocation = bytes.lastIndexOf(PathUtils.slashBackByteString)
        // For a drive path whose last separator is at index 2, the parent is the first three
        // bytes, unless those bytes are the whole path.
        if (lastSlashLocation == 2 && volumeLetter() != null) {
            return if (bytes.size == 3) null else FilePath(bytes.substring(0, 3))
        }
        if (lastSlashLocation == 1 && bytes.startsWith(PathUtils.slashBackByteString)) return null
        if (lastSlashLocation == -1 && volumeLetter() != null) {
            return if (bytes.size == 2) null else FilePath(bytes.substring(0, 2))
        }
        // A single relative name has the dot path as parent. A separator at index 0 leaves just
        // that first byte.
        if (lastSlashLocation == -1) return FilePath(PathUtils.dotByteString)
        if (lastSlashLocation == 0) return FilePath(bytes.substring(0, 1))
        return FilePath(bytes.substring(0, lastSlashLocation))
    }

    fun resolve(child: FilePath) = PathUtils.resolve(this, child, normalize = true)

    override fun compareTo(other: FilePath): Int = bytes.compareTo(other.bytes)

    /**
     * Unlike resolve, this normalizes the child string on its own and does not normalize the
     * joined result again.
     */
    fun resolveString(child: String): FilePath {
        return PathUtils.resolve(this, PathUtils.normalize(Buffer().apply { writeUtf8(child) }, false), normalize = false)
    }

    fun toNioPath(): Path {
        return Paths.get(bytes.utf8())
    }

    override fun equals(other: Any?) = other is FilePath && other.bytes == this.bytes

    fun volumeLetter(): Char? {
        // A path that contains the slash constant is never drive-lettered. Otherwise the second
        // byte must be ':' and the first an ASCII letter, so "d:" gives 'd'.
        if (bytes.indexOf(PathUtils.slashByteString) != -1) return null
        if (bytes.size < 2) return null
        if (bytes[1] != ':'.code.toByte()) return null
        val c = bytes[0].toInt().toChar()
        if (('a' <= c && c < 'a' + 26) || ('A' <= c && c < 'A' + 26)) return c
        return null
    }

    override fun hashCode(): Int {
        return bytes.hashCode()
    }

    fun toFile() = File(bytes.utf8())

    override fun toString(): String = bytes.utf8()

    companion object {
        val SEPARATOR = File.separator
    }
}
