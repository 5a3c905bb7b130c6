/*
 * Reads ahead from an upstream buffered source without consuming it: bytes are copied out of the
 * shared buffer starting at offset, which advances on each read while the buffer itself stays
 * intact. The buffer head's segment and position are recorded so that any consumption of the
 * upstream between reads is detected and rejected.
 */
package welderex.hub;

public final class PeekSource implements Source {
    public final BufferedByteSource upstream;

    public BufferSegment expectedSegment;

    public int expectedSegmentPos;

    public boolean closed;

    public final BufferSink buffer;

    public long offset;

    public PeekSource(BufferedByteSource upstream) {
        this.upstream = upstream;
        BufferSink sink = upstream.getBuffer();
        this.buffer = sink;
        BufferSegment head = sink.head;
        this.expectedSegment = head;
        // -1 marks that there is no head segment yet; read adopts the head once data arrives.
        this.expectedSegmentPos = head != null ? head.pos : -1;
    }

    @Override
    public final void close() {
        this.closed = true;
    }

    @Override
    public final long read(BufferSink sink, long byteCount) {
        NullChecks.checkNotNullParameter(sink, "sink");
        if (byteCount < 0L) throw new IllegalArgumentException(LongFormat.withPrefix(byteCount, "byteCount < 0: ").toString());
        if (closed) throw new IllegalStateException("closed");
        boolean isSourceValid = expectedSegment == null || expectedSegment == buffer.head && expectedSegmentPos == buffer.head.pos;
        if (!isSourceValid) throw new IllegalStateException("Peek source is invalid because upstream source was used");
        if (byteCount == 0L) return 0L;
        // Requesting offset + 1 bytes ensures at least one byte beyond those already peeked is
        // buffered; false means the upstream is exhausted, which is reported as -1.
        if (!upstream.request(offset + 1L)) return -1L;
        if (expectedSegment == null && buffer.head != null) {
            expectedSegment = buffer.head;
            expectedSegmentPos = buffer.head.pos;
        }
        // With byteCount 100, buffer size 30 and offset 10, this copies 20 bytes.
        long toCopy = Math.min(byteCount, buffer.size - offset);
        buffer.copyTo(sink, offset, toCopy);
        offset = offset + toCopy;
        return toCopy;
    }

    @Override
    public final Timeout timeout() {
        return upstream.timeout();
    }
}
