/*
 * Fragment that only supplies the home module book layout; its view binding and data hooks are
 * empty.
 */
package cn.telleto.android.digitize.module.home.ui

import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class ModuleBookUnitFragment : BaseFragment() {

	override fun getLayoutResId(): Int = R.layout.fragment_home_module_book

	override fun bindViews() {
	}

	override fun loadData5() {
	}
}
