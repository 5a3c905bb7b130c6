/*
 * Forwards a slider value change to a listener, casting the untyped slider argument to Slider.
 */
package welderex.hub;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

public final class SliderChangeDispatch {

    public static void dispatchValueChange(Slider.OnChangeListener action, @NonNull Object slider, float value, boolean fromUser) {
        // A non-Slider argument throws ClassCastException before the listener runs.
        action.onValueChange(((Slider) slider), value, fromUser);
    }
}
