/*
 * Starts the appendix web activity with page type 818 and the given word id as extras.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.content.Intent
import cn.telleto.android.digitize.module.sceneimage.ui.AppendixWebActivity

/**
 * Opens the appendix page for the given word id.
 */
class OpenAppendixPage(private val fragment: HomeFuluQuizFragment) : (String) -> Unit {
    override fun invoke(uwid: String) {
        val intent = Intent(fragment.getContext(), AppendixWebActivity::class.java)
        intent.putExtra("extra_page_type", 818)
        intent.putExtra("extra_word_uwid", uwid)
        // This call goes through the fragment, so the fragment must be attached to a host.
        fragment.startActivity(intent)
    }
}
