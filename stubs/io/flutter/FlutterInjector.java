// Stand-in for the Flutter embedding (not served): the members this app calls.
package io.flutter;

import io.flutter.embedding.engine.loader.FlutterLoader;

/** Holds the process-wide loader; no Dart runtime is loaded. */
public final class FlutterInjector {
    private static FlutterInjector instance;

    private final FlutterLoader flutterLoader = new FlutterLoader();

    private FlutterInjector() {
    }

    public static synchronized FlutterInjector instance() {
        if (instance == null) {
            instance = new FlutterInjector();
        }
        return instance;
    }

    public FlutterLoader flutterLoader() {
        return flutterLoader;
    }
}
