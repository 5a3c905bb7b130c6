/*
 * Fetches the share link for one favorite category, turns it into a QR bitmap, and shows it in a
 * Compose-based dialog. initData checks the network and then runs registerCategory on an IO
 * coroutine. registerCategory writes the bitmap and the link pair into the fragment-scoped
 * CategoryShareViewModel, and ShareContentComposable reads those states in the view built by
 * onCreateView. If there is no network, or the link comes back empty, a toast is shown and the
 * dialog closes.
 */
package com.welderex.collection.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.framework.base.AppBaseDialogFragment
import com.welderex.collection.api.CollectionRequestApi
import welderex.hub.BitmapHelper
import welderex.hub.CategoryShareViewModel
import welderex.hub.NetworkUtils
import welderex.hub.TypedPair
import welderex.hub.showFragmentToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @Description: 二维码分享分类
 */
class DialogQrShareCategory() :
    AppBaseDialogFragment() {

    /** The category is kept in the arguments, so a re-created dialog has it again. */
    constructor(category: FavoriteCategory) : this() {
        // The key must match the one read by the category getter below.
        arguments = bundleOf("extra_category" to category)
    }

    /**
     * requireArguments throws if the no-arg constructor was used without arguments being set
     * afterwards.
     */
    val category: FavoriteCategory get() = requireArguments().getSerializable("extra_category") as FavoriteCategory

    /**
     * One instance is scoped to this fragment, so registerCategory writes the same states that
     * onCreateView hands to the composable.
     */
    private val viewModel: CategoryShareViewModel by viewModels()

    override fun initView() {}

    override fun getLayoutId(): Int = 0

    override fun initData() {
        if(NetworkUtils.isNetworkAvailable(context)){
            // Both values are read here, before switching to the IO dispatcher, and passed into
            // the worker as plain values.
            val fid = category.fid
            val type = category.type
            // In viewModelScope the request is cancelled when the view model is cleared, not when
            // the view is destroyed.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                registerCategory(type,viewModel,fid)
            }
        } else {
            showFragmentToast(getString(R.string.error_no_network))
            dismiss()
        }
    }

    /**
     * Asks the server for the category's share link (on the calling worker thread) and publishes
     * it with its QR code; a failed request shows a toast and closes the dialog.
     */
    fun registerCategory(type: Int, viewModel: CategoryShareViewModel, fid: Int) {
        val info = CollectionRequestApi.requestCollectShareInfo(fid, type)
        val qrcode = info?.first
        // A null response or an empty link leaves the bitmap null, which takes the error branch
        // below.
        val bitmap = if (qrcode.isNullOrEmpty()) null else BitmapHelper.BitmapUtil.createQrCodeBitmap2(qrcode)
        // If the fragment is no longer attached to an activity, nothing runs: there is no toast
        // and no dismiss.
        activity?.runOnUiThread {
            if (bitmap == null) {
                showFragmentToast(getString(R.string.hub_share_error))
                dismiss()
            } else {
                viewModel.bitmapState.value = bitmap
                // The !! holds here: the bitmap is non-null only when qrcode is non-empty, which
                // also means info was non-null.
                viewModel.pairState.value = TypedPair(qrcode!!, info.second)
            }
        }
    }

    override fun getDialogSize(): Triple<Int, Int, Float>? = null

    override fun onStart() {
        super.onStart()
        // This runs in onStart, once the dialog window exists; the width fills the screen and the
        // height follows the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // With a transparent window background, only the composable's own drawing shows.
        dialog?.window?.setBackgroundDrawableResource(R.color.base_transparent)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).apply {
            // The owners are set on the view tree so that Compose inside this view can find the
            // lifecycle, the view models and the saved state.
            setViewTreeLifecycleOwner(viewLifecycleOwner)
            setViewTreeViewModelStoreOwner(this@DialogQrShareCategory)
            setViewTreeSavedStateRegistryOwner(this@DialogQrShareCategory)
            val pairState = viewModel.pairState
            val bitmapState = viewModel.bitmapState
            setContent {
                // The same owners are also given as composition locals, so lookups inside the
                // content resolve to this fragment.
                CompositionLocalProvider(
                    LocalLifecycleOwner provides viewLifecycleOwner,
                    LocalSavedStateRegistryOwner provides this@DialogQrShareCategory,
                    LocalViewModelStoreOwner provides this@DialogQrShareCategory,
                ) {
                    ShareContentComposable(this@DialogQrShareCategory,bitmapState,pairState).Content()
                }
            }
        }
    }

}
