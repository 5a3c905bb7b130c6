/*
 * Looks up the speed and label at the chosen position in two index-paired lists, stores the speed
 * on the fragment, applies it to the player and shows the label in ui.tvVideoSpeed.
 */
package com.welderex.lib.lesson.repo.media

class SpeedMenuListener(private val fragment: LessonVideoPlayFragment,
    private val speedPosArr: Array<Float>,
    private val speedMenuArr: List<String>) : Function1<Int, Unit> {

    override fun invoke(position: Int) {
        val playbackSpeedPos = speedPosArr[position]
        val playbackSpeedStr = speedMenuArr[position]
        //设置倍速播放
        fragment.playbackSpeed = playbackSpeedPos
        fragment.mediaPlayer.player().setSpeed(fragment.playbackSpeed)
        // 更新当前选中速率按钮文字
        fragment.ui.tvVideoSpeed.text = playbackSpeedStr
    }

}
