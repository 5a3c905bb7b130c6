/*
 * Routes LiveData changes to a HomeDacapoFragment, and the type fixed at construction chooses what
 * each value does. Type 0 sums today's remaining counts of a unit list into the view model, and
 * type 1 shows the user's display name or a prompt in tvPlanRole. Type 2 reapplies the current
 * resource configuration, type 3 rebinds the word history, and any other type updates the member
 * views. For type 2 and above the value is cast to Boolean and then ignored, so only the change
 * event matters.
 */
package welderex.hub;

import android.content.res.Configuration;

import androidx.lifecycle.Observer;

import cn.telleto.android.digitize.databinding.FragmentHomeMainEvolveBinding;
import cn.telleto.android.digitize.module.home.fragment.HomeDacapoFragment;
import cn.telleto.android.digitize.pojo.MemorizeUnitInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.framework.repo.db.pojo.AppUserLabelInfo;

import java.util.List;

import kotlin.reflect.KProperty;

public final class DacapoObserver implements Observer {
    /**
     * Fixed per instance; any value other than 0 to 3 takes the default branch.
     */
    public final int type;
    public final HomeDacapoFragment fragment;

    public DacapoObserver(HomeDacapoFragment homeDacapoFragment, int type) {
        this.type = type;
        this.fragment = homeDacapoFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        HomeDacapoFragment homeDacapoFragment = this.fragment;
        switch (i) {
            case 0: {
                List list = (List) obj;
                KProperty[] properties = HomeDacapoFragment.properties;
                // Each branch requires the fragment to be non-null.
                NullChecks.checkNotNullParameter(homeDacapoFragment, "this$0");
                List<MemorizeUnitInfo> units = list;
                // The list must be non-null, or checkNotNull throws. Counts of 3, 0 and 5 give 8,
                // and an empty list gives 0.
                NullChecks.checkNotNull(units);
                int sum = 0;
                for (MemorizeUnitInfo unit : units) {
                    sum += unit.getTodayRemainCount();
                }

                homeDacapoFragment.getHomeModelViewModel().todayRemainCount.postValue(sum);
                return;
            }
            case 1: {
                AppUserLabelInfo userLabelInfo = (AppUserLabelInfo) obj;
                KProperty[] properties = HomeDacapoFragment.properties;
                NullChecks.checkNotNullParameter(homeDacapoFragment, "this$0");
                String userShowingName = userLabelInfo.getUserShowingName();
                // The name must be non-null; an empty name shows the please_choice_user_grade
                // string instead.
                if (userShowingName.length() == 0) {
                    ((FragmentHomeMainEvolveBinding) homeDacapoFragment.getDataBinding()).tvPlanRole.setText(
                            homeDacapoFragment.getString(R.string.please_choice_user_grade));
                } else {
                    ((FragmentHomeMainEvolveBinding) homeDacapoFragment.getDataBinding()).tvPlanRole.setText(
                            userShowingName);
                }

                return;
            }

            case 2: {
                Boolean value = (Boolean) obj;
                KProperty[] properties = HomeDacapoFragment.properties;
                NullChecks.checkNotNullParameter(homeDacapoFragment, "this$0");
                // The fragment's current configuration goes to its own onConfigurationChanged, so
                // that handler runs on demand without any real configuration change.
                Configuration configuration = homeDacapoFragment.getResources().getConfiguration();
                NullChecks.checkNotNullExpressionValue(configuration, "getConfiguration(...)");
                homeDacapoFragment.onConfigurationChanged(configuration);
                return;
            }

            case 3: {
                Boolean value = (Boolean) obj;
                KProperty[] properties = HomeDacapoFragment.properties;
                NullChecks.checkNotNullParameter(homeDacapoFragment, "this$0");
                homeDacapoFragment.bindWordHistoryData2();
                return;
            }
            default: {
                Boolean value = (Boolean) obj;
                KProperty[] properties = HomeDacapoFragment.properties;
                NullChecks.checkNotNullParameter(homeDacapoFragment, "this$0");
                homeDacapoFragment.updateMemberViews();
                return;
            }
        }
    }
}
