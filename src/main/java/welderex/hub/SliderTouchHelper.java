package welderex.hub;

import com.google.android.material.slider.Slider;

/**
 * Static helpers that cast obj to Slider and forward the start or stop of touch tracking; any
 * other type throws ClassCastException.
 */
public abstract class SliderTouchHelper {
    public static void startTracking(Slider.OnSliderTouchListener onSliderTouchListener, Object obj) {
        onSliderTouchListener.onStartTrackingTouch((Slider) obj);
    }

    public static void stopTracking(Slider.OnSliderTouchListener onSliderTouchListener, Object obj) {
        onSliderTouchListener.onStopTrackingTouch((Slider) obj);
    }
}
