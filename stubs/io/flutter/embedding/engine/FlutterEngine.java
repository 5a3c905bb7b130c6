// Stand-in for the Flutter embedding (not served): the members this app calls.
package io.flutter.embedding.engine;

import android.content.Context;
import android.util.Log;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An engine that runs no Dart. Its DartExecutor is a working message hub: channels opened on it
 * keep their handlers, and calls sent "from Dart" through it reach those handlers.
 */
public class FlutterEngine {
    private final Context context;
    private final DartExecutor dartExecutor = new DartExecutor();
    private final Plugins plugins = new Plugins();
    private boolean destroyed;

    public FlutterEngine(Context context, FlutterLoader flutterLoader, FlutterJNI flutterJNI) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        registerGeneratedPlugins();
    }

    /** As the engine does: adds the plugins listed by the app's generated registrant, if it has one. */
    private void registerGeneratedPlugins() {
        try {
            Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
                    .getDeclaredMethod("registerWith", FlutterEngine.class)
                    .invoke(null, this);
        } catch (Exception e) {
            Log.w("GeneratedPluginsRegister", "Tried to automatically register plugins with FlutterEngine ("
                    + this + ") but could not find or invoke the GeneratedPluginRegistrant.");
        }
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    /** Detaches every plugin and drops every channel handler. */
    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        plugins.removeAll();
        dartExecutor.onDetachedFromEngine();
    }

    private final class Plugins implements PluginRegistry {
        private final Map<Class<? extends FlutterPlugin>, FlutterPlugin> map = new LinkedHashMap<>();

        @Override
        public void add(FlutterPlugin plugin) {
            if (map.containsKey(plugin.getClass())) {
                return;
            }
            map.put(plugin.getClass(), plugin);
            plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(context, dartExecutor));
        }

        @Override
        public boolean has(Class<? extends FlutterPlugin> pluginClass) {
            return map.containsKey(pluginClass);
        }

        @Override
        public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
            return map.get(pluginClass);
        }

        @Override
        public void remove(Class<? extends FlutterPlugin> pluginClass) {
            FlutterPlugin plugin = map.remove(pluginClass);
            if (plugin != null) {
                plugin.onDetachedFromEngine(new FlutterPlugin.FlutterPluginBinding(context, dartExecutor));
            }
        }

        @Override
        public void removeAll() {
            for (Class<? extends FlutterPlugin> pluginClass : new ArrayList<>(map.keySet())) {
                remove(pluginClass);
            }
        }
    }
}
