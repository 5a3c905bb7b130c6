/*
 * Shows a dialog that embeds a WordShowView and lets it load entries for the uwids given in
 * "extra_uwids". onCreate stores the ids before the base class runs. initView creates the view,
 * adds it to the root's FrameLayout and wires the close button. initData then gives the view this
 * fragment as its coroutine scope and a shared BaseViewModel, and starts loading on the main
 * dispatcher. Choosing a word either calls openWordDetail or starts a detail activity, depending
 * on the environment flags.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.dict.ui.WordPageSliceActivity
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.ciku.DaoAppHdb
import com.welderex.framework.api.WelderexAppEnvApi
import welderex.hub.ReflectiveViewModelFactory
import welderex.hub.WordShowView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DialogWordShowMultiSearch: BaseDialogFragment(),View.OnClickListener {

    companion object {
        private val TAG by lazy { "DialogWordShowMultiSearch" }
    }

    private var uwids: ArrayList<String>? = null

    private var wordPageView : WordShowView?=null


    override fun getLayoutId(): Int =R.layout.layout_dialog_word_show_eng

    /**
     * Created lazily on first use in initData, scoped to this fragment through
     * ReflectiveViewModelFactory.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ReflectiveViewModelFactory()).get(BaseViewModel::class.java)
    }

    override fun initData() {

        // Nothing loads when uwids is null or when initView left wordPageView null.
        uwids?.let { uwids ->
            wordPageView?.setCoroutineScope(this)
            wordPageView?.let { wp ->
                val vm = viewModel
                // 仅在列表视图存在时加载
                if (wp.findViewById<RecyclerView>(R.id.recycle_view) != null) {
                    wp.findViewById<RelativeLayout>(R.id.rl_logo).visibility= View.GONE
                    // The view and its adapter are given the same ViewModel instance before
                    // loading begins.
                    wp.viewModel = vm
                    wp.adapter?.viewModel = vm
                    wp.coroutineScope?.launch(Dispatchers.Main) {
                        wp.loadWordsByUwids(uwids,viewModel = vm)
                    }
                }
            }
        }
    }


    /**
     * Full screen width and wrap-content height, with 0f as the third value for the base class.
     */
    override fun getDialogSize(): Triple<Int, Int, Float>? {
        val displayWidth = resources.displayMetrics.widthPixels

        return Triple(displayWidth, ViewGroup.LayoutParams.WRAP_CONTENT, 0f)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        if (arguments != null) {
            uwids = arguments?.getStringArrayList("extra_uwids")

        }

        super.onCreate(savedInstanceState)
    }


    /**
     * With no attached activity the whole setup is skipped, and wordPageView stays null, so
     * initData then does nothing.
     */
    override fun initView() {
        if (activity != null) {
            wordPageView= WordShowView(requireActivity()).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // 设置单词页面交互监听
                setOnWordPageListener { extraInfo ->
                    // 统一打开详情页面
                    if (WelderexAppEnvApi.gtypeId==8027){
                        // When gtypeId is 8027, openWordDetail handles the selection instead of
                        // starting an activity.
                        openWordDetail(extraInfo)
                    }else{
                        val intent : Intent
                        // WordPageSliceActivity is used only when both the educational-device flag
                        // is set and DaoAppHdb reports it is loaded. Otherwise WordPagesActivity
                        // is started.
                        if (WelderexAppEnvApi.isEducationalDevicesFreeApp&& DaoAppHdb.isHdbLoaded() ){
                            intent= Intent( this@DialogWordShowMultiSearch.context, WordPageSliceActivity::class.java)
                        }else{
                            intent= Intent( this@DialogWordShowMultiSearch.context, WordPagesActivity::class.java)
                        }
                        intent.putExtra("extra_data", extraInfo)
                        startActivity(intent)

                    }

                }
                setDismissCallBack {
                    // 关闭对话框
                    dismiss()
                }
            }
            // The host container is looked up with the content id from com.mobile.auth.R rather
            // than the app's own R.
            val content=getRootView().findViewById<FrameLayout>(com.mobile.auth.R.id.content)
            content.addView(wordPageView)
            getRootView().findViewById<View>(R.id.fab_close).setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fab_close -> {
                dismiss()
            }
        }
    }
}
