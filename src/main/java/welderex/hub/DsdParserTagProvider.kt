/*
 * Supplies DsdBeanParser's simple class name, used as its lazy logging tag.
 */
package welderex.hub

import kotlin.jvm.internal.Lambda

class DsdParserTagProvider : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        return DsdBeanParser::class.java.simpleName
    }

}
