// Stand-in for the Flutter embedding (not served): the members this app calls.
package io.flutter.plugin.common;

import android.util.Log;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A stream of events towards Dart over a named channel, encoded with a {@link MethodCodec}. When
 * Dart listens ("listen" call) the handler's onListen gets a sink; each event is sent on the
 * messenger as a success or error envelope, the end of the stream as null. "cancel" reaches
 * onCancel and closes the sink.
 */
public final class EventChannel {
    private static final String TAG = "EventChannel";

    private final BinaryMessenger messenger;
    private final String name;
    private final MethodCodec codec;

    public EventChannel(BinaryMessenger messenger, String name) {
        this(messenger, name, StandardMethodCodec.INSTANCE);
    }

    public EventChannel(BinaryMessenger messenger, String name, MethodCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** A null handler removes the current one. */
    public void setStreamHandler(final StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new IncomingStreamRequestHandler(handler));
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }

    private final class IncomingStreamRequestHandler implements BinaryMessenger.BinaryMessageHandler {
        private final StreamHandler handler;
        private final AtomicReference<Sink> activeSink = new AtomicReference<>();

        IncomingStreamRequestHandler(StreamHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onMessage(ByteBuffer message, BinaryMessenger.BinaryReply reply) {
            MethodCall call = codec.decodeMethodCall(message);
            if ("listen".equals(call.method)) {
                onListen(call.arguments, reply);
            } else if ("cancel".equals(call.method)) {
                onCancel(call.arguments, reply);
            } else {
                reply.reply(null);
            }
        }

        private void onListen(Object arguments, BinaryMessenger.BinaryReply reply) {
            Sink sink = new Sink();
            Sink previous = activeSink.getAndSet(sink);
            if (previous != null) {
                // A second listen replaces the first subscription, as in the real engine.
                try {
                    handler.onCancel(null);
                } catch (RuntimeException e) {
                    Log.e(TAG + "#" + name, "Failed to close existing event stream", e);
                }
            }
            try {
                handler.onListen(arguments, sink);
                reply.reply(codec.encodeSuccessEnvelope(null));
            } catch (RuntimeException e) {
                activeSink.set(null);
                Log.e(TAG + "#" + name, "Failed to open event stream", e);
                reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
            }
        }

        private void onCancel(Object arguments, BinaryMessenger.BinaryReply reply) {
            Sink old = activeSink.getAndSet(null);
            if (old == null) {
                reply.reply(codec.encodeErrorEnvelope("error", "No active stream to cancel", null));
                return;
            }
            try {
                handler.onCancel(arguments);
                reply.reply(codec.encodeSuccessEnvelope(null));
            } catch (RuntimeException e) {
                Log.e(TAG + "#" + name, "Failed to close event stream", e);
                reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
            }
        }

        private final class Sink implements EventSink {
            private final AtomicBoolean ended = new AtomicBoolean();

            private boolean open() {
                return !ended.get() && activeSink.get() == this;
            }

            @Override
            public void success(Object event) {
                if (open()) {
                    messenger.send(name, codec.encodeSuccessEnvelope(event));
                }
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                if (open()) {
                    messenger.send(name, codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
                }
            }

            @Override
            public void endOfStream() {
                if (!ended.getAndSet(true) && activeSink.get() == this) {
                    messenger.send(name, null);
                }
            }
        }
    }
}
