// Stand-in for the Flutter embedding (not served): the members this app calls.
package io.flutter.embedding.android;

/** How a FlutterView would draw; nothing is drawn here. */
public enum RenderMode {
    surface,
    texture,
    image
}
