/*
 * Wraps a Java Class for use without Kotlin reflection. Member lookup throws, and equality and
 * hashing depend only on the wrapped class, ignoring moduleName.
 */
package welderex.hub

import kotlin.reflect.KCallable

@SinceKotlin("1.1")
class JavaClassReference(
        override val jClass: Class<*>,
        moduleName: String
) :JavaClassHolder{

    override val members: Collection<KCallable<*>>
        get() = throw KotlinReflectionNotSupportedError()

    override fun equals(other: Any?): Boolean = other is JavaClassReference && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString() = "$jClass (Kotlin reflection is not available)"
}
