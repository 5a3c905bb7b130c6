/*
 * Runs one pending call through ChannelHandler.handleCall under the shared ChannelHandler.lock,
 * then answers the Flutter method call with a null success.
 */
package welderex.hub;

import io.flutter.plugin.common.MethodChannel;

public final class SyncResultRunnable implements Runnable {
    public final ChannelHandler handler;
    public final PendingCall pendingCall;
    public final MethodChannel.Result result;

    public SyncResultRunnable(ChannelHandler handler, PendingCall pendingCall, MethodChannel.Result result) {
        this.handler = handler;
        this.pendingCall = pendingCall;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        synchronized (ChannelHandler.lock) {
            ChannelHandler.handleCall(this.handler, this.pendingCall);
        }
        // Runs after the lock is released, and only if handleCall returns normally; a thrown
        // exception skips the reply.
        this.result.success(null);
    }
}
