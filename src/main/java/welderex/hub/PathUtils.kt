/*
 * Joins and normalizes file paths held as okio byte strings and accepts both forward slash and
 * backslash as separators. rootLength measures a path's root: a leading slash, a leading
 * backslash, a prefix of two backslashes and a name, or a drive letter root. resolve returns a
 * rooted child unchanged; otherwise it joins parent and child with a separator taken from the
 * parent, then the child, then FilePath.SEPARATOR, and normalizes the result. Buffer.normalize
 * consumes the buffer it is called on, keeps the root prefix, drops dot and empty segments, and
 * folds dot-dot into earlier segments when asked.
 */
package welderex.hub

import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

object PathUtils {
    val slash = "/".encodeUtf8()
    val backslash = "\\".encodeUtf8()
    val separators = "/\\".encodeUtf8()
    val dot = ".".encodeUtf8()
    val dotDot = "..".encodeUtf8()
    val slashByteString get() = slash
    val slashBackByteString get() = backslash
    val dotByteString get() = dot
    val dotDotByteString get() = dotDot

    /**
     * Returns -1 for an empty or relative path. A leading slash gives 1, a drive root such as C:
     * followed by a backslash gives 3, and a single leading backslash gives 1.
     */
    fun rootLength(path: FilePath): Int {
        if (path.bytes.size == 0) return -1
        if (path.bytes[0] == '/'.code.toByte()) {
            return 1
        }
        if (path.bytes[0] == '\\'.code.toByte()) {
            // Root = "\\<segment>"

            return if (path.bytes.size > 2 && path.bytes[1] == '\\'.code.toByte()) {
                // For two backslashes, then srv, then a backslash and share, the root runs to the
                // backslash after srv, so the length is 5; with no later backslash it is the whole
                // path.
                val nextSlash = path.bytes.indexOf(backslash, 2)
                if (nextSlash == -1) path.bytes.size else nextSlash
            } else {
                1
            }
        }
        if (path.bytes.size > 2 && path.bytes[1] == ':'.code.toByte()
            && path.bytes[2] == '\\'.code.toByte()
        ) {
            // A drive root needs a letter, a colon and a backslash; a colon followed by a forward
            // slash, or a bare letter and colon, returns -1.
            val c = path.bytes[0].toInt().toChar()
            if (c in 'a'..'z' || c in 'A'..'Z') {
                // Root = "<Letter>:\\"
                return 3
            }
        }
        return -1
    }

    fun resolve(parent: FilePath, child: FilePath, normalize: Boolean): FilePath {
        // A child with a root or a volume letter replaces the parent entirely.
        if (rootLength(child) != -1 || child.volumeLetter() != null) return child

        val separator = parent.findSeparator() ?: child.findSeparator() ?: separatorFromString(FilePath.SEPARATOR)
        val buffer = Buffer()

        buffer.write(parent.bytes)
        // No separator is written for an empty parent, so resolving against an empty parent yields
        // just the normalized child.
        if (buffer.size > 0) buffer.write(separator)
        buffer.write(child.bytes)

        // The normalize flag becomes removeDuplicateSeparators, which decides whether dot-dot
        // segments fold into earlier ones.
        return buffer.normalize(normalize)
    }

    fun FilePath.findSeparator(): ByteString? {
        if (bytes.indexOf(slash, 0) != -1) return slash
        if (bytes.indexOf(backslash, 0) != -1) return backslash
        return null
    }

    @JvmName("normalizeBuffer")
    fun normalize(buffer: Buffer, removeDuplicateSeparators: Boolean): FilePath = buffer.normalize(removeDuplicateSeparators)

