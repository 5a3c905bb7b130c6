/*
 * Returns the tv_start view under a root as a Button; a missing view fails the null check, and a
 * non-Button fails the cast.
 */
package welderex.hub;

import android.view.View;
import android.widget.Button;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public abstract class StartButtonLookup {

    public static final Button findStartButton(View view) {
        View startView = view.findViewById(R.id.tv_start);
        NullChecks.checkNotNullExpressionValue(startView, "findViewById(...)");
        return (Button) startView;
    }
}
