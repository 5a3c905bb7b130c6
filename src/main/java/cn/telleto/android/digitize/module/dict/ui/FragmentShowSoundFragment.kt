/*
 * Plain fragment that only inflates the fragment_word_show_sound layout; its data and view setup
 * hooks are empty.
 */
package cn.telleto.android.digitize.module.dict.ui

import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class FragmentShowSoundFragment : BaseFragment() {

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_word_show_sound
    }

    override fun initView() {
    }

}
