// The app's name of Kotlin's pair: the real library class.
package welderex.hub

typealias Pair2<A, B> = kotlin.Pair<A, B>
