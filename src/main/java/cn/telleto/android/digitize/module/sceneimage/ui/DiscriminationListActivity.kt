/*
 * Hosts DiscriminationListFragment in content_fl. It hides the activity's own toolbar and sets
 * extra_show_inner_toolbar so the fragment shows its inner one.
 */
package cn.telleto.android.digitize.module.sceneimage.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.telleto.android.digitize.base.binding.BaseViewBindingActivity
import cn.telleto.android.digitize.databinding.ActivityAppendixWebLayoutBinding
import cn.telleto.android.digitize.module.dict.vm.DailyDiscriminationViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppKeyboardApi

class DiscriminationListActivity : BaseViewBindingActivity<ActivityAppendixWebLayoutBinding>() {

    /**
     * Created lazily on first access and scoped to this activity.
     */
    val vm: DailyDiscriminationViewModel by lazy { ViewModelProvider(this)[DailyDiscriminationViewModel::class.java] }

    override fun getLayoutId(): Int {
        return R.layout.activity_appendix_web_layout
    }

    override fun initViews() {
        binding.includeToolbarLayout.toolBar.visibility = View.GONE
        val fragment = DiscriminationListFragment().apply {
            arguments = Bundle().apply {
                putBoolean("extra_show_inner_toolbar", true)
            }
        }
        replaceFragment(R.id.content_fl, fragment)
    }

    /**
     * Hides the soft keyboard from the content container first, then calls finishPage instead of
     * super.finish.
     */
    override fun finish() {
        WelderexAppKeyboardApi.hideKeyboard(binding.contentFl)
        finishPage()
    }

    override fun initData() {
    }
}
