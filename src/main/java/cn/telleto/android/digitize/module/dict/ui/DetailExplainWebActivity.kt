/*
 * Shows a single detail fragment inside a screen with a white toolbar title and theme-coloured
 * bars. initData reads the "arg_data" string extra from the launching intent and places the
 * fragment in the container; the fragment takes that string as its own "arg_data" argument.
 * Because the fragment is built lazily from argData, argData has to be assigned before
 * explainFragment is first read. initView only recolours the toolbar, its title and the status
 * bar.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import cn.telleto.android.digitize.module.base.BaseBindingActivity
import cn.telleto.android.digitize.module.dict.vm.DetailExplainViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.BindingConfig
import welderex.hub.ScreenUtils

class DetailExplainWebActivity : BaseBindingActivity() {
    private val viewModel: DetailExplainViewModel by lazy { getViewModel(DetailExplainViewModel::class.java) }

    /**
     * Set from the intent extra in initData; it stays null when the extra is absent.
     */
    var argData: String? = null
    /**
     * Built on first access and reads argData only then, so argData must already be set; a null
     * argData is passed on as a null argument.
     */
    private val explainFragment: DetailExplainDetailFragment by lazy {
        DetailExplainDetailFragment().apply {
            arguments = bundleOf("arg_data" to argData)
        }
    }

    override fun getBindingConfig(): BindingConfig? {
        return BindingConfig(
            R.layout.activity_detail_explain_web, viewModel
        )
    }

    override fun initData() {
        // Must run before the next line, because reading explainFragment there copies argData into
        // the fragment's bundle; with the steps swapped, the fragment would get null.
        argData = intent.getStringExtra("arg_data")
        replaceFragment(R.id.fl_fragment_container, explainFragment)
    }

    override fun initView() {
        // If toolbarConfig holds no value yet, this block is skipped and only the direct title
        // colour and bar colours below take effect.
        viewModel.toolbarConfig.value?.apply {
            title.set(getString(R.string.book_scan_help_info))
            textColor = Color.WHITE
            ivBackTintColor = Color.WHITE
        }
        toolbarTitle.setTextColor(Color.WHITE)
        // Falls back to a detached View when the layout has no tool_bar, so the background call
        // never fails; the colour then goes to a view that is never shown.
        val toolBar = findViewById<View>(R.id.tool_bar) ?: View(this)
        toolBar.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_color))
        ScreenUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.theme_color))
    }
}
