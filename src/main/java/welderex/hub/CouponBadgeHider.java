package welderex.hub;

import com.welderex.framework.ui.view.AppLimitedTimePurchaseView;

/** Posted when the coupon's time is up: hides the coupon badge. */
public final class CouponBadgeHider implements Runnable {
    public final AppLimitedTimePurchaseView view;

    public CouponBadgeHider(AppLimitedTimePurchaseView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        ViewVisibilityKt.setVisible(view, false);
    }
}
