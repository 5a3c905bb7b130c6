/*
 * Gives IpPriorityStore its class simple name as a lazily computed log tag.
 */
package welderex.hub

import kotlin.jvm.internal.Lambda

class TagProvider : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        return IpPriorityStore::class.java.simpleName
    }
}
