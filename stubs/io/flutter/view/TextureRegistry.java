// Stand-in for the Flutter embedding (not served): the members this app calls.
package io.flutter.view;

/** Textures shared with a Flutter UI; the app only passes these types around. */
public interface TextureRegistry {
    interface SurfaceTextureEntry {
    }

    interface OnFrameConsumedListener {
    }

    interface OnTrimMemoryListener {
    }
}
