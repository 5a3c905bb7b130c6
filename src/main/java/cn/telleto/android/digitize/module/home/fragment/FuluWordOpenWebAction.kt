/*
 * Given a word identifier, opens AppendixWebActivity from the write fragment, passing page type
 * 819 and the identifier as extras.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.content.Intent

import cn.telleto.android.digitize.module.sceneimage.ui.AppendixWebActivity

internal class FuluWordOpenWebAction(private val fragment: HomeFuluWriteFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        // Built from the fragment's context, which is null once the fragment is detached.
        Intent(this.fragment.context, AppendixWebActivity::class.java).apply {
            putExtra("extra_page_type", 819)
            putExtra("extra_word_uwid", it)
        }.let {
            this.fragment.startActivity(it)
        }
    }
}
