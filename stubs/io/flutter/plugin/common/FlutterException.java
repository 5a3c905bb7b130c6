// Stand-in for the Flutter embedding (not served): the members this app calls.
package io.flutter.plugin.common;

/** An error envelope read back from a channel. */
public class FlutterException extends RuntimeException {
    public final String code;
    public final Object details;

    FlutterException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
