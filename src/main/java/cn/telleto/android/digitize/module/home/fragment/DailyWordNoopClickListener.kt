/*
 * Function object that ignores the clicked ImageView and does nothing.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.widget.ImageView

internal object DailyWordNoopClickListener : (ImageView) -> Unit {
    override operator fun invoke(it: ImageView) = Unit
}
