// Stand-in for the Flutter embedding (not served): the members this app calls.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/** Turns method calls and their result envelopes into the bytes a channel carries and back. */
public interface MethodCodec {
    ByteBuffer encodeMethodCall(MethodCall methodCall);

    MethodCall decodeMethodCall(ByteBuffer methodCall);

    ByteBuffer encodeSuccessEnvelope(Object result);

    ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails);

    ByteBuffer encodeErrorEnvelopeWithStacktrace(String errorCode, String errorMessage, Object errorDetails,
            String errorStacktrace);

    /** The result of a success envelope; an error envelope throws {@link FlutterException}. */
    Object decodeEnvelope(ByteBuffer envelope);
}
