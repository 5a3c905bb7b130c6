// The app's name of Moshi's JsonReader.Options (used by the generated JSON adapters): the real library class.
package welderex.hub

typealias Options = com.squareup.moshi.JsonReader.Options
