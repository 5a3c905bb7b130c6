// The app's ArityLambda: the Kotlin runtime's base of lambdas that know their arity.
package welderex.hub

typealias ArityLambda<R> = kotlin.jvm.internal.Lambda<R>
