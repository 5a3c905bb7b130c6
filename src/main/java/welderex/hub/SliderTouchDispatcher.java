/*
 * Forwards start and stop touch events to a slider touch listener, first casting the untyped
 * slider argument to Slider.
 */
package welderex.hub;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

public final class SliderTouchDispatcher {
    /**
     * A non-Slider argument fails the cast with ClassCastException before the listener is called.
     */
    public static void dispatchStartTouch(Slider.OnSliderTouchListener onSliderTouchListener, @NonNull Object slider) {
        onSliderTouchListener.onStartTrackingTouch((Slider) slider);
    }

    public static void dispatchStopTouch(Slider.OnSliderTouchListener onSliderTouchListener, @NonNull Object slider) {
        onSliderTouchListener.onStopTrackingTouch((Slider) slider);
    }
}
