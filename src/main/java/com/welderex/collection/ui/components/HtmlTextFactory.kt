/*
 * Builds a new, unstyled TextView from the given Context each time it is invoked.
 */
package com.welderex.collection.ui.components

import android.content.Context
import android.widget.TextView

/**
 * HTML Text工厂
 */
private object HtmlTextFactory : (Context) -> TextView {
    override fun invoke(context: Context): TextView = TextView(context)
}