    /**
     * Reads this buffer to exhaustion, so the caller's buffer is empty afterwards.
     */
    fun Buffer.normalize(removeDuplicateSeparators: Boolean): FilePath {
        val result: Buffer = Buffer()
        var separator: ByteString? = null
        var separatorCount = 0

        // Consume the leading separators, remembering the kind of the first one.
        while (true) {
            if (this.rangeEquals(0L, slash) ||
                this.rangeEquals(0L, backslash)
            ) {
                val separatorByte = this.readByte()
                if (separator == null) separator = separatorFromByte(separatorByte)
                separatorCount++
            } else {
                break
            }
        }

        // Two or more leading backslashes start a UNC-style volume.
        val hasDuplicateSeparators = separatorCount >= 2 && separator == backslash

        // Two or more leading backslashes keep exactly two; any other run of leading separators
        // keeps only the first one, so two leading slashes before a become a single slash before
        // a.
        if (hasDuplicateSeparators) {
            // Add the preamble to the result.
            result.write(separator!!)
            result.write(separator)
        } else if (separatorCount > 0) {
            // Add the preamble to the result.
            result.write(separator!!)
        } else {
            // With no leading separator, the separator kind comes from the first separator inside
            // the path, else from FilePath.SEPARATOR.
            var nextSlash = this.indexOfElement(separators)
            if (separator == null) separator = if (nextSlash == -1L) separatorFromString(FilePath.SEPARATOR)
            else separatorFromByte(this[nextSlash])

            // Drive prefix: C, colon, backslash, a copies three bytes into the result, while C,
            // colon, a, backslash, b copies only the two bytes before the first separator. A
            // non-letter before the colon copies nothing.
            if (separator == backslash && this.size >= 2 && this[1] == ':'.code.toByte()) {
                val c = this[0].toInt().toChar()
                if (c in 'a'..'z' || c in 'A'..'Z') {
                    if (nextSlash == 2L) {
                        result.write(this, 2 + 1L)
                    } else {
                        result.write(this, 2L)
                    }
                }
            }
        }

        // Split into segments.

        val needsSeparator = result.size > 0

        // needsSeparator marks a result that already holds a root or drive prefix.
        val segments = mutableListOf<ByteString>()
        while (!this.exhausted()) {
            val nextSlash = this.indexOfElement(separators)

            val segment = if (nextSlash == -1L) {
                this.readByteString(this.size)
            } else {
                this.readByteString(nextSlash).also {
                    this.readByte()
                }
            }

            if (segment == dotDot) {
                if (needsSeparator && segments.isEmpty()) {
                    continue  // Ignore '..' segments at the root of an absolute path.
                }

                // Folding needs the flag and something to fold into. With folding, a then two
                // dot-dot segments gives a single dot-dot: the first removes a and the second is
                // kept because the list is empty and the path is relative.
                if (removeDuplicateSeparators && (
                            (needsSeparator || (segments.isNotEmpty() && segments.last() != dotDot))
                            )
                ) {
                    if (hasDuplicateSeparators && segments.size == 1) {
                        // The only segment is a volume like '\\foo', and '..' doesn't remove it.
                        continue
                    } else if (segments.isEmpty()) {
                        continue
                    }
                    segments.removeAt(segments.lastIndex)
                } else {
                    segments.add(segment)
                }
            } else if (segment == dot) {
                continue // '.' segments are redundant.
            } else if (segment != ByteString.EMPTY) {
                segments.add(segment)
            }
        }

        // Join segments.
        for (i in segments.indices) {
            if (i > 0) result.write(separator)
            result.write(segments[i])
        }

        // An empty result, as from a followed by dot-dot with folding, or from an empty buffer,
        // becomes a single dot.
        if (result.size == 0L) {
            result.write(dot)
        }

        return FilePath(result.readByteString(result.size))
    }

    /**
     * Throws IllegalArgumentException for anything other than a single slash or backslash.
     */
    fun separatorFromString(s: String) = when (s) {
        "/" -> slash
        "\\" -> backslash
        else -> throw IllegalArgumentException("not a directory separator: $s")
    }

    fun separatorFromByte(b: Byte) = when (b) {
        '/'.code.toByte() -> slash
        '\\'.code.toByte() -> backslash
        else -> throw IllegalArgumentException("not a directory separator: $b")
    }
}
