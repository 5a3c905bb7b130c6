/*
 * Shows a bottom-sheet dialog whose whole UI is Compose content from NewFeatureDialogContent
 * rather than a layout resource, which is why getLayoutId returns 0 and initView and initData do
 * nothing. onCreateView builds a ComposeView. It gives the view tree and the composition locals
 * the fragment's lifecycle, ViewModel store and saved-state registry, and registers
 * ExpandSheetListener so the sheet opens fully expanded after its first layout.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.base.AppBaseBottomSheetDialogFragment

class DialogNewFeatureBottom: AppBaseBottomSheetDialogFragment() {
    override fun getDialogSize(): Triple<Int, Int, Float>? = null
    override fun getLayoutId(): Int = 0
    override fun initView() {}
    override fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before DialogFragment creates its dialog, so it applies to that
        // dialog.
        setStyle(STYLE_NORMAL, R.style.transparent_dialog_dimed)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // The listener waits for the first layout, when the sheet container exists inside the
            // dialog.
            viewTreeObserver.addOnGlobalLayoutListener(ExpandSheetListener(this, this@DialogNewFeatureBottom))
            // By this point DialogFragment has already created its dialog, so the window can be
            // adjusted to dim what is behind it.
            dialog?.window?.let { window ->
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window.setType(WindowManager.LayoutParams.TYPE_APPLICATION)
            }
            setBackgroundColor(Color.TRANSPARENT)
            // ComposeView looks these owners up from the view tree, and it needs them to run and
            // save the composition.
            setViewTreeLifecycleOwner(viewLifecycleOwner)
            setViewTreeViewModelStoreOwner(this@DialogNewFeatureBottom)
            setViewTreeSavedStateRegistryOwner(this@DialogNewFeatureBottom)
            setContent {
                CompositionLocalProvider(
                    LocalLifecycleOwner provides viewLifecycleOwner,
                    LocalSavedStateRegistryOwner provides this@DialogNewFeatureBottom,
                    LocalViewModelStoreOwner provides this@DialogNewFeatureBottom,
                ) {
                    NewFeatureDialogContent(this@DialogNewFeatureBottom)()
                }
            }
        }
    }
}
