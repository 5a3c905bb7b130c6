/*
 * A base for widgets tied to a non-null Context, carrying a fixed mode and an assignable helper.
 */
package welderex.hub;

import android.content.Context;

public abstract class ContextBoundWidget extends BaseContextHolder {

    public final int mode;

    public WidgetHelper helper;

    public ContextBoundWidget(Context context, int mode) {
        super(context);
        RuntimeChecks.checkParameter(context, "context");
        this.mode = mode;
    }
}
