// The app's other name of its SharedPreferences property delegate.
package welderex.hub

typealias Preferences<T> = PreferenceProperty<T>
