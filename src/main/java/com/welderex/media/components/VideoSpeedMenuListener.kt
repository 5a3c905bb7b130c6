package com.welderex.media.components

import android.widget.TextView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * The speed menu's choice: speeds[position] becomes the page's speed and is applied to the player,
 * and speedMenu[position] shows on the speed button. The two arrays are indexed together.
 */
class VideoSpeedMenuListener(
    private val fragment: WelderexVideoPlayerFragment,
    private val speeds: Array<Float>,
    private val speedMenu: List<String>,
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        fragment.currentSpeed = speeds[position]
        fragment.applySpeed()
        fragment.view?.findViewById<TextView>(R.id.tv_video_speed)?.text = speedMenu[position]
    }
}
