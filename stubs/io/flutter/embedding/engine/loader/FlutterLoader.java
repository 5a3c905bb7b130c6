// Stand-in for the Flutter embedding (not served): the members this app calls.
package io.flutter.embedding.engine.loader;

/** Loader of the Flutter native library and assets; there is none to load here. */
public class FlutterLoader {
}
