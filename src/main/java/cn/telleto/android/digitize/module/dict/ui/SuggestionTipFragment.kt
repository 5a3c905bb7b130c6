/*
 * Hosts a Compose UI inside a fragment that has no layout resource and builds its view in
 * onCreateView as a ComposeView. Before any content is set, the view tree is given owners:
 * lifecycle from the fragment's view lifecycle, and ViewModel store and saved state from the
 * activity. The composition locals, however, hand the fragment itself to composables for saved
 * state and ViewModels, so ViewModels looked up inside the composition are scoped to this
 * fragment.
 */
package cn.telleto.android.digitize.module.dict.ui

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
import com.welderex.framework.base.AppBaseFragment

class SuggestionTipFragment : AppBaseFragment() {

    var searchListener: WordSearchActivity.OnPanelStateListener? = null

    /**
     * No layout resource is used, because onCreateView replaces the inflated view with a
     * ComposeView.
     */
    override fun getLayoutResId(): Int = -1

    override fun bindViews() {

    }

    override fun loadData() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = ComposeView(requireContext()).apply {
        // These owners must be attached before setContent, because the ComposeView looks them up
        // on the view tree when it first composes.
        setViewTreeLifecycleOwner(viewLifecycleOwner)
        setViewTreeViewModelStoreOwner(requireActivity())
        setViewTreeSavedStateRegistryOwner(requireActivity())

        setContent {
            CompositionLocalProvider(
                LocalLifecycleOwner provides viewLifecycleOwner,
                @Suppress("DEPRECATION")
                LocalSavedStateRegistryOwner provides this@SuggestionTipFragment,
                @Suppress("DEPRECATION")
                LocalViewModelStoreOwner provides this@SuggestionTipFragment
            ) {
                // Builds the composable object with this fragment and then invokes it as the
                // content.
                SuggestionTipComposable(fragment = this@SuggestionTipFragment)()
            }
        }
    }
}
