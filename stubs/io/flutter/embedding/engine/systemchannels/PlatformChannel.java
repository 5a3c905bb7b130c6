// Stand-in for the Flutter embedding (not served): the members this app calls.
package io.flutter.embedding.engine.systemchannels;

/** The system "flutter/platform" channel; the app only names its handler type. */
public class PlatformChannel {
    public interface PlatformMessageHandler {
    }
}
