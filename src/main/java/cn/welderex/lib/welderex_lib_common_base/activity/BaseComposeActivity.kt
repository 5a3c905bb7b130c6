// Stand-in for the common-base Compose activity (module not in the tree): the members its subclasses use.
package cn.welderex.lib.welderex_lib_common_base.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable

/**
 * An activity whose screen is the Compose content of [setComposeContent]. In onCreate the hooks
 * run in this order: readIntentExtras, initView, initViews, then the content is set, then
 * initListener and initData.
 */
abstract class BaseComposeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readIntentExtras()
        initView()
        initViews()
        setContent { setComposeContent() }
        initListener()
        initData()
    }

    @Composable
    abstract fun setComposeContent()

    open fun readIntentExtras() {}
    open fun initView() {}
    open fun initViews() {}
    open fun initListener() {}
    open fun initData() {}
}
