/*
 * View model with no behaviour; its only member is a lazily built private class-name TAG.
 */
package cn.telleto.android.digitize.module.home.vm

import cn.telleto.android.digitize.module.base.BaseViewModel

class HomeStructViewModel() : BaseViewModel() {

    companion object {
        private val TAG by lazy {
            HomeStructViewModel::class.java.simpleName
        }
    }

}
