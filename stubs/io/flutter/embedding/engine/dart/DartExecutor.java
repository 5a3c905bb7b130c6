// Stand-in for the Flutter embedding (not served): the members this app calls.
package io.flutter.embedding.engine.dart;

import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs no Dart, but is a working messenger carrying encoded bytes, as the engine does. The app's
 * channel handlers are kept per channel name. Code that plays the Dart side (tests) encodes a call
 * with the channel's codec, hands it to {@link #sendFromDart} and decodes the reply; it reads what
 * the app sent towards Dart with {@link #getMessagesToDart}, or receives it live via
 * {@link #setDartMessageHandler}.
 */
public class DartExecutor implements BinaryMessenger {
    private static final String TAG = "DartExecutor";
    /** Messages kept per channel for {@link #getMessagesToDart}; older ones are dropped. */
    private static final int KEPT_MESSAGES = 100;

    private final Map<String, BinaryMessageHandler> platformHandlers = new HashMap<>();
    private final Map<String, BinaryMessageHandler> dartHandlers = new HashMap<>();
    private final Map<String, List<ByteBuffer>> messagesToDart = new HashMap<>();
    private boolean executingDart;

    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
        executingDart = true;
    }

    public boolean isExecutingDart() {
        return executingDart;
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        ByteBuffer delivered = handOver(message);
        BinaryMessageHandler dartHandler;
        synchronized (this) {
            List<ByteBuffer> kept = messagesToDart.get(channel);
            if (kept == null) {
                kept = new ArrayList<>();
                messagesToDart.put(channel, kept);
            }
            kept.add(delivered);
            if (kept.size() > KEPT_MESSAGES) {
                kept.remove(0);
            }
            dartHandler = dartHandlers.get(channel);
        }
        BinaryReply reply = callback != null ? reply(callback) : ignored -> { };
        if (dartHandler != null) {
            dartHandler.onMessage(handOver(delivered), reply);
        } else {
            // Nothing listens on the Dart side, as when Dart registered no handler.
            reply.reply(null);
        }
    }

    @Override
    public synchronized void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            platformHandlers.remove(channel);
        } else {
            platformHandlers.put(channel, handler);
        }
    }

    /** Whether the app has a handler for messages from Dart on channel. */
    public synchronized boolean hasMessageHandler(String channel) {
        return platformHandlers.containsKey(channel);
    }

    /** Plays Dart registering a handler for what the app sends on channel (null removes it). */
    public synchronized void setDartMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            dartHandlers.remove(channel);
        } else {
            dartHandlers.put(channel, handler);
        }
    }

    /**
     * Plays Dart sending an encoded message on channel; reply gets the app's encoded reply, or null
     * when the app has no handler, does not implement the call or its handler failed.
     */
    public void sendFromDart(String channel, ByteBuffer message, BinaryReply reply) {
        BinaryMessageHandler handler;
        synchronized (this) {
            handler = platformHandlers.get(channel);
        }
        BinaryReply target = reply(reply != null ? reply : ignored -> { });
        if (handler == null) {
            target.reply(null);
            return;
        }
        try {
            handler.onMessage(handOver(message), target);
        } catch (Exception e) {
            Log.e(TAG, "Uncaught exception in binary message listener", e);
            try {
                target.reply(null);
            } catch (IllegalStateException alreadyReplied) {
                // The handler had answered before it failed.
            }
        }
    }

    /** What the app sent towards Dart on channel, oldest first, each from position 0. */
    public synchronized List<ByteBuffer> getMessagesToDart(String channel) {
        List<ByteBuffer> kept = messagesToDart.get(channel);
        List<ByteBuffer> copies = new ArrayList<>();
        if (kept != null) {
            for (ByteBuffer message : kept) {
                copies.add(handOver(message));
            }
        }
        return copies;
    }

    /** Called by FlutterEngine.destroy(): every handler goes. */
    public synchronized void onDetachedFromEngine() {
        platformHandlers.clear();
        dartHandlers.clear();
        messagesToDart.clear();
        executingDart = false;
    }

    /** The bytes of a message as the other side receives them: a copy from position 0. */
    private static ByteBuffer handOver(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        int length = message.position() > 0 ? message.position() : message.limit();
        ByteBuffer source = message.duplicate();
        source.position(0);
        source.limit(length);
        ByteBuffer copy = ByteBuffer.allocateDirect(length);
        copy.put(source);
        copy.flip();
        return copy;
    }

    /** A reply may be given once, and reaches the other side as a copy. */
    private static BinaryReply reply(BinaryReply target) {
        AtomicBoolean done = new AtomicBoolean();
        return reply -> {
            if (done.getAndSet(true)) {
                throw new IllegalStateException("Reply already submitted");
            }
            target.reply(handOver(reply));
        };
    }

    /** Which Dart function of which bundle to run. */
    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("flutter_assets", "main");
        }
    }
}
