/*
 * Base activity that shows a data-binding object made by ViewUtils2 instead of inflating a layout
 * id. The binding is stored, set as content and given this activity as lifecycle owner. A view
 * with id iv_back that has no click handler gets an ActivityFinishClickListener. If no binding can
 * be obtained, the activity finishes instead.
 */
package cn.telleto.android.digitize.base.binding

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ActivityFinishClickListener
import welderex.hub.ViewUtils2

abstract class BaseViewBindingActivity<VB : ViewDataBinding> : BaseActivity() {
    lateinit var binding: VB

    override fun getLayoutId(): Int {
        return -1
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the parent already sees it while it sets up the window.
        edgeToEdgeEnabled = true
        // AppBaseActivity.onCreate sets the content through setupContentView below, then runs
        // initViews and initData.
        super.onCreate(savedInstanceState)
    }

    override fun setupContentView() {
        @Suppress("UNCHECKED_CAST")
        val binding = ViewUtils2.getViewBinding(this, layoutInflater) as VB?
        if (binding == null) {
            WelderexLogApi.eLog(getLogTag() + "->getViewBinding() failed binding=null!")
            // Returning here leaves binding unassigned, so any later read of it would throw.
            finish()
            return
        }
        this.binding = binding
        setContentView(binding.root)
        binding.lifecycleOwner = this
        val ivBack2 = binding.root.findViewById<View?>(R.id.iv_back)
        if (ivBack2 != null && !ivBack2.hasOnClickListeners()) {
            ivBack2.setOnClickListener(ActivityFinishClickListener(this))
        }
        // initViews and initData run only after binding is assigned and given this lifecycle owner.
    }
}
