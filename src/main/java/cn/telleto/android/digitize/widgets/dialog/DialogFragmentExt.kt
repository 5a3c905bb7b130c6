// The missing members the app's dialog fragments call on themselves: the log tag and the inflated root view.
package cn.telleto.android.digitize.widgets.dialog

import android.view.View
import com.welderex.framework.base.AppBaseDialogFragment

/** Tag the dialogs of this package log under: the dialog's TAG (its class name). */
val AppBaseDialogFragment.logTag: String get() = TAG

/** The same tag, called as a function. */
fun AppBaseDialogFragment.logTag(): String = TAG

/** The view inflated from the dialog's layout, where its views are looked up. */
fun AppBaseDialogFragment.getRootView(): View = rootView

/** The same root view, as the dialogs that call it their content view name it. */
fun AppBaseDialogFragment.contentView(): View = rootView

val AppBaseDialogFragment.contentView: View get() = rootView

/** The same root view, called as a function. */
fun AppBaseDialogFragment.rootView(): View = rootView
