/*
 * Declares a dialog fragment whose hooks are all empty: no data or view setup, a layout id of -1
 * and a null dialog size.
 */
package cn.telleto.android.digitize.widgets.dialog

import cn.telleto.android.digitize.module.base.BaseDialogFragment

class DialogWordSelfWritePenkit : BaseDialogFragment() {

    companion object {
        private val TAG by lazy { DialogWordSelfWritePenkit::class.java.simpleName }
    }

    override fun initData() {

    }

    override fun getDialogSize(): Triple<Int, Int, Float>? = null

    override fun initView() {

    }

    override fun getLayoutId() = -1
}
