// The app's name of Moshi's entry class: the real library class.
package welderex.hub

typealias Moshi = com.squareup.moshi.Moshi
