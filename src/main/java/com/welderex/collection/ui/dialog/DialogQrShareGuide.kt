/*
 * Shows a guide dialog built entirely in Compose; no data is loaded, since initView and initData
 * are empty. The window is made full-width, wrap-height and transparent in onStart, and
 * onCreateView returns a ComposeView that renders GuideContent with this fragment.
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
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.welderex.framework.base.AppBaseDialogFragment

class DialogQrShareGuide(
    val guideType: Int
) : AppBaseDialogFragment() {

    override fun initView() {

    }

    override fun getLayoutId(): Int = 0

    override fun initData() {

    }

    override fun getDialogSize(): Triple<Int, Int, Float>? = null

    /**
     * Same window sizing as the category share dialog: full width, height wraps the content.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A transparent window background lets the Compose content draw its own shape.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).apply {
            // The lifecycle, view model store and saved state owners are set on the view before
            // setContent, so Compose can resolve them.
            setViewTreeLifecycleOwner(viewLifecycleOwner)
            setViewTreeViewModelStoreOwner(this@DialogQrShareGuide)
            setViewTreeSavedStateRegistryOwner(this@DialogQrShareGuide)
            setContent {
                CompositionLocalProvider(
                    LocalLifecycleOwner provides viewLifecycleOwner,
                    LocalSavedStateRegistryOwner provides this@DialogQrShareGuide,
                    LocalViewModelStoreOwner provides this@DialogQrShareGuide
                ) {
                    // GuideContent receives the fragment itself.
                    GuideContent(this@DialogQrShareGuide)
                }
            }
        }
    }
}
