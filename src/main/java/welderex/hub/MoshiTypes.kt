// The app's name of Moshi's type helpers: the real library class.
package welderex.hub

typealias MoshiTypes = com.squareup.moshi.Types
