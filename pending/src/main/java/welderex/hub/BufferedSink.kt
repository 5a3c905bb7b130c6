/*
 * Declares a byte sink that is also a WritableByteChannel and exposes its Buffer2 through buffer.
 * Every write method returns BufferedSink, so writes can be chained, while emit,
 * emitCompleteSegments and flush are separate calls.
 */
package welderex.hub

import java.io.OutputStream
import java.nio.channels.WritableByteChannel

interface BufferedSink : Sink, WritableByteChannel {
    val buffer: Buffer2
    fun outputStream2(): OutputStream
    @Throws(IOException::class) fun emitCompleteSegments(): BufferedSink
    @Throws(IOException::class) fun writeByteString(byteString: LogEvent): BufferedSink
    @Throws(IOException::class) fun emit(): BufferedSink
    @Throws(IOException::class) fun writeUtf8(string: String): BufferedSink
    @Throws(IOException::class) fun writeDecimalLong(v: Long): BufferedSink
    @Throws(IOException::class) override fun flush()
    @Throws(IOException::class) fun writeHexadecimalUnsignedLong(v: Long): BufferedSink
    /**
     * The range bounds come before the string itself, unlike the other write methods.
     */
    @Throws(IOException::class) fun writeUtf8Range(beginIndex: Int, endIndex: Int, string: String): BufferedSink
    @Throws(IOException::class) fun write(source: ByteArray): BufferedSink
    /**
     * Writes byteCount bytes of source, starting at offset.
     */
    @Throws(IOException::class) fun write(source: ByteArray, offset: Int, byteCount: Int): BufferedSink
    @Throws(IOException::class) fun writeByte(b: Int): BufferedSink
    @Throws(IOException::class) fun writeInt(i: Int): BufferedSink
    @Throws(IOException::class) fun writeShort(s: Int): BufferedSink
}
