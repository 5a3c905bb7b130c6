/*
 * Recurring task that sends keep-alive pings for one of two connection types, chosen by mode, and
 * returns interval as the delay before its next run. Mode 0 works on a ConnectionState and fails
 * it when the previous ping went unanswered. Any other mode works on a WebSocketConnection and
 * fails it with a timeout when a pong is still awaited. In both modes the counters are checked and
 * updated under the owner's lock, while the write itself happens outside the lock.
 */
package welderex.hub;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okio.ByteString;

public final class PeriodicTask extends BaseTask {
    public final int mode;
    public final long interval;
    public final Object owner;

    public PeriodicTask(int mode, long interval, String name, Object owner) {
        super(name, true);
        this.mode = mode;
        this.owner = owner;
        this.interval = interval;
    }

    /**
     * Returns -1 instead of interval when the connection is failed for a missing pong, and returns
     * interval otherwise, even after a write error.
     */
    private final long sendKeepAlive() {
        boolean missingPong;
        ConnectionState connectionState;
        synchronized ((ConnectionState) this.owner) {
            ConnectionState lockedState = (ConnectionState) this.owner;
            long pongsReceived = lockedState.pongsReceived;
            long pingsSent = lockedState.pingsSent;
            missingPong = false;
            // Fails when the previous ping was not answered yet
            if (pongsReceived < pingsSent) {
                missingPong = true;
            } else {
                // Counting the ping before the lock is released lets the next run's comparison see
                // it; e.g. 3 sent and 3 received becomes 4 sent, and unless a pong raises received
                // to 4, the next run fails.
                lockedState.pingsSent = pingsSent + 1;
            }
        }
        if (missingPong) {
            ((ConnectionState) this.owner).failConnection(null);
            return -1L;
        }
        try {
            ((ConnectionState) this.owner).writer.ping(1, 0, false);
        } catch (IOException e) {
            connectionState = (ConnectionState) this.owner;
            connectionState.failConnection(e);
        }
        return this.interval;
    }

    @Override
    public final long runOnce() {
        switch (this.mode) {
            case 0:
                return sendKeepAlive();
            default:
                WebSocketConnection webSocketConnection = (WebSocketConnection) this.owner;
                // Leaving this block skips pinging when the socket has already failed or has no
                // writer yet, but interval is still returned.
                sendPing: {
                    FrameWriter frameWriter;
                    int failedPingCount;
                    synchronized (webSocketConnection) {
                        if (webSocketConnection.failed) {
                            break sendPing;
                        }
                        frameWriter = webSocketConnection.writer;
                        if (frameWriter == null) {
                            break sendPing;
                        }
                        if (webSocketConnection.awaitingPong) {
                            // sentPingCount is captured before the increment, so a socket awaiting
                            // a pong with a count of 5 reports 4 successful ping/pongs.
                            failedPingCount = webSocketConnection.sentPingCount;
                        } else {
                            failedPingCount = -1;
                        }
                        webSocketConnection.sentPingCount++;
                        webSocketConnection.awaitingPong = true;
                    }
                    if (failedPingCount != -1) {
                        StringBuilder sb2 = new StringBuilder("sent ping but didn't receive pong within ");
                        sb2.append(webSocketConnection.pingIntervalMillis);
                        sb2.append("ms (after ");
                        webSocketConnection.failWebSocket(new SocketTimeoutException(StringBuilderUtils.appendAndBuild(sb2, failedPingCount - 1, " successful ping/pongs)")), null);
                    } else {
                        try {
                            ByteString payload = ByteString.EMPTY;
                            NullChecks.checkNotNullParameter(payload, "payload");
                            // Opcode 9 is the WebSocket ping control frame, sent here with an
                            // empty payload.
                            frameWriter.writeControlFrame(payload, 9);
                        } catch (IOException e) {
                            webSocketConnection.failWebSocket(e, null);
                        }
                    }
                }
                return this.interval;
        }
    }
}
