/*
 * Reads an HTTP/2 header block as one byte stream: it serves the current frame's remaining
 * payload, then pulls each following CONTINUATION frame header from the underlying source. Frame
 * state lives in the public fields: remaining and padding for the current frame, flags for its
 * END_HEADERS bit, and lastStreamId for the stream that every frame must share. Reading ends with
 * -1 once a frame carrying END_HEADERS is used up.
 */
package welderex.hub;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 用于处理 HTTP/2 CONTINUATION 帧来源的辅助类。
 *
 * <p>当一个消息头/数据流因为较大而被拆成多帧时，使用 {@code CONTINUATION} 帧续传。此类实现 {@link Source}
 * 接口，能够在读取过程中判断并读取后续的 CONTINUATION 帧，逻辑上保持消息的连续性。</p>
 *
 * <p>注意：此类在严格的帧顺序上进行校验，发现不一致或异常的 stream id 时会抛出 IOException。</p>
 */
public final class Http2ContinuationSource implements Source {
    public int flags;
    public final BufferedByteSource source;
    public int length;
    public int padding;
    public int remaining;

    public int lastStreamId;

    public Http2ContinuationSource(BufferedByteSource source) {
        NullChecks.checkParameterNotNull(source, "source");
        this.source = source;
    }

    public final void close() {
    }

    public final long read(BufferSink sink, long j) {
        while (true) {
            try {
                NullChecks.checkParameterNotNull(sink, "sink");
                while (true) {
                    int i = this.remaining;
                    BufferedByteSource bufferedByteSource = this.source;
                    if (i != 0) {
                        // Never reads past the current frame: with remaining 10 and a request of
                        // 8192, at most 10 bytes are read, and if 6 arrive, remaining drops to 4.
                        long read = bufferedByteSource.read(sink, Math.min(j, i));
                        if (read == -1) {
                            return -1;
                        }
                        this.remaining -= (int) read;
                        return read;
                    }
                    // Padding is skipped and zeroed once the payload is used up, so it is consumed
                    // only once; flag 0x4 is END_HEADERS, which ends the block.
                    bufferedByteSource.skip((long) this.padding);
                    this.padding = 0;
                    if ((this.flags & 4) != 0) {
                        return -1;
                    }
                    int i2 = this.lastStreamId;
                    Throwable th = null;
                    int t = Http2Util.readFrameLength(bufferedByteSource);
                    this.length = t;
                    this.remaining = t;
                    int readByte = bufferedByteSource.readByte() & 255;
                    this.flags = bufferedByteSource.readByte() & 255;
                    Logger logger = Http2Logging.logger;
                    if (logger.isLoggable(Level.FINE)) {
                        int i3 = this.lastStreamId;
                        logger.fine(Http2Frames.formatFrameHeader(true, i3, this.length, readByte, this.flags));
                    }
                    // The top bit of the stream id is reserved in HTTP/2 and masked off; type 9 is
                    // CONTINUATION, and any other type or a changed stream id fails the read with
                    // IOException.
                    int readInt = bufferedByteSource.readInt() & Integer.MAX_VALUE;
                    this.lastStreamId = readInt;
                    if (readByte != 9) {
                        th = new IOException(readByte + " != TYPE_CONTINUATION");
                    }
                    if (th == null) {
                        if (readInt != i2) {
                            throw new IOException("TYPE_CONTINUATION streamId changed");
                        }
                    } else {
                        throw th;
                    }
                }
            } catch (Throwable th2) {
                throw rethrowUnchecked(th2);
            }
        }
    }

    /**
     * Casting to the generic T lets a checked IOException escape read without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    public final Timeout timeout() {
        return this.source.timeout();
    }
}
