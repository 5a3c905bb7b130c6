/*
 * Looks up two child views inside an inflated layout by resource id and casts them to their widget
 * types, failing through NullChecks when an id is absent instead of returning null.
 */
package welderex.hub;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public abstract class ViewFinders {
    public static final LinearLayout findContentLayout(View view) {
        View findViewById = view.findViewById(R.id.ll_content);
        NullChecks.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        return (LinearLayout) findViewById;
    }

    public static final TextView findRecommendTextView(View view) {
        View findViewById = view.findViewById(R.id.tv_recommend_def);
        NullChecks.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        return (TextView) findViewById;
    }
}
