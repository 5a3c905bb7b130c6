/*
 * Shows a paged list whose tabs come from the ckxx_titles array, plus a toolbar search box that
 * filters it. The intent's page type picks which titles and which toolbar title appear.
 * isFirstPage then decides, for that type and the current page, whether the search button shows.
 * Page changes update that flag on the toolbar config held in the view model, and openSearch
 * reveals the input only while the flag is set. Each edit is posted to variantInfo, and cancel
 * clears, hides the keyboard and hides the input.
 */
package cn.telleto.android.digitize.module.fulu.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import cn.telleto.android.digitize.module.base.BaseBindingActivity
import cn.telleto.android.digitize.module.fulu.adapter.FuluCkxxPagerAdapter
import cn.telleto.android.digitize.module.fulu.vm.FuluCkxxViewModel
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import cn.telleto.android.digitize.utils.ViewClickUtils
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppKeyboardApi
import welderex.hub.ApplicationHolder
import welderex.hub.BindingConfig
import welderex.hub.gone
import welderex.hub.visible

class FuluCkxxActivity : BaseBindingActivity(), TextWatcher {

    /**
     * Read once, on first access; without extra_page_dtype the value is "252", which falls to
     * every else branch below.
     */
    val moduleDtype: String by lazy {
        intent.getStringExtra("extra_page_dtype") ?: "252"
    }

    /**
     * The JvmName keeps this getter from compiling to getViewModel, which would clash with the
     * public getViewModel() function below.
     */
    @get:JvmName("viewModelValue")
    private val viewModel: FuluCkxxViewModel by lazy {
        getViewModel(FuluCkxxViewModel::class.java)
    }

    /** This page's view model, for the click listeners that post to it. */
    fun getViewModel(): FuluCkxxViewModel = viewModel

    private val adapter: FuluCkxxPagerAdapter by lazy {
        FuluCkxxPagerAdapter(this) {
            moduleDtype
        }
    }

    /**
     * toolbarConfig is handed to the layout here, but it is filled only later, by initToolbar.
     */
    override fun getBindingConfig(): BindingConfig = BindingConfig(R.layout.activity_fulu_ckxx, viewModel).apply {
        addBindingParam(2, adapter)
        addBindingParam(15, this@FuluCkxxActivity.viewModel.toolbarConfig)
    }

    /**
     * This is looked up by id on each access, so it works only after the layout is set.
     */
    val searchEditText: EditText get() = findViewById(R.id.tv_search_content)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * The clear button shows only while the field has text. The posted filter drops surrounding
     * whitespace and every space, so " a b " becomes "ab".
     */
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        if (sequence.toString().lowercase().isEmpty()) {
            findViewById<ImageView>(R.id.delete_input_btn).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.delete_input_btn).visibility = View.VISIBLE
        }
        viewModel.variantInfo.postValue(sequence?.toString()?.trim()?.replace(" ", ""))
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun initToolbar() {
        // "261" shows only the first title page, "262" only the last one
        val titles = ApplicationHolder.getContext().resources.getStringArray(R.array.ckxx_titles)
        viewModel.titleList.postValue(
            when (moduleDtype) {
                "261" -> listOf(titles.first())
                "262" -> listOf(titles.last())
                else -> titles.toList()
            }
        )
        val config = BaseToolbarConfig()
        val array = resources.getStringArray(R.array.ckxx_titles)
        config.title.set(
            when (moduleDtype) {
                "261" -> array.first()
                "262" -> array.last()
                else -> getString(R.string.title_fulu_ckxx)
            }
        )
        config.drawableBtnOne.value = ContextCompat.getDrawable(this, R.drawable.ic_scb_search)
        config.drawableBtnOneClick.value = View.OnClickListener { openSearch() }
        // The starting visibility is for page 0, so the button shows for every type except "262".
        config.drawableBtnOneVisible.set(isFirstPage(0))

        // The config is posted rather than set, so toolbarConfig.value stays null until the main
        // thread delivers it; onPageSelected and openSearch do nothing until then.
        viewModel.toolbarConfig.postValue(config)
    }

    private fun isFirstPage(position: Int) = when (moduleDtype) {
        "261" -> true
        "262" -> false
        else -> position == 0
    }

    override fun initView() {
        ViewClickUtils.initViewPager(findViewById<ViewPager2>(R.id.vp_fulu_pager))
        findViewById<ViewPager2>(R.id.vp_fulu_pager).registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // This changes the flag on the current config in place instead of posting a
                    // new config.
                    viewModel.toolbarConfig.value?.drawableBtnOneVisible?.set(isFirstPage(position))
                }
            }
        )
        searchEditText.addTextChangedListener(this)
        findViewById<ImageView>(R.id.delete_input_btn).setOnClickListener {
            // Setting empty text runs onTextChanged, which hides this button and posts an empty
            // filter.
            searchEditText.setText("")
        }
        findViewById<TextView>(R.id.input_cancel_btn).setOnClickListener {
            gotoTitle()
        }
    }

    /**
     * The toolbar search button calls this; for example, on page 1 of the full list the flag is
     * false, so nothing opens.
     */
    fun openSearch() {
        val config = viewModel.toolbarConfig.value
        if (null != config && config.drawableBtnOneVisible.get())
            gotoSearch()
    }

    private fun gotoSearch() {
        searchEditText.visible()
        findViewById<View>(R.id.search_input_bg).visible()
    }

    private fun gotoTitle() {
        // Clearing first resets the filter through onTextChanged, before the input is hidden.
        searchEditText.text.clear()
        WelderexAppKeyboardApi.hideKeyboard(searchEditText)
        searchEditText.gone()
        findViewById<View>(R.id.search_input_bg).gone()
    }
}
