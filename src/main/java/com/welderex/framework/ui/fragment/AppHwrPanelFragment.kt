/*
 * An input panel fragment whose view setup and panel attachment both do nothing.
 */
package com.welderex.framework.ui.fragment

import com.welderex.framework.base.AppBaseViewBindingFragment

class AppHwrPanelFragment : AppBaseViewBindingFragment<Any>() {

    override fun initView() {
    }

    override fun attachInputPanel() {

    }

}
