/*
 * Forwards a value change to the listener after casting the untyped slider to RangeSlider; any
 * other type throws ClassCastException.
 */
package welderex.hub;

import com.google.android.material.slider.RangeSlider;

public abstract class RangeSliderDispatcher {
    public static void dispatchValueChange(RangeSlider.OnChangeListener listener, Object slider, float value, boolean fromUser) {
        listener.onValueChange((RangeSlider)slider, value, fromUser);
    }
}
