/*
 * Runs a step of a coupon countdown on the limited-time purchase view. It logs the seconds left
 * and the coupon counter's key under the view's own tag, then makes the view visible.
 * CouponBadgeHider sets the same view invisible when the time is up.
 */
package welderex.hub;

import com.welderex.framework.repo.io.api.CouponCounter;
import com.welderex.framework.ui.view.AppLimitedTimePurchaseView;
import com.welderex.log.api.WelderexLogApi;

import kotlin.Lazy;

/** Posted on each countdown tick with seconds left: shows the coupon badge and its countdown tips. */
public final class CountdownStarter implements Runnable {
    public final AppLimitedTimePurchaseView view;
    public final long leftSecond;
    public final CouponCounter counter;
    public final Lazy maxInflationCount;

    public CountdownStarter(AppLimitedTimePurchaseView view, long leftSecond, CouponCounter counter, Lazy maxInflationCount) {
        this.view = view;
        this.leftSecond = leftSecond;
        this.counter = counter;
        this.maxInflationCount = maxInflationCount;
    }

    @Override
    public final void run() {
        // The log line carries the seconds left and the counter key, so each tick can be traced in
        // the log.
        WelderexLogApi.INSTANCE.debug(view.getTAG(), "countdown leftSecond=" + leftSecond + " counterKey=" + counter.getKey());
        // This visibility call is the only change the tick makes to the screen; CouponBadgeHider
        // undoes it.
        ViewVisibilityKt.setVisible(view, true);
    }
}
