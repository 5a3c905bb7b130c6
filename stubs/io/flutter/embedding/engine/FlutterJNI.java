// Stand-in for the Flutter embedding (not served): the members this app calls.
package io.flutter.embedding.engine;

/** Bridge to the native engine; no native engine exists here. */
public class FlutterJNI {
}
