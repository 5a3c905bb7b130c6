// Stand-in for the Flutter path_provider plugin (not served): the members this app calls.
package io.flutter.plugins.pathprovider;

/** Pigeon glue of the plugin; the app only names the API type. */
public class Messages {
    public interface PathProviderApi {
    }
}
