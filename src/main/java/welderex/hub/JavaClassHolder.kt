/*
 * Kotlin declaration container that also exposes the Java Class it is based on.
 */
package welderex.hub

import kotlin.reflect.KDeclarationContainer

interface JavaClassHolder : KDeclarationContainer {
    val jClass: Class<*>
}
