/*
 * Bottom sheet dialog that embeds a HomeDictIndexFragment, created with "index_type" 302, in its
 * container. The back-home button hides the soft keyboard and closes the sheet. homeFragment is
 * reused when it is already set, so a caller can assign an instance before initView runs. A show
 * listener is attached to the dialog while the view is being created.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.telleto.android.digitize.databinding.FragmentBottomIndexBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbBottomDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppKeyboardApi
import com.welderex.framework.api.WelderexAppUiApi
import welderex.hub.BottomSheetShowListener

class DictIndexBottomSheetDialogFragment :
    BaseVmDbBottomDialogFragment<BaseViewModel, FragmentBottomIndexBinding>(), View.OnClickListener {
    /**
     * Public and nullable; an instance set before initView is used instead of a new one.
     */
    var homeFragment: HomeDictIndexFragment? = null

    override fun initData() {
    }

    override fun initView() {
        // Keeps the same fragment across repeated initView calls, so switchFragment always
        // receives one instance rather than a fresh one each time.
        if (homeFragment == null) {
            homeFragment = HomeDictIndexFragment().apply {
                arguments = Bundle().apply {
                    putInt("index_type", 302)
                }
            }
        }
        WelderexAppUiApi.switchFragment(childFragmentManager, binding.container, homeFragment, null, false, null, false)
        this.binding.ivBackHome.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bottom_index
    }

    override fun initViews() {
    }

    /**
     * Only iv_back_home is handled; clicks on any other view, or a null view, do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_home -> {
                // The keyboard is hidden first, while the sheet's view is still attached, and then
                // the sheet closes.
                WelderexAppKeyboardApi.hideKeyboard(view)
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A DialogFragment has already created its dialog by the time onCreateView runs, so the
        // listener is in place before the sheet is shown.
        dialog?.setOnShowListener(BottomSheetShowListener(this, 0))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Adds nothing beyond the default dismiss handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

}
