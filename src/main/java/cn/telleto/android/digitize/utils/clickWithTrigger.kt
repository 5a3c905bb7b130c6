// The app's click helper (function missing from the tree): clicks within a short time count once.
package cn.telleto.android.digitize.utils

import android.view.View

/** Runs block on a click, ignoring further clicks for time ms. */
fun <T : View> T.clickWithTrigger(time: Long = 600L, block: (T) -> Unit) = singleClick(time, block)
