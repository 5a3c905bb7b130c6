// Stand-in for the Flutter embedding (not served): the members this app calls.
package io.flutter.plugin.platform;

/** A native view embedded in a Flutter UI; the app only passes it around. */
public interface PlatformView {
}
