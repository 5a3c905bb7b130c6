/*
 * Task that, when run, removes its stream id from the streamIds of a shared ConnectionState while
 * holding that object's monitor. The removal is therefore serialized with other code that locks
 * the same state. runOnce returns -1 on every run.
 */
package welderex.hub;

import okhttp3.internal.http2.ErrorCode;

public final class StreamResetTask extends BaseTask {

    public final ConnectionState connectionState;

    public final int streamId;

    public StreamResetTask(String serviceName, ConnectionState connectionState, int streamId, ErrorCode errorCode) {
        super(serviceName, true);
        this.connectionState = connectionState;
        this.streamId = streamId;
    }

    @Override
    public final long runOnce() {
        ConnectionState obj1 = connectionState;
        obj1.executor.getClass();

        synchronized (obj1) {
            obj1.streamIds.remove(streamId);
        }

        return -1;
    }
}
