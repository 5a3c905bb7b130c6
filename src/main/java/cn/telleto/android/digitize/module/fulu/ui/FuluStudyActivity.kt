/*
 * Shows a pager of study pages with a tab strip and a search box, driven by a cached view model.
 * initData reads the intent extras, starts a background load and observes the view model's
 * selected content, which rebuilds the tabs, refills the pager adapter and retitles the toolbar.
 * initView wires the pager, whose page changes turn search on or off, and the search field, whose
 * edits are posted to the view model's validation value as an (active, text) pair. The validation
 * observer then shows or hides the toolbar search button, and onPause clears the field and posts
 * an inactive pair.
 */
package cn.telleto.android.digitize.module.fulu.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import cn.telleto.android.digitize.module.base.BaseBindingActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welderex.framework.api.WelderexAppKeyboardApi
import welderex.hub.BindingConfig
import welderex.hub.CancelClickListener
import welderex.hub.DeleteClickListener
import welderex.hub.DrawableClickListener
import welderex.hub.FuluCacheViewModel
import welderex.hub.FuluContentLoader
import welderex.hub.FuluPagerAdapter
import welderex.hub.FuluProgressUpdater
import welderex.hub.ReflectiveViewModelFactory
import welderex.hub.TabConfigStrategy
import welderex.hub.TypedPair
import cn.telleto.android.digitize.module.fulu.adapter.FuluPageOption
import welderex.hub.ViewPagerUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FuluStudyActivity : BaseBindingActivity(), TextWatcher {
    var fuluKey: String? = null
    /**
     * Created on first use and shared by initView, the content observer and the page callback, so
     * all three work on one adapter instance.
     */
    private val adapterLazy: Lazy<FuluPagerAdapter> = lazy {
        FuluPagerAdapter(this)
    }
    /**
     * Kept so the previous mediator can be detached before a new one is attached when content
     * arrives again.
     */
    private var tabMediator: TabLayoutMediator? = null
    override fun initData() {
        val fuluKey = intent.getStringExtra("extra_fulu_key")
        this.fuluKey = fuluKey
        fuluKey?.let {
            // The loader is passed as the coroutine block and runs on the IO dispatcher with the
            // view model and the key.
            viewModel.viewModelScope.launch(Dispatchers.IO, block = FuluContentLoader(viewModel, it, null))
            // Falls back to 114 when the key maps to no type.
            viewModel.pendingCode = FuluCacheViewModel.mapCodeToType(it) ?: 114
        }
        if (fuluKey == "109") {
            viewModel.enabled = false
        }
        intent.getStringExtra("extra_fulu_dtype")?.let { dtypeStr ->
            // 我们调用伴生对象函数将其转为对应的数字标识
            val typeInt = FuluCacheViewModel.Companion.mapCodeToType(dtypeStr)
            // Runs after the key branch, so when a dtype extra is present its mapping, or -100 if
            // unmapped, replaces the code set from the key.
            viewModel.pendingCode = typeInt ?: -100
        }

        // Each study event launches a progress update on the Default dispatcher; a null appState
        // means no observer is added.
        appState?.studyEvent?.observe(this) {
            viewModel.viewModelScope.launch(Dispatchers.Default, block = FuluProgressUpdater(viewModel, null))
        }
        viewModel.selectedContent.observe(this) { data ->
            data ?: return@observe
            // 同步 TabLayout
            tabMediator?.detach()
            // The strategy gets the new data, so the tabs follow the current content.
            tabMediator = TabLayoutMediator(
                findViewById(R.id.tab_fulu),
                findViewById(R.id.vp_fulu_pager),
                TabConfigStrategy(data, this)
            ).also { it.attach() }

            // 同步 Adapter 数据
            adapterLazy.value.apply {
                // A list [a, b] becomes two pages; a null list becomes a single page holding
                // data.id.
                items = data?.list?.let {
                    ArrayList(it)
                }?: arrayListOf(data.id)
                // A full refresh, since the whole item list is replaced.
                notifyDataSetChanged()
            }
            viewModel.toolbarConfig.value?.apply {
                title.set(data.title.replace("\n",""))
                drawableBtnOne.value = ContextCompat.getDrawable(this@FuluStudyActivity, R.drawable.ic_scb_search)
                drawableBtnOneClick.value = DrawableClickListener(this@FuluStudyActivity, 0)
            }
            // With zero or one pages the tabs are hidden, with two they fill the width in fixed
            // mode, and with three or more they scroll at wrap width.
            if (data?.list.isNullOrEmpty()){
                findViewById<TabLayout>(R.id.tab_fulu).visibility = View.GONE
            }else{
                if (data?.list?.size == 1){
                    findViewById<TabLayout>(R.id.tab_fulu).visibility = View.GONE
                }else{
                    if (data?.list?.size == 2){
                        findViewById<TabLayout>(R.id.tab_fulu).tabMode = TabLayout.MODE_FIXED
                        findViewById<TabLayout>(R.id.tab_fulu).layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    }else{
                        findViewById<TabLayout>(R.id.tab_fulu).tabMode = TabLayout.MODE_SCROLLABLE
                        findViewById<TabLayout>(R.id.tab_fulu).layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }

            }
            pageName = "app_41_${data.title}"
        }
        // result.first is true when onTextChanged posts, and false when page changes or onPause
        // post.
        viewModel.validation.observe(this) { result ->
            viewModel.toolbarConfig.value?.apply {
                // The button shows only while search is inactive and the current page allows
                // search.
                drawableBtnOneVisible.set(!result.first && searchEnabled)
                // 搜索未激活时隐藏输入法
                if (!result.first) {
                    WelderexAppKeyboardApi.hideKeyboard(findViewById(R.id.tv_search_content))
                }
            }
        }
    }


    /**
     * Set by the page callback and read by the validation observer; it stays true until a content
     * page is selected.
     */
    var searchEnabled = true
    override fun initView() {
        ViewPagerUtils.setup(findViewById<ViewPager2>(R.id.vp_fulu_pager))
        findViewById<ViewPager2>(R.id.vp_fulu_pager).adapter = adapterLazy.value

        // Every page change hides the keyboard before search is re-evaluated.
        findViewById<ViewPager2>(R.id.vp_fulu_pager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                WelderexAppKeyboardApi.hideKeyboard(findViewById(R.id.tv_search_content))
                viewModel.toolbarConfig.value?.apply {
                    // 核心判定逻辑：先判定有没有，再判定值
                    val isContent = adapterLazy.value.items?.let { pages ->
                        pages.size > 1 && adapterLazy.value.getPageOption(position) == FuluPageOption.CONTENT
                    } ?: false
                    // A page counts as content only when there is more than one page, so a single
                    // page keeps search enabled.
                    if (isContent) {
                        searchEnabled = false
                        drawableBtnOneVisible.set(false)
                        viewModel.validation.postValue(TypedPair(false,""))
                        // The watcher is removed while clearing so that setText does not reach
                        // onTextChanged and post an active pair right after the inactive one.
                        findViewById<EditText>(R.id.tv_search_content).removeTextChangedListener(this@FuluStudyActivity)
                        findViewById<EditText>(R.id.tv_search_content).setText("")
                        findViewById<EditText>(R.id.tv_search_content).addTextChangedListener(this@FuluStudyActivity)
                    } else {
                        searchEnabled = true
                        drawableBtnOneVisible.set(true)
                    }
                }
            }
        })

        findViewById<EditText>(R.id.tv_search_content).addTextChangedListener(this)

        findViewById<ImageView>(R.id.delete_input_btn).setOnClickListener(DeleteClickListener(this, 1))
        findViewById<TextView>(R.id.input_cancel_btn).setOnClickListener(CancelClickListener(this, 1))
    }

    override fun getBindingConfig(): BindingConfig? {
        // Binding variable id 15 receives the toolbar config, next to the view model passed as the
        // main variable.
        val bindingConfig = BindingConfig(R.layout.activity_fulu_study,viewModel)
        bindingConfig.addVariable(15,viewModel.toolbarConfig)
        return bindingConfig
    }
    /**
     * Resolved on first access through the reflective factory, so initData and getBindingConfig
     * get the same instance.
     */
    val viewModel : FuluCacheViewModel by lazy {
        ViewModelProvider(this,ReflectiveViewModelFactory()).get(FuluCacheViewModel::class.java)
    }
    override fun onPause() {
        super.onPause()
        // Same detach, clear, reattach order as in the page callback, so leaving the screen ends
        // any active search.
        findViewById<EditText>(R.id.tv_search_content).removeTextChangedListener(this)
        findViewById<EditText>(R.id.tv_search_content).setText("")
        findViewById<EditText>(R.id.tv_search_content).addTextChangedListener(this)
        viewModel.validation.postValue(TypedPair(false,""))
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The delete button is hidden exactly when the text is empty.
        if (s.toString().lowercase().isEmpty()){
            findViewById<ImageView>(R.id.delete_input_btn).visibility = View.GONE
        }else{
            findViewById<ImageView>(R.id.delete_input_btn).visibility = View.VISIBLE
        }
        // Every edit posts an active pair with the full text, including an empty one.
        viewModel.validation.postValue(TypedPair(true,s.toString()))
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
