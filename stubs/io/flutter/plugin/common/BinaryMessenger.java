// Stand-in for the Flutter embedding (not served): the members this app calls.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/**
 * Named-channel messaging between the app and the Dart side, in encoded bytes (see
 * {@link StandardMethodCodec}). A buffer handed over holds the bytes before its position, as
 * codecs leave it; a buffer received starts at position 0. A null reply means nothing answered
 * (for a method call: not implemented).
 */
public interface BinaryMessenger {
    /** Sends a message towards Dart without waiting for a reply. */
    void send(String channel, ByteBuffer message);

    /** Sends a message towards Dart; callback gets Dart's reply, or null when nothing answers. */
    void send(String channel, ByteBuffer message, BinaryReply callback);

    /** Registers (or with null removes) the app's handler for messages from Dart on channel. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}
