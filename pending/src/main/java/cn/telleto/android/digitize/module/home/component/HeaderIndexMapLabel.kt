/*
 * Builds a card label from a header group's title and item count, e.g. title "Math" with 3 items
 * gives "Math:3".
 */
package cn.telleto.android.digitize.module.home.component

import welderex.hub.HeaderGroup

internal object HeaderIndexMapLabel : (HeaderGroup) -> CharSequence {
    override operator fun invoke(it: HeaderGroup): CharSequence {
        return "${it.title}:${it.items.size}"
    }
}
