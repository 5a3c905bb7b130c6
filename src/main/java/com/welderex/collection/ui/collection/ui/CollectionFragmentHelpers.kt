package com.welderex.collection.ui.collection.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import cn.welderex.lib.welderex_lib_common_base.activity.BaseCommonObserverActivity
import com.welderex.framework.base.AppBaseActivity

/** Starts [block] in this page's lifecycle scope, so it is cancelled when the page is destroyed. */
fun Fragment.launch(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(context, block = block)

/** The collection pages' loading dialog, shown by their host activity; nothing shows while detached. */
fun Fragment.showLoading(messageId: Int, cancelable: Boolean) {
    when (val host = activity) {
        is BaseCommonObserverActivity -> host.showLoading(messageId, cancelable)
        is AppBaseActivity -> host.showLoading(messageId, cancelable)
    }
}

/** Closes the loading dialog of the host activity. */
fun Fragment.hideLoading() {
    when (val host = activity) {
        is BaseCommonObserverActivity -> host.hideLoading()
        is AppBaseActivity -> host.hideLoading()
    }
}

/** The same as [hideLoading], under the name some pages call. */
fun Fragment.dismissLoading() = hideLoading()
