// The plugin registrant that the Flutter build generates for the app's Flutter module: it adds the
// app's own plugins to each engine, which calls registerWith when it is created.
package io.flutter.plugins;

import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    private static final String TAG = "GeneratedPluginRegistrant";

    public static void registerWith(FlutterEngine flutterEngine) {
        try {
            flutterEngine.getPlugins().add(new welderex.hub.HdBasePlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin hdbase, welderex.hub.HdBasePlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new welderex.hub.HdRenderPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin hdrender, welderex.hub.HdRenderPlugin", e);
        }
    }
}
