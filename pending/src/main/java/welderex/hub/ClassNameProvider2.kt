/*
 * A no-argument function returning the simple class name of its owner's runtime class.
 */
package welderex.hub

import kotlin.jvm.internal.Lambda

class ClassNameProvider2(val owner: TaggedComponent) : Lambda<String>(0), () -> String {
    override fun invoke(): String = owner::class.java.simpleName
}
