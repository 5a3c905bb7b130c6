package welderex.hub;

import android.view.View;
import android.widget.FrameLayout;

import cn.telleto.android.digitize.module.purchase.ui.ExperiencePeriodFragment;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import java.util.Calendar;

/** Close button of the trial-period banner: hides it and stores today's midnight as the last close time. */
public final class ExperienceBannerCloseListener implements View.OnClickListener {

    public final ExperiencePeriodFragment target;
    public final LongPreferenceDelegate ts;

    public ExperienceBannerCloseListener(ExperiencePeriodFragment target, LongPreferenceDelegate ts) {
        this.target = target;
        this.ts = ts;
    }

    @Override
    public final void onClick(View view) {
        ExperiencePeriodFragment target2 = this.target;
        LongPreferenceDelegate ts = this.ts;
        FrameLayout ll_probation = (FrameLayout) target2.findCachedView(R.id.ll_probation);
        if (ll_probation != null) {
            ll_probation.setVisibility(8);
        }
        Calendar calendar = CalendarUtils.create(System.currentTimeMillis(), 11, 0);
        calendar.set(13, 0);
        calendar.set(12, 0);
        calendar.set(14, 0);
        // The delegate's setValue only stores under its key, so store there directly.
        PreferenceProperty.put(ts.getKey(), calendar.getTimeInMillis());
    }
}
