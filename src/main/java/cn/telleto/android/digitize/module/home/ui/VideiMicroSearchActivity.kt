/*
 * Shows a search screen of video microlessons for the dtype and id passed in the intent, filters
 * them as the user types, and marks items through id states in LessonViewModel. initData loads the
 * lesson on IO, then sets the toolbar title and runs a first filter. Edits to the search field
 * reach onTextChanged, which is registered as the field's TextWatcher in initViews. Child clicks
 * change id states, and observeViewModel redraws the list whenever idStateLiveData emits.
 */
package cn.telleto.android.digitize.module.home.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.isVisible

import cn.telleto.android.digitize.databinding.ActivityVideoMicrolessonBindingBinding
import cn.telleto.android.digitize.module.base.BaseVmDbActivity
import cn.telleto.android.digitize.module.home.adapter.VideoMicrolessonSimpleAdapter
import cn.telleto.android.digitize.module.home.vm.LessonViewModel
import cn.telleto.android.digitize.module.home.vm.filterVideoMicrolessonInfos
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.log.api.WelderexLogApi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideiMicroSearchActivity : BaseVmDbActivity<LessonViewModel, ActivityVideoMicrolessonBindingBinding>(),
    TextWatcher {

    @JvmField
    var dtype: String? = null

    @JvmField
    var lessonId: String? = null

    /**
     * Built on first use in initViews, where binding is already in use, so binding.llRoot can host
     * the empty-result layout.
     */
    private val adapter: VideoMicrolessonSimpleAdapter by lazy {
        VideoMicrolessonSimpleAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                findViewById<EditText>(R.id.searchView).let {
                    // Tapping a row only hides the soft keyboard, and only while the search field
                    // has focus.
                    if (null != it && it.isFocused) {
                        // 创建输入法管理对象
                        var inputManager =
                            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                        // 收起输入法
                        inputManager?.let {
                            it.hideSoftInputFromWindow(
                                currentFocus?.windowToken,
                                InputMethodManager.HIDE_NOT_ALWAYS
                            )
                        }
                    }

                }

            }
            setOnItemChildClickListener { adapter, view, position ->
                (view?.parent as LinearLayout).let {
                    it?.let {
                        // When the add icon is shown, every item's state is cleared first and then
                        // the tapped item is set true. Otherwise only the tapped item is set
                        // false.
                        if (it.findViewById<ImageView>(R.id.iv_add).isVisible) {
                            data.forEach { microlessonInfo ->
                                microlessonInfo?.let {
                                    mViewModel.updateIdState(microlessonInfo.id, false)
                                }

                            }
                            getItem(position)?.id?.let { itemId ->
                                mViewModel.updateIdState(itemId, true)
                            }

                        } else {
                            getItem(position)?.id?.let {
                                mViewModel.updateIdState(it, false)
                            }
                        }
                    }
                }
            }
            // The empty layout appears inside llRoot whenever the adapter has no data, for example
            // when a query matches nothing.
            setEmptyView(
                R.layout.layout_search_result_empty,
                binding.llRoot
            )
        }
    }


    /**
     * Each edit hands the whole current text to filterVideoMicrolessonInfos after a 600 ms delay,
     * launched with the activity as coroutine scope.
     */
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        fun debounce(
            waitMs: Long = 600L,
            scope: CoroutineScope,
            destinationFunction: (String) -> Unit
        ): (String) -> Unit {
            var debounceJob: Job? = null
            return { param: String ->
                debounceJob?.cancel()
                debounceJob = scope.launch {
                    delay(waitMs)
                    destinationFunction(param)
                }
            }
        }

        var debounceFun = debounce(scope = this, destinationFunction = mViewModel::filterVideoMicrolessonInfos)
        debounceFun(sequence.toString())
        // The delete icon is visible only while the field has text. Clearing it through ivInputDel
        // passes back through here with an empty sequence and hides it.
        binding.ivInputDel.setVisibility(if (!sequence.isNullOrEmpty()) View.VISIBLE else View.GONE)
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_microlesson_binding
    }

    override fun initViews() {
        binding.run {
            vm = mViewModel
            adapter = this@VideiMicroSearchActivity.adapter
            // Setting empty text fires onTextChanged, so the list is filtered again with "" after
            // the delay.
            ivInputDel.setOnClickListener {
                searchView.setText("")
            }
            tvSearchCancle.setOnClickListener { onBackPressed() }
            searchView.let {
                it.addTextChangedListener(this@VideiMicroSearchActivity)
            }
        }
    }

    /**
     * Any id state change redraws the whole list so the add and marked icons match the view model.
     */
    override fun observeViewModel() {
        mViewModel.idStateLiveData.observe(this) { it ->
            adapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        val extraDtype = intent.getStringExtra("extra_dtype")
        dtype = extraDtype
        if (!extraDtype.isNullOrEmpty()) {
            lessonId = intent.getStringExtra("extra_id")
            // The load on IO is awaited, so microlessonInfo is already set when the title is read
            // below.
            launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    mViewModel.getVideoMicrolessonInfo(dtype!!, lessonId)
                }
                binding.toolbarConfig = BaseToolbarConfig().apply {
                    title.set(mViewModel.microlessonInfo?.title)
                }
                // This content state update runs on its own IO coroutine and does not hold back
                // the filter that follows.
                launch(Dispatchers.IO) {
                    mViewModel.updateContentStates(
                        mViewModel.microlessonInfo?.dtype,
                        mViewModel.microlessonInfo?.content
                    )
                }
                // The empty query fills the list before the user has typed anything.
                mViewModel.filterVideoMicrolessonInfos("")
            }
            // The return keeps the loading path from reaching the log and finishPage below.
            return
        }
        // A missing or empty extra_dtype leaves nothing to load, so the page logs and closes.
        WelderexLogApi.eLog("${logTag()} dtype isNullOrEmpty")
        finishPage()
    }
}
