// Stand-in for the Flutter embedding (not served): the members this app calls.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/** Turns one message into the bytes a channel carries and back. */
public interface MessageCodec<T> {
    ByteBuffer encodeMessage(T message);

    T decodeMessage(ByteBuffer message);
}
