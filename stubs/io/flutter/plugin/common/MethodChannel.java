// Stand-in for the Flutter embedding (not served): the members this app calls.
package io.flutter.plugin.common;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Method calls over a named channel of a {@link BinaryMessenger}. Calls from Dart reach the
 * handler set here and its Result goes back as the reply; calls made here go towards Dart, and with
 * no Dart listening the callback gets notImplemented().
 */
public class MethodChannel {
    private static final String TAG = "MethodChannel";

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, final Result callback) {
        messenger.send(name, new MethodCall(method, arguments), callback == null ? null : reply -> {
            if (reply == null) {
                callback.notImplemented();
            } else {
                Object[] envelope = (Object[]) reply;
                if (envelope.length == 1) {
                    callback.success(envelope[0]);
                } else {
                    callback.error((String) envelope[0], (String) envelope[1], envelope[2]);
                }
            }
        });
    }

    /** A null handler removes the current one. */
    public void setMethodCallHandler(final MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            IncomingResult result = new IncomingResult(reply);
            try {
                handler.onMethodCall((MethodCall) message, result);
            } catch (RuntimeException e) {
                Log.e(TAG + "#" + name, "Failed to handle method call", e);
                if (!result.replied.get()) {
                    result.error("error", e.getMessage(), Log.getStackTraceString(e));
                }
            }
        });
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /** Exactly one of these is called once per call. */
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    /** Turns one Result answer into the reply envelope (see BinaryMessenger). */
    private static final class IncomingResult implements Result {
        private final BinaryMessenger.BinaryReply reply;
        private final AtomicBoolean replied = new AtomicBoolean();

        IncomingResult(BinaryMessenger.BinaryReply reply) {
            this.reply = reply;
        }

        private void submit(Object envelope) {
            if (replied.getAndSet(true)) {
                throw new IllegalStateException("Reply already submitted");
            }
            reply.reply(envelope);
        }

        @Override
        public void success(Object result) {
            submit(new Object[] {result});
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            submit(new Object[] {errorCode, errorMessage, errorDetails});
        }

        @Override
        public void notImplemented() {
            submit(null);
        }
    }
}
