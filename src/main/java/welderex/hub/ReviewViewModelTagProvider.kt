/*
 * Supplies ReviewViewModel's simple class name, used as its lazy logging tag.
 */
package welderex.hub

import kotlin.jvm.internal.Lambda

class ReviewViewModelTagProvider : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        return ReviewViewModel::class.java.simpleName
    }
}
