/*
 * A deferred action on a view group, picked by the mode given at construction. Modes 0 to 3 clear
 * the container and hide it. Any other mode treats the container as a screen root and turns it
 * into the bind-phone variant.
 */
package welderex.hub;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class ViewGroupRunnable implements Runnable {
    public final ViewGroup container;
    /**
     * 0 to 3 clear and hide; every other value takes the default branch.
     */
    public final int mode;

    public ViewGroupRunnable(ViewGroup container, int mode) {
        this.mode = mode;
        this.container = container;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ViewGroup container = this.container;
        switch (mode) {
            case 0:
                container.removeAllViews();
                // Gone, so the emptied container takes no layout space.
                container.setVisibility(View.GONE);
                return;
            // Modes 1 to 3 repeat mode 0 exactly.
            case 1:
                container.removeAllViews();
                container.setVisibility(View.GONE);
                return;
            case 2:
                container.removeAllViews();
                container.setVisibility(View.GONE);
                return;
            case 3:
                container.removeAllViews();
                container.setVisibility(View.GONE);
                return;
            default:
                // The alternative-login area is hidden, the mobile-binding switch is shown, the
                // title is set to the bind-phone string and the back icon is replaced. All four
                // views must exist under the container, or this branch fails with an exception.
                View root = container;
                NullChecks.checkParameterNotNull(root, "$this_apply");
                View findViewById = root.findViewById(ResourceIds.fl_other_login_root);
                NullChecks.checkExpressionNotNull(findViewById, "findViewById<FrameLayout\u2026R.id.fl_other_login_root)");
                ViewUtils2.setVisible(findViewById, false);
                View findViewById2 = root.findViewById(ResourceIds.tv_switch_mobile_bind);
                NullChecks.checkExpressionNotNull(findViewById2, "findViewById<TextView>(R.id.tv_switch_mobile_bind)");
                ViewUtils2.setVisible(findViewById2, true);
                ((TextView) root.findViewById(ResourceIds.tv_title)).setText(R.string.account_bind_phone);
                ((ImageView) root.findViewById(ResourceIds.iv_back)).setImageResource(R.drawable.ic_account_back);
                return;
        }
    }
}
