/*
 * Scrolls a collection fragment to a label position when run. The scene picks the sentence or word
 * helper, and the fragment is cast to match, so a mismatched pair throws ClassCastException.
 */
package com.welderex.collection.ui.collection.ui

import cn.welderex.lib.welderex_lib_common_base.fragment.BaseViewBindingFragment
import kotlin.jvm.internal.Ref

class FragmentRefreshRunnable(
    private val fragment: BaseViewBindingFragment<*>,
    private val positionObject: Ref.ObjectRef<*>,
    private val scene: Int
) : Runnable {
    companion object {
        const val SCENE_WORD = 1
        const val SCENE_SENTENCE = 0
    }

    override fun run() {
        // Only 0 selects the sentence helper; every other value, not just SCENE_WORD, takes the
        // word branch.
        when (scene) {
            SCENE_SENTENCE -> CollectionSentenceRefreshAdapter.scrollToLabel(
                fragment as CollectionSentenceMainFragment,
                positionObject
            )

            else -> CollectionWordLabelPosition.scrollToLabel(
                fragment as CollectionWordMainFragment,
                positionObject
            )
        }
    }

}
