/*
 * Shows only its layout: bindViews and loadData are empty, so no views are bound and no data is
 * loaded.
 */
package cn.telleto.android.digitize.module.dict.ui

import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class WordShowWriteFragment : BaseFragment() {

  override fun getLayoutResId(): Int {
    return R.layout.fragment_word_show_write
  }

  override fun bindViews() {
  }

  override fun loadData() {

  }
}
