/*
 * Hosts the word index screen, binding activity_index_v5 to a lazily obtained WordIndexViewModel
 * and seeding its subtitle from the extra_type intent extra.
 */
package cn.telleto.android.digitize.module.dict.ui

import cn.telleto.android.digitize.module.base.BaseBindingActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.BindingConfig
import welderex.hub.WordIndexViewModel

class WordIndexV5Activity : BaseBindingActivity() {
    private val viewModel by lazy {
        getViewModel(WordIndexViewModel::class.java)
    }

    override fun getBindingConfig(): BindingConfig? {
        return BindingConfig(R.layout.activity_index_v5, viewModel)
    }

    override fun initData() {
        // getStringExtra yields null when the extra is absent, so subtitle can start as null.
        viewModel.subtitle.value = intent.getStringExtra("extra_type")
    }

    override fun initView() {

    }
}
