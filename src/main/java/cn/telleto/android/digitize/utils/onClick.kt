// The app's click helper (function missing from the tree): clicks within a short time count once.
package cn.telleto.android.digitize.utils

import android.view.View

/** Runs action when view is clicked, ignoring further clicks for interval ms. */
fun onClick(view: View, interval: Long = 800L, action: (View) -> Unit) {
    view.singleClick(interval, action)
}
