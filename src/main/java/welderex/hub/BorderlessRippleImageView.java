/*
 * An ImageView whose background is a borderless ripple resolved from the current theme, and which
 * is drawn almost transparent while disabled.
 */
package welderex.hub;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;

public final class BorderlessRippleImageView extends ImageView {
    public BorderlessRippleImageView(Context context) {
        super(context);
        // Prefer the app's own selectableItemBackgroundBorderless attr, else the framework one.
        int attr = context.getResources()
                .getIdentifier("selectableItemBackgroundBorderless", "attr", context.getPackageName());
        // getIdentifier returns 0 when the app declares no attribute of that name.
        if (attr == 0) {
            attr = android.R.attr.selectableItemBackgroundBorderless;
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        // resourceId is read after the attribute is resolved with references followed.
        this.setBackgroundResource(typedValue.resourceId);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A disabled view is drawn at 10 percent opacity.
        this.setAlpha(enabled ? 1.0f : 0.1f);
    }
}
