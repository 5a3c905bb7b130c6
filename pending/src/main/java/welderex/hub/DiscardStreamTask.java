/*
 * Skips a stream's unread bytes and cancels the stream as a single task run. runOnce discards
 * byteCount bytes from source, sends a CANCEL reset for streamId, then drops streamId from the
 * connection's pending set.
 */
package welderex.hub;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

public final class DiscardStreamTask extends BaseTask {
    public final ConnectionState connection;

    public final int streamId;

    public final BufferSink source;

    public final int byteCount;

    public DiscardStreamTask(String name, ConnectionState connection, int streamId, BufferSink source, int byteCount, boolean inFinished) {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.source = source;
        this.byteCount = byteCount;
    }

    @Override
    public long runOnce() {
        try {
            // Keeps the IOException handler legal for javac
            if (false) {
                throw (IOException) null;
            }
            // Dereferencing observer throws NullPointerException here if it is null, before any
            // bytes are skipped.
            this.connection.observer.getClass();
            this.source.skip(byteCount);
            this.connection.writer.resetStream(streamId, ErrorCode.CANCEL);
            synchronized (connection) {
                // pendingStreamIds is shared connection state, so it is changed while holding the
                // connection's monitor.
                this.connection.pendingStreamIds.remove(streamId);
            }
            return -1L;
        } catch (IOException e) {
            return -1L;
        }
    }
}
