package com.welderex.framework.ui.view

import android.content.Context
import android.util.AttributeSet
import cn.telleto.android.digitize.widgets.CircleProgressBar

/**
 * The framework's round progress view used in layouts (progress_toolbar, progress_bar); code finds
 * it by id as a CircleProgressBar, so it is one.
 */
class AppCircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CircleProgressBar(context, attrs, defStyleAttr)
