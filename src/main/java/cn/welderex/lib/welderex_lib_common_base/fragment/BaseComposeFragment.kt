// Stand-in for the common-base Compose fragment (module not in the tree): the members its subclasses use.
package cn.welderex.lib.welderex_lib_common_base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.welderex.framework.ui.dialog.BaseLoadingDialog

/**
 * A fragment whose view shows the Compose content of [setComposeContent]. Before the content is
 * set, onPreCompose runs; once the view exists, createObserver, initRecyclerView, loadData and
 * updateAdapterData run in that order.
 */
abstract class BaseComposeFragment : Fragment() {

    private var loadingDialog: BaseLoadingDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        onPreCompose()
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { setComposeContent() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createObserver()
        initRecyclerView()
        loadData()
        updateAdapterData()
    }

    @Composable
    abstract fun setComposeContent()

    open fun onPreCompose() {}
    open fun createObserver() {}
    open fun initRecyclerView() {}
    open fun loadData() {}
    open fun updateAdapterData() {}

    /** Shows [message] in the page's loading dialog, reusing the one already showing. */
    fun showLoadingDialog(message: String, cancelable: Boolean) {
        val current = loadingDialog
        if (current != null && current.isShowing) {
            current.setMessage(message)
            return
        }
        val context = context ?: return
        loadingDialog = BaseLoadingDialog(context, message, cancelable).also { it.show() }
    }

    fun dismissLoadingDialog() {
        loadingDialog?.let { if (it.isShowing) it.dismiss() }
        loadingDialog = null
    }
}
