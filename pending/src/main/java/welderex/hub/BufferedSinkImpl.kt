/*
 * Wraps a Sink with an in-memory Buffer2 so that small writes are collected before they reach the
 * sink. Each write method first appends to the buffer and then calls emit, which passes on only
 * the complete segments and keeps any partial tail buffered. flush and close push every remaining
 * byte, and the OutputStream view goes through the same buffer. All of them share the closed flag:
 * after close, writes fail and close itself returns at once.
 */
package welderex.hub

import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer

class BufferedSinkImpl(@JvmField val sink: Sink) : BufferedSink {
    @JvmField
    var closed = false

    @JvmField
    val bufferField: Buffer2 = Buffer2()

    override fun isOpen(): Boolean = !closed

    override val buffer: Buffer2 get() = bufferField

    /**
     * Writes through this stream use the same buffer and emit path as this sink. Its flush does
     * nothing once closed instead of throwing, and its close closes this sink.
     */
    override fun outputStream2(): OutputStream {
        return object : OutputStream() {
            override fun close() {
                this@BufferedSinkImpl.close()
            }

            override fun flush() {
                if (!closed) {
                    this@BufferedSinkImpl.flush()
                }
            }

            override fun toString(): String {
                return "${this@BufferedSinkImpl}.outputStream()"
            }

            override fun write(b: Int) {
                if (closed) {
                    throw IOException("closed")
                }

                // Keeps only the low eight bits, as OutputStream.write requires, so 0x1FF is
                // written as the byte 0xFF.
                buffer.writeByte(b.toByte().toInt())
                emit()
            }

            override fun write(data: ByteArray, offset: Int, byteCount: Int) {
                if (closed) {
                    throw IOException("closed")
                }

                buffer.write(data, offset, byteCount)
                emit()
            }
        }
    }

    override fun emitCompleteSegments(): BufferedSink {
        check(!closed) { "closed" }
        val byteCount = buffer.completeSegmentByteCount()
        if (byteCount > 0L) sink.write(buffer, byteCount)
        return this
    }

    override fun writeByteString(byteString: LogEvent): BufferedSink {
        check(!closed) { "closed" }
        buffer.write(byteString)
        emit()
        return this
    }

    override fun emit(): BufferedSink {
        check(!closed) { "closed" }
        // Only the count returned by completeSegmentByteCount is handed to the sink. When it is
        // zero, the sink is not called and the bytes wait for a later write, flush or close.
        val byteCount = buffer.completeSegmentByteCount()
        if (byteCount > 0L) sink.write(buffer, byteCount)
        return this
    }

    override fun writeUtf8(string: String): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeUtf8(string)
        return emit()
    }

    /**
     * Writes all bytes from source to this sink and returns the number of bytes read.
     */
    fun drainSource(source: Source): Long {
        // Reads up to 8192 bytes per pass into the buffer and emits after each pass. It stops when
        // the source returns -1, so an empty source gives 0.
        var totalBytesRead = 0L
        while (true) {
            val readCount = source.read(buffer, 8192L)
            if (readCount == -1L) return totalBytesRead
            totalBytesRead += readCount
            emit()
        }
    }

    override fun close() {
        if (closed) {
            return
        }

        // If there's an exception writing to sink, propagate it after closing sink.
        var thrown: Throwable? = null
        // The remaining bytes are written inside their own try block, so a failure here does not
        // stop the sink from being closed.
        try {
            val byteCount = buffer.size
            if (byteCount > 0L) sink.write(buffer, byteCount)
        } catch (e: Throwable) {
            thrown = e
        }
        try {
            sink.close()
        } catch (e: Throwable) {
            // When both steps fail, the write error is the one rethrown and the close error is
            // dropped.
            if (thrown == null) thrown = e
        }
        // Set even when a step failed, so a second close returns without touching the sink again.
        closed = true
        if (thrown != null) throw thrown
    }

    override fun writeDecimalLong(l: Long): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeDecimalLong(l)
        return emit()
    }

    override fun write(source: Buffer2, byteCount: Long) {
        check(!closed) { "closed" }
        buffer.write(source, byteCount)
        emit()
    }

    /**
     * Unlike emit, this writes every buffered byte, including a partial segment, and then flushes
     * the sink.
     */
    override fun flush() {
        check(!closed) { "closed" }
        val byteCount = buffer.size
        if (byteCount > 0L) sink.write(buffer, byteCount)
        sink.flush()
    }

    override fun writeHexadecimalUnsignedLong(l: Long): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeHexadecimalUnsignedLong(l)
        return emit()
    }

    override fun writeUtf8Range(beginIndex: Int, endIndex: Int, string: String): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeUtf8Range(beginIndex, endIndex, string)
        return emit()
    }

    override fun timeout(): Timeout {
        return sink.timeout()
    }

    override fun toString() = "buffer($sink)"


    override fun write(source: ByteBuffer): Int {
        check(!closed) { "closed" }
        // Returns the number of bytes that buffer.write took from the ByteBuffer.
        val write = buffer.write(source)
        emit()
        return write
    }

    override fun writeByte(value: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeByte(value)
        return emit()
    }

    override fun writeInt(value: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeInt(value)
        return emit()
    }

    override fun writeShort(value: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeShort(value)
        return emit()
    }

    override fun write(source: ByteArray): BufferedSink {
        check(!closed) { "closed" }
        buffer.write(source)
        return emit()
    }

    override fun write(source: ByteArray, offset: Int, byteCount: Int): BufferedSink {
        if (closed) {
            throw IllegalStateException("closed")
        }

        buffer.write(source, offset, byteCount)
        return emit()
    }
}
