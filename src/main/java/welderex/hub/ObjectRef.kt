// The app's name of Kotlin's mutable reference holder: the real runtime class.
package welderex.hub

typealias ObjectRef<T> = kotlin.jvm.internal.Ref.ObjectRef<T>
