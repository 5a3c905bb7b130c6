// The AI module's Compose fragment base: a fragment whose view is the Compose content of setComposeContent.
package com.welderex.lib.ai.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

abstract class BaseComposeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { setComposeContent() }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        updateAdapterData()
    }

    @Composable
    abstract fun setComposeContent()

    /** Sets up list views beside the Compose content, once the view exists. */
    open fun initRecyclerView() {}

    /** Fills the lists, after initRecyclerView. */
    open fun updateAdapterData() {}

    /** The name the page is logged under: its class name. */
    open fun getPageName(): String = javaClass.simpleName
}
