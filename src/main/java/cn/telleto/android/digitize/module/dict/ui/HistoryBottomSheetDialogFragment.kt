/*
 * Shows the search-history list inside a bottom-sheet dialog. It puts a
 * SearchEnglishHistoryFragment into the sheet and handles clicks for the sheet's controls. The
 * back control hides the keyboard and closes the dialog. The collection control opens the
 * collection screen or asks the user to sign in first. A show listener is attached to the dialog
 * before the base class builds the view.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.databinding.FragmentBottomHistoryBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbBottomDialogFragment
import cn.telleto.android.digitize.module.collection.ui.CollectionActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppKeyboardApi
import welderex.hub.HistorySheetShowListener
import welderex.hub.DialogHelper

class HistoryBottomSheetDialogFragment : BaseVmDbBottomDialogFragment<BaseViewModel, FragmentBottomHistoryBinding>(), View.OnClickListener {
    var searchHistoryFragment: SearchEnglishHistoryFragment? = null

    override fun initData() {

    }

    override fun initView() {
        // The history fragment is created only on the first initView, so later calls switch back
        // to the same instance and keep its state.
        if (searchHistoryFragment == null) {
            searchHistoryFragment = SearchEnglishHistoryFragment()
        }
        switchFragment(searchHistoryFragment!!)
        // This fragment is the click listener for the back control, which is routed to the
        // iv_back_home branch of onClick.
        binding.ivBackHome.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bottom_history
    }

    fun releaseResources() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_input_del -> {}
            R.id.iv_user_collection -> {
                // The collection screen opens directly when the user is logged in or the
                // environment reports the educational free app. Otherwise a two-title dialog
                // offers sign-on, and its confirm action dismisses it and opens the account
                // module.
                if (!WelderexAppAccountApi.Companion.isLogin() && !WelderexAppEnvApi.isEducationalDevicesFreeApp()) {
                    //提示登录
                    DialogHelper.showCommonDialogTwoTitles(context, null, R.string.add_collection_after_sign_on, R.string.sign_on_now) { dialog ->
                        dialog?.dismiss()
                        BaseApplication.instance
                        BaseApplication.openAccountModule(requireActivity(), null, null, null)
                    }
                } else {
                    startActivity(Intent(context, CollectionActivity::class.java))
                }
            }
            R.id.iv_back_home -> {
                // The keyboard is hidden through the fragment's view before dismiss, while that
                // view is still attached.
                WelderexAppKeyboardApi.hideKeyboard(view)
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses a safe call, so no show listener is set if the dialog does not exist yet at this
        // point.
        dialog?.setOnShowListener(HistorySheetShowListener(this))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Both callbacks are empty, so slide and state changes of the sheet produce no effect here.
     */
    class SheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
