/*
 * Defines a body type whose subclasses report a media type and a length and write themselves to a
 * BufferedSink. Companion factories build a ByteArrayRequestBody from bytes or from a string. The
 * string factory chooses a charset from the media type and falls back to UTF-8, then hands the
 * encoded bytes to the byte-array factory, which validates the range first.
 */
package welderex.hub

import java.io.IOException
import java.nio.charset.Charset

abstract class RequestBody {
    abstract fun contentType(): MediaType?

    @Throws(IOException::class)
    abstract fun contentLength(): Long

    @Throws(IOException::class)
    abstract fun writeTo(sink: BufferedSink)

    companion object {
        fun createFromContent(contentType: MediaType?, content: ByteArray): ByteArrayRequestBody =
            content.createFromBytes(contentType, 0, content.size)

        @JvmStatic
        @JvmName(name = "create")
        @JvmOverloads
        fun ByteArray.createFromBytes(contentType: MediaType?, offset: Int = 0, byteCount: Int = size): ByteArrayRequestBody {
            // The range is validated against the array size before the body is built.
            checkOffsetAndCount(size.toLong(), offset.toLong(), byteCount.toLong())
            // The constructor takes byteCount before offset, the reverse of this function's
            // parameter order.
            return ByteArrayRequestBody(contentType, this, byteCount, offset)
        }

        @JvmStatic
        @JvmName(name = "create")
        fun String.createFromString(contentType: MediaType?): ByteArrayRequestBody {
            var mediaType = contentType
            var charset: Charset = CharsetHolder.UTF_8
            if (mediaType != null) {
                val mediaCharset = mediaType.charset(null)
                if (mediaCharset == null) {
                    // With no charset parameter, the string is encoded as UTF-8 and the media type
                    // is rewritten to say so, for example text/plain becomes text/plain;
                    // charset=utf-8.
                    mediaType = MediaType.parse(mediaType.toString() + "; charset=utf-8")
                } else {
                    charset = mediaCharset
                }
            }
            val bytes = toByteArray(charset)
            return bytes.createFromBytes(mediaType, 0, bytes.size)
        }
    }
}
