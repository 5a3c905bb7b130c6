package cn.telleto.android.digitize.module.collection.ui

import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import kotlin.jvm.internal.Ref

// Deferred list update: kind 0 refreshes the sentence list, any other kind the word list
class RefreshTask(val ref: Ref.ObjectRef<*>, val fragment: BaseFragment, val kind: Int): Runnable {
    override fun run() {
        // Kind must match the fragment's class, or the cast throws ClassCastException: kind 0
        // needs CollectionSentenceMainFragment, others CollectionWordMainFragment.
        when (kind) {
            0 -> refreshAdapter    (ref, fragment as CollectionSentenceMainFragment)
            else -> scrollToLabelPosition (ref, fragment as CollectionWordMainFragment)
        }
    }
}
