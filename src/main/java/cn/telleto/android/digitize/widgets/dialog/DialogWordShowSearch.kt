/*
 * Hosts a WordShowView2 inside a dialog that shows the word passed in the fragment arguments.
 * onCreate reads that word under "extra_key" before the base class runs. initView builds the view,
 * adds it to the content frame and keeps it in searchView. initData then hands that view the word,
 * this fragment as its coroutine scope and a view model. The close button and the view's own
 * dismiss callback both end the dialog.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import androidx.lifecycle.ViewModelProvider
import welderex.hub.ReflectiveViewModelFactory
import welderex.hub.WordShowView2

class DialogWordShowSearch : BaseDialogFragment(), View.OnClickListener {

    companion object {
        init {
            lazy(ClassNameSupplier)
        }
    }

    /**
     * If initView has not set searchView, both view calls are skipped and the word is never shown.
     */
    override fun initData() {
        val word = searchWord
        searchView?.coroutineScope = this
        searchView?.let { WordShowView2.showWords(it, word, vm = viewModel) }
    }

    /**
     * Width is the full screen width in pixels and height wraps the content.
     */
    override fun getDialogSize() = Triple(resources.displayMetrics.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT as Int, 0f)

    override fun getLayoutId(): Int = R.layout.layout_dialog_word_show_eng

    override fun initView() {
        activity?.let {
            val view = WordShowView2(requireActivity()).apply {
                layoutParams = ViewGroup.LayoutParams(-1, -2)
                searchView = this
                dismissCallBack = { dismiss() }
            }
            getRootView().findViewById<FrameLayout>(R.id.content).addView(view)
        }
        getRootView().findViewById<View>(R.id.fab_close)?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.fab_close) {
            dismiss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        if (arguments != null) {
            searchWord = arguments?.getString("extra_key")
        }
        super.onCreate(savedInstanceState)

    }

    private var searchWord: String? = null

    private var searchView: WordShowView2? = null

    private val viewModel by lazy {
        ViewModelProvider(this, ReflectiveViewModelFactory()).get(BaseViewModel::class.java)
    }
}
