// The app's click helper (function missing from the tree): clicks within a short time count once.
package cn.telleto.android.digitize.utils

import android.view.View

/** Runs action on a click, ignoring further clicks for 500 ms. */
fun <T : View> T.clicks(action: (T) -> Unit) = singleClick(500L, action)
