// The shared boolean holder these files name BooleanRef: the Kotlin runtime's Ref.BooleanRef, so callers and callees share one type.
package welderex.hub

typealias BooleanRef = kotlin.jvm.internal.Ref.BooleanRef
