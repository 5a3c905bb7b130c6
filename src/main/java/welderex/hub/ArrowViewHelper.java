/*
 * Returns the iv_arrow child of the given view as an ImageView, passing the lookup result through
 * NullChecks first; a view of any other type fails the cast.
 */
package welderex.hub;

import android.view.View;
import android.widget.ImageView;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public abstract class ArrowViewHelper {
    public static final ImageView findArrowView(View view) {
        View viewFindViewById = view.findViewById(R.id.iv_arrow);
        NullChecks.checkExpression(viewFindViewById, "findViewById(...)");
        return (ImageView) viewFindViewById;
    }
}
