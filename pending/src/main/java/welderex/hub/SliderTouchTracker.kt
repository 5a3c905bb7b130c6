/*
 * Sets owner.pendingFlag to true while the user touches the slider, and back to false when the
 * touch is released.
 */
package welderex.hub

import com.google.android.material.slider.Slider

class SliderTouchTracker(
    val owner: PlayAudioMediaController
) : Slider.OnSliderTouchListener {

    override fun onStartTrackingTouch(slider: Slider) {
        owner.pendingFlag = true
    }

    override fun onStopTrackingTouch(slider: Slider) {
        owner.pendingFlag = false
    }
}
