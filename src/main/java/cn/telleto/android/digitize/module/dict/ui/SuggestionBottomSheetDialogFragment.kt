/*
 * Runs a bottom-sheet search dialog whose content switches between an English tab page and a
 * hybrid suggestion page as the user types. Blank input shows SearchEnglishTabFragment, and any
 * other text is debounced through a coroutine before it is shown in HybridSuggestionFragment. Both
 * child fragments are created once and then reused, while lastQuery and searchJob make sure only
 * the newest text reaches the hybrid page. The header buttons clear the input, open the collection
 * screen or a sign-in prompt, or close the sheet, and the keyboard is hidden whenever the dialog
 * is dismissed.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.databinding.FragmentBottomSuggestionBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbBottomDialogFragment
import cn.telleto.android.digitize.module.collection.ui.CollectionActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppKeyboardApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.BottomSheetShowListener
import welderex.hub.DialogHelper
import welderex.hub.DictResourceCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SuggestionBottomSheetDialogFragment: BaseVmDbBottomDialogFragment<BaseViewModel, FragmentBottomSuggestionBinding>(),
        TextWatcher,
        View.OnClickListener {

    /**
     * Holds the pending delayed switch to the hybrid page; each new distinct query cancels it
     * before starting another.
     */
    private var searchJob: Job? = null
    /**
     * Holds the last non-blank text that was handled; it resets to empty on blank input, so
     * retyping the same word runs a search again.
     */
    private var lastQuery = ""

    private var englishTabFragment: SearchEnglishTabFragment? = null
    private var hybridFragment: HybridSuggestionFragment? = null

    /**
     * Both hooks do nothing, so registering this callback leaves the sheet's behaviour unchanged.
     */
    class EmptyBottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            //empty
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            //empty
        }
    }

    override fun initView() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bottom_suggestion
    }

    override fun initViews() {
        // Created only once; onTextChanged reuses this same instance when the input becomes blank.
        if(englishTabFragment == null){
            val extra = bundleOf("EXTRA_PAGE" to 0)
            englishTabFragment = SearchEnglishTabFragment().apply {
                arguments = extra
            }
        }
        switchFragment(englishTabFragment!!)

        binding.run {
            searchView.hint = WelderexAppStringApi.text2Html(getString(R.string.search_hint_word_eng))
            searchView.addTextChangedListener(this@SuggestionBottomSheetDialogFragment)
            searchView.typeface = DictResourceCache.loadAssetFont("font/hei.ttf")

            //clear the search input content
            ivInputDel.setOnClickListener(this@SuggestionBottomSheetDialogFragment)

            //back to home search page
            ivBackHome.setOnClickListener(this@SuggestionBottomSheetDialogFragment)

            //jump to user collection list
            ivUserCollection.setOnClickListener(this@SuggestionBottomSheetDialogFragment)
        }
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        when(v?.id){
            // Clearing the text fires onTextChanged with empty input, which hides this button and
            // brings back the English tab.
            R.id.iv_input_del ->{
                //clear the input text
                binding.searchView.setText("")
            }

            R.id.iv_user_collection -> {
                //jump to my collection page
                if(WelderexAppAccountApi.isLogin()){
                    startActivity(Intent(context, CollectionActivity::class.java))
                }else {
                    DialogHelper.showCommonDialogTwoTitles(
                            context = context,
                            contentId = null,
                            message =  R.string.add_collection_after_sign_on,
                            okText = R.string.sign_on_now,
                            clickOkCallback = {
                                it.dismiss()
                                BaseApplication.getInstance().openAccountModule(requireActivity(), null, null, null)
                            }
                    )
                }
            }

            R.id.iv_back_home ->{
                //back to home page
                WelderexAppKeyboardApi.hideKeyboard(binding.searchView)
                dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Attached before the base class builds the view; the ?. call skips it when the fragment
        // has no dialog.
        dialog?.setOnShowListener(BottomSheetShowListener(this))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        WelderexAppKeyboardApi.hideKeyboard(binding.searchView)
    }

    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        WelderexLogApi.info(TAG, "onTextChanged() input=${sequence}")
        binding.ivInputDel.visibility = if(sequence.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Input made only of whitespace counts as empty and brings back the English tab.
        if(sequence.isNullOrEmpty() or sequence.isNullOrBlank()){
            if(englishTabFragment == null){
                val extra = bundleOf("EXTRA_PAGE" to 0)
                englishTabFragment = SearchEnglishTabFragment().apply {
                    arguments = extra
                }
            }
            switchFragment(englishTabFragment!!)
            lastQuery = ""
        }else{
            val word = sequence.toString()

            // Text identical to the last handled query starts no new search.
            if(word != lastQuery) {
                lastQuery = word

                // wait before showing suggestions when existing text was replaced
                searchJob?.cancel()
                // Pure insertions, where before is 0, switch at once, and replacing text waits 500
                // ms. For example, typing t after ca switches at once for cat. Selecting cat and
                // pasting dog waits instead, and a further edit within that time cancels the job.
                searchJob = viewModel.viewModelScope.launch(Dispatchers.Main) {
                    delay(if(before == 0) 0L else 500L)
                    // Checks lastQuery again after the wait, so a stale word never replaces a
                    // newer one.
                    if (word == lastQuery) {
                        // The first search passes the word through arguments; later ones go to the
                        // existing instance through performSearch2.
                        if(hybridFragment == null){
                            hybridFragment = HybridSuggestionFragment().apply{
                                arguments = Bundle().apply{
                                    putString("extra_input_key", word)
                                    putString("extra_input_type", "input_search")
                                }
                            }
                        } else {
                            hybridFragment?.performSearch2(word)
                        }
                        switchFragment(hybridFragment!!)
                    }
                }
            }
        }

        // Runs on every text change, whichever branch was taken, once the English tab exists.
        englishTabFragment?.hideUnitDropPanel()
    }
}
