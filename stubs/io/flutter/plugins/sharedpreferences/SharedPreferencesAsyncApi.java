// Stand-in for the Flutter shared_preferences plugin (not served): the members this app calls.
package io.flutter.plugins.sharedpreferences;

/** The async preferences API of the plugin; the app only names it and its companion. */
public interface SharedPreferencesAsyncApi {
    Companion Companion = new Companion();

    final class Companion {
        private Companion() {
        }
    }
}
