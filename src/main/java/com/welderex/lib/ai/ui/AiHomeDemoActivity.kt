/*
 * Activity bound to ActivityAiHomeDemoBinding whose initView and initData hooks are both empty, so
 * it adds no behaviour of its own.
 */
package com.welderex.lib.ai.ui

import com.welderex.framework.base.AppBaseViewBindingActivity
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.ActivityAiHomeDemoBinding

internal class AiHomeDemoActivity : AppBaseViewBindingActivity<ActivityAiHomeDemoBinding>() {

    override fun initView() {

    }

    override fun initData() {

    }
}
