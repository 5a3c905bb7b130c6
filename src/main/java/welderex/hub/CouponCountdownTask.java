/*
 * Timer task that asks CouponOperationApi how many seconds remain on the view's coupon, then posts
 * either a CountdownStarter or a CouponBadgeHider to the view. It runs on the timer's thread, so
 * view changes are posted instead of made directly, apart from the onViewInvisible call.
 */
package welderex.hub;

import com.welderex.framework.repo.io.api.CouponCounter;
import com.welderex.framework.repo.network.pojo.GenCouponBean;
import com.welderex.framework.repo.operation.api.CouponOperationApi;
import com.welderex.framework.ui.view.AppLimitedTimePurchaseView;
import com.welderex.log.api.WelderexLogApi;

import java.util.TimerTask;

import kotlin.Lazy;

public final class CouponCountdownTask extends TimerTask {
    public final AppLimitedTimePurchaseView view;
    public final CouponCounter callback;
    public final Lazy repository;

    public CouponCountdownTask(AppLimitedTimePurchaseView appLimitedTimePurchaseView, CouponCounter couponCounter, Lazy lazy) {
        this.view = appLimitedTimePurchaseView;
        this.callback = couponCounter;
        this.repository = lazy;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        AppLimitedTimePurchaseView appLimitedTimePurchaseView = this.view;
        GenCouponBean genCouponBean = appLimitedTimePurchaseView.getCouponBean();
        // The view must already hold a coupon bean here, because its nid is the key for the
        // remaining-time lookup.
        NullChecks.checkNotNull(genCouponBean);
        String nid = genCouponBean.getNid();
        long leftSecond = CouponOperationApi.getLeftSeconds(nid);
        WelderexLogApi.INSTANCE.debug(appLimitedTimePurchaseView.getTAG(), "onViewVisible() leftSecond=" + leftSecond);
        // A positive value starts the countdown from that many seconds. Zero or less ends it
        // through onViewInvisible and CouponBadgeHider.
        if (leftSecond > 0) {
            // The callback and the lazy repository pass through to CountdownStarter unchanged,
            // with leftSecond as the starting value.
            appLimitedTimePurchaseView.post(new CountdownStarter(appLimitedTimePurchaseView, leftSecond, this.callback, this.repository));
            return;
        }
        // This call runs on the timer's thread, before the hider is posted.
        appLimitedTimePurchaseView.onViewInvisible();
        appLimitedTimePurchaseView.post(new CouponBadgeHider(appLimitedTimePurchaseView));
    }
}
