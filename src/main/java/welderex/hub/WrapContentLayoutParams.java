package welderex.hub;

import android.view.ViewGroup;

public final class WrapContentLayoutParams extends ViewGroup.MarginLayoutParams {
    public WrapContentLayoutParams() {
        // -2 is WRAP_CONTENT, used here for both width and height.
        super(-2, -2);
    }
}
