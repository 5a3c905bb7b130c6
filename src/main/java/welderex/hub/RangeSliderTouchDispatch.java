/*
 * Each method casts the slider argument to RangeSlider, then calls the matching start or stop
 * callback on the listener.
 */
package welderex.hub;

import androidx.annotation.NonNull;

import com.google.android.material.slider.RangeSlider;

/**
 * Forwards touch start/stop events of a RangeSlider to its touch listener.
 */
public final class RangeSliderTouchDispatch {

    public static void dispatchStartTouch(RangeSlider.OnSliderTouchListener touchListener,
                                          @NonNull Object slider) {
        // A slider that is not a RangeSlider throws ClassCastException before the listener is
        // called.
        touchListener.onStartTrackingTouch((RangeSlider) slider);
    }

    public static void dispatchStopTouch(RangeSlider.OnSliderTouchListener touchListener,
                                       @NonNull Object slider) {
        touchListener.onStopTrackingTouch((RangeSlider) slider);
    }
}
