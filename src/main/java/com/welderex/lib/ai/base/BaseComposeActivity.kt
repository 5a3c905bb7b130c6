// The AI module's Compose activity base: initData, then the Compose content of setComposeContent, then initView.
package com.welderex.lib.ai.base

import android.os.Bundle
import androidx.activity.compose.setContent
import com.welderex.framework.base.AppDispatcherActivity
import androidx.compose.runtime.Composable

abstract class BaseComposeActivity : AppDispatcherActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        setContent { setComposeContent() }
        initView()
    }

    @Composable
    abstract fun setComposeContent()

    /** Reads the intent and prepares data, before the content is set. */
    abstract fun initData()

    /** Runs once the content is set. */
    abstract fun initView()
}
