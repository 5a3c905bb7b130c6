/*
 * Abstract LinearLayout that declares the click and touch listener interfaces and leaves both
 * callbacks to concrete subclasses.
 */
package welderex.hub;

import android.view.View;
import android.widget.LinearLayout;

public abstract class ClickableRow extends LinearLayout implements View.OnClickListener, View.OnTouchListener {

    static {
        DEFAULT_STATE = 0;
    }
    public static final int DEFAULT_STATE;

    protected ClickableRow() {
        super(null);
    }
}
