/*
 * Groups a text, an object ref and an index into one value.
 */
package welderex.hub

import kotlin.jvm.internal.Ref

class TaggedRef(val text: String, val ref: Ref.ObjectRef<*>, val index: Int)
