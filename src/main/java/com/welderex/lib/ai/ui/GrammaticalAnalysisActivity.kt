// The AI module's grammar-analysis screen: one GrammaticalAnalysisFragment page per sentence, opened at the given index.
package com.welderex.lib.ai.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.welderex.framework.base.AppBaseActivity

class GrammaticalAnalysisActivity : AppBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list is read as a string ArrayList first, then as a Serializable List, and otherwise
        // is empty. The suppressions cover the unchecked cast and the deprecated
        // getSerializableExtra.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val sentences: List<String> = intent.getStringArrayListExtra(EXTRA_LIST)
            ?: (intent.getSerializableExtra(EXTRA_LIST) as? List<String>)
            ?: emptyList()
        // With no sentences there are no pages, so the screen closes at once.
        if (sentences.isEmpty()) {
            finish()
            return
        }
        // The index is clamped to a valid page. For example, 5 with 3 sentences becomes 2, and -1
        // becomes 0.
        val index = intent.getIntExtra(EXTRA_INDEX, 0).coerceIn(0, sentences.size - 1)
        val localPt = intent.getStringExtra("extra_sentence_local_pt")
        val localAnalysis = intent.getStringExtra("extra_sentence_local_analysis")
        // The pager is built in code, so generateViewId gives it its own unique id.
        val pager = ViewPager2(this).apply { id = View.generateViewId() }
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = sentences.size

            override fun createFragment(position: Int): Fragment = GrammaticalAnalysisFragment().apply {
                arguments = Bundle().apply {
                    putString("extra_sentence", sentences[position])
                    // The locally supplied text and analysis go only to the page opened first.
                    // Every other page gets only its sentence.
                    if (position == index) {
                        putString("extra_sentence_local_pt", localPt)
                        putString("extra_sentence_local_analysis", localAnalysis)
                    }
                }
            }
        }
        setContentView(pager)
        // The jump to the page happens after setContentView and without a scroll animation, so the
        // chosen sentence appears directly.
        pager.setCurrentItem(index, false)
    }

    private companion object {
        const val EXTRA_LIST = "extra_sentence_list"
        const val EXTRA_INDEX = "extra_sentence_list_index"
    }
}
