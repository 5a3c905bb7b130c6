// Stand-in for the Flutter shared_preferences plugin (not served): the members this app calls.
package io.flutter.plugins.sharedpreferences;

/** Pigeon glue of the plugin; the app only names the API type. */
public class Messages {
    public interface SharedPreferencesApi {
    }
}
