// Stand-in for the Flutter embedding (not served): the members this app calls.
package io.flutter.plugin.common;

/**
 * Named-channel messaging between the app and the (absent) Dart side. There is no engine and so
 * no codec: messages and replies are plain Java objects. Calls from Dart arrive as
 * {@link MethodCall} objects; a method reply is {@code Object[]{value}} for success,
 * {@code Object[]{code, message, details}} for an error and {@code null} for "not implemented";
 * event-channel events use the same forms, {@code null} meaning end of stream.
 */
public interface BinaryMessenger {
    /** Sends a message towards Dart without waiting for a reply. */
    void send(String channel, Object message);

    /** Sends a message towards Dart; callback gets Dart's reply, or null when nothing answers. */
    void send(String channel, Object message, BinaryReply callback);

    /** Registers (or with null removes) the app's handler for messages from Dart on channel. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(Object reply);
    }
}
