/*
 * Starts QrScanActivity for adding example sentences, or WordInputActivity while the preference
 * flag under key "090" is false. Both intents carry fav type 5 and the fragment's itemId as
 * extra_fid.
 */
package com.welderex.collection.ui.collection.ui

import android.content.Intent
import androidx.core.os.bundleOf
import com.welderex.collection.pref.PreferenceDelegate

class CollectionSentenceScanClick(
    private val fragment: CollectionSentenceMainFragment
) : Function0<Unit> {

    companion object {

        private const val FAV_TYPE_EXAMPLE_SENTENCE = 5
    }

    override fun invoke() {
        var scanGuide by PreferenceDelegate("090", false)
        if (scanGuide) {
            Intent(fragment.context, QrScanActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        "extra_fav_type" to FAV_TYPE_EXAMPLE_SENTENCE,
                        "extra_fid" to fragment.itemId
                    )
                )
            }.apply(fragment::startActivity)
        } else {
            // The flag is set to true through the delegate before WordInputActivity opens, and
            // only this intent carries extra_scan_guide.
            scanGuide = true
            Intent(fragment.context, WordInputActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        "extra_fav_type" to FAV_TYPE_EXAMPLE_SENTENCE,
                        "extra_scan_guide" to true,
                        "extra_fid" to fragment.itemId
                    )
                )
            }.apply(fragment::startActivity)
        }
    }
}
