// Stand-in for the Flutter embedding (not served): the members this app calls.
package io.flutter.embedding.engine.plugins;

/** Plugins attached to one engine, at most one per class. */
public interface PluginRegistry {
    void add(FlutterPlugin plugin);

    boolean has(Class<? extends FlutterPlugin> pluginClass);

    FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass);

    void remove(Class<? extends FlutterPlugin> pluginClass);

    void removeAll();
}
