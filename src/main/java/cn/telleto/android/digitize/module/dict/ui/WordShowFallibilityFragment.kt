/*
 * Fragment that supplies only its layout; bindViews and loadData do nothing, so the static layout
 * shows without data.
 */
package cn.telleto.android.digitize.module.dict.ui

import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class WordShowFallibilityFragment : BaseFragment() {
  override fun getLayoutResId(): Int {
    return R.layout.fragment_word_show_fallibility
  }

  override fun bindViews() {

  }

  override fun loadData() {

  }
}
