// Stand-in for the Flutter embedding (not served): the members this app calls.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs no Dart, but is a working messenger. The app's channel handlers are kept per channel name.
 * Code that plays the Dart side (tests) uses {@link #sendFromDart}, {@link #invokeMethodFromDart},
 * {@link #listenFromDart} and {@link #cancelFromDart} to reach them, and reads what the app sent
 * towards Dart with {@link #getMessagesToDart}, or receives it live via
 * {@link #setDartMessageHandler}.
 */
public class DartExecutor implements BinaryMessenger {
    /** Messages kept per channel for {@link #getMessagesToDart}; older ones are dropped. */
    private static final int KEPT_MESSAGES = 100;

    private final Map<String, BinaryMessageHandler> platformHandlers = new HashMap<>();
    private final Map<String, BinaryMessageHandler> dartHandlers = new HashMap<>();
    private final Map<String, List<Object>> messagesToDart = new HashMap<>();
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
    public void send(String channel, Object message) {
        send(channel, message, null);
    }

    @Override
    public void send(String channel, Object message, BinaryReply callback) {
        BinaryMessageHandler dartHandler;
        synchronized (this) {
            List<Object> kept = messagesToDart.get(channel);
            if (kept == null) {
                kept = new ArrayList<>();
                messagesToDart.put(channel, kept);
            }
            kept.add(message);
            if (kept.size() > KEPT_MESSAGES) {
                kept.remove(0);
            }
            dartHandler = dartHandlers.get(channel);
        }
        BinaryReply reply = callback != null ? callback : ignored -> { };
        if (dartHandler != null) {
            dartHandler.onMessage(message, reply);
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

    /** Plays Dart registering a handler for what the app sends on channel (null removes it). */
    public synchronized void setDartMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            dartHandlers.remove(channel);
        } else {
            dartHandlers.put(channel, handler);
        }
    }

    /** Plays Dart sending message on channel; reply gets null when the app has no handler. */
    public void sendFromDart(String channel, Object message, BinaryReply reply) {
        BinaryMessageHandler handler;
        synchronized (this) {
            handler = platformHandlers.get(channel);
        }
        BinaryReply target = reply != null ? reply : ignored -> { };
        if (handler == null) {
            target.reply(null);
        } else {
            handler.onMessage(message, target);
        }
    }

    /** Plays Dart calling method on a MethodChannel; the app's answer is handed to result. */
    public void invokeMethodFromDart(String channel, String method, Object arguments,
            final MethodChannel.Result result) {
        sendFromDart(channel, new MethodCall(method, arguments), reply -> {
            if (result == null) {
                return;
            }
            if (reply == null) {
                result.notImplemented();
            } else {
                Object[] envelope = (Object[]) reply;
                if (envelope.length == 1) {
                    result.success(envelope[0]);
                } else {
                    result.error((String) envelope[0], (String) envelope[1], envelope[2]);
                }
            }
        });
    }

    /** Plays Dart listening on an EventChannel; events then go to {@link #getMessagesToDart}. */
    public void listenFromDart(String channel, Object arguments) {
        sendFromDart(channel, new MethodCall("listen", arguments), null);
    }

    /** Plays Dart cancelling its subscription to an EventChannel. */
    public void cancelFromDart(String channel, Object arguments) {
        sendFromDart(channel, new MethodCall("cancel", arguments), null);
    }

    /** What the app sent towards Dart on channel, oldest first (see BinaryMessenger for forms). */
    public synchronized List<Object> getMessagesToDart(String channel) {
        List<Object> kept = messagesToDart.get(channel);
        return kept == null ? Collections.emptyList() : new ArrayList<>(kept);
    }

    /** Called by FlutterEngine.destroy(): every handler goes. */
    public synchronized void onDetachedFromEngine() {
        platformHandlers.clear();
        dartHandlers.clear();
        messagesToDart.clear();
        executingDart = false;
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
