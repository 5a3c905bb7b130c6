/*
 * Builds its view in code: a rounded, mostly opaque black box holding a spinner above a message
 * line, on a transparent window. The constructor sets cancel behaviour before the dialog is shown,
 * and setMessage changes the text once the view exists.
 */
package com.welderex.framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The framework's modal loading dialog: a spinner above a message line.
 */
class BaseLoadingDialog(context: Context, private val message: CharSequence?, cancelable: Boolean) : Dialog(context) {

    /**
     * Null until onCreate runs, so setMessage before the first show does nothing; the
     * constructor's message is what appears first.
     */
    @JvmField
    var messageView: TextView? = null

    init {
        setCancelable(cancelable)
        // A touch outside never dismisses; only the back key cancels, and only when cancelable is
        // true.
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Converts dp to whole pixels, e.g. 24f at density 2.0 gives 48.
        val dp = { v: Float -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.resources.displayMetrics).toInt() }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(dp(24f), dp(20f), dp(24f), dp(20f))
            background = GradientDrawable().apply {
                // An alpha of 0xCC is 204 of 255, about 80% opaque.
                setColor(Color.argb(0xCC, 0, 0, 0))
                cornerRadius = dp(8f).toFloat()
            }
        }
        root.addView(ProgressBar(context))
        messageView = TextView(context).apply {
            setTextColor(Color.WHITE)
            text = message ?: ""
            setPadding(0, dp(10f), 0, 0)
        }
        root.addView(messageView)
        setContentView(root)
        // Clears the default window background so only the rounded box shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setMessage(text: CharSequence?) {
        messageView?.text = text ?: ""
    }
}
