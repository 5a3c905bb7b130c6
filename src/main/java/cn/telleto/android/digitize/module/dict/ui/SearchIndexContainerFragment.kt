/*
 * Hosts a WordsIndexListFragment in fl_words_index_root and passes it three settings: the ready
 * callback, the initial pick mode and the word-selected callback. initData either adopts a child
 * the child fragment manager already holds or creates one with the index type from the arguments
 * and adds it. onResume applies the same three settings again, so values set after initData still
 * reach the child. A read-mode bar opens ReadFlutterModuleActivity and is visible only while
 * MemberPermissions.isGtypeActive() holds, checked again on each resume.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.telleto.android.digitize.databinding.FragmentSearchIndexContainerBinding
import cn.telleto.android.digitize.module.home.ui.ReadFlutterModuleActivity
import cn.telleto.android.digitize.utils.ViewClickUtils
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.welderex.lib.welderex_lib_common_base.fragment.BaseViewBindingFragment

import welderex.hub.MemberPermissions

/**
 * 搜索索引容器 Fragment：承载 [WordsIndexListFragment]，并显示阅读模式栏。
 */
class SearchIndexContainerFragment : BaseViewBindingFragment<FragmentSearchIndexContainerBinding>() {

    var wordsIndexFragment: WordsIndexListFragment? = null

    var onWordSelected: ((String, String?) -> Unit)? = null
    var onIndexReady: (() -> Unit)? = null
    var initialIndexMode: Int = 49
    var indexType: Int = 301

    override fun initData() {
        // requireArguments throws when no bundle was set; a bundle without the key falls back to
        // 301.
        indexType = requireArguments().getInt("bundle_index_type", 301)
        // 复用已挂载（如重建后恢复）的子 Fragment
        val existing = childFragmentManager.findFragmentById(R.id.fl_words_index_root) as? WordsIndexListFragment
        if (existing != null) {
            wordsIndexFragment = existing
            existing.onFinished = onIndexReady
            existing.pickMode = initialIndexMode
            existing.onWordSelected = onWordSelected
            // Returning here skips creating and adding, so the child already held is not attached
            // a second time.
            return
        }
        if (wordsIndexFragment == null) {
            val fragment = WordsIndexListFragment()
            val bundle = Bundle()
            bundle.putInt("index_type", indexType)
            fragment.arguments = bundle
            wordsIndexFragment = fragment
        }
        wordsIndexFragment?.let { frag ->
            frag.onFinished = onIndexReady
            frag.pickMode = initialIndexMode
            frag.onWordSelected = onWordSelected
            // commitAllowingStateLoss lets the add proceed after state is saved, though the add
            // can be lost if that state is restored.
            childFragmentManager.beginTransaction().add(R.id.fl_words_index_root, frag).commitAllowingStateLoss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_index_container
    }

    override fun initViews() {
        binding.llReadModeBar.visibility = if (MemberPermissions.isGtypeActive()) View.VISIBLE else View.GONE
        ViewClickUtils.setOnClick(binding.llReadModeBar) {
            startActivity(Intent(requireContext(), ReadFlutterModuleActivity::class.java))
        }
    }

    override fun onFirstVisible() {
    }

    override fun onResume() {
        super.onResume()
        binding.llReadModeBar.visibility = if (MemberPermissions.isGtypeActive()) View.VISIBLE else View.GONE
        wordsIndexFragment?.let { frag ->
            frag.onFinished = onIndexReady
            frag.pickMode = initialIndexMode
            frag.onWordSelected = onWordSelected
        }
    }
}
