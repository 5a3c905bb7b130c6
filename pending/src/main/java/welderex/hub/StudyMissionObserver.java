/*
 * LiveData observer for the home study-mission fragment, where observerType picks how each new
 * value is handled. Type 0 expects a String. A non-empty one refreshes the shared view model and
 * resets the app-scope lookup model's loadingState to an empty string. Any other type expects a
 * List. It totals today's remaining and learned counts over the shared view model's memorizeUnits.
 * It then publishes those totals and the list size to the fragment's HomeStudyMissionViewModel.
 * Both branches first log which source fired.
 */
package welderex.hub;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.telleto.android.digitize.module.home.fragment.HomeStudyMissionFragment;
import cn.telleto.android.digitize.module.home.vm.HomeStudyMissionViewModel;
import cn.telleto.android.digitize.pojo.MemorizeUnitInfo;

import com.welderex.log.api.WelderexLogApi;

import java.util.List;

public final class StudyMissionObserver implements Observer {
    public final int observerType;
    public final HomeStudyMissionFragment fragment;

    public StudyMissionObserver(HomeStudyMissionFragment fragment, int observerType) {
        this.observerType = observerType;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object p0) {
        switch(this.observerType){
            case 0 :{
                HomeStudyMissionFragment fragment = this.fragment;
                String mdfAddWordClass = (String)p0;
                WelderexLogApi.INSTANCE.debug(fragment.getLogTag(), "createObserver() observed homeMemorizeDataUpdated");

                // A null or empty string gets only the debug log, with no refresh and no
                // loading-state reset.
                if(mdfAddWordClass != null && mdfAddWordClass.length() != 0) {
                    fragment.getSharedViewModel().refresh();
                    LookupViewModel lookupViewModel = fragment.appScopeModel;
                    // When appScopeModel is null, the loading-state reset is skipped instead of
                    // throwing.
                    MutableLiveData loadingState = lookupViewModel != null ? lookupViewModel.loadingState : null;
                    if (loadingState != null) {
                        loadingState.setValue("");
                    }

                }

                break;
            }  default :{
                HomeStudyMissionFragment fragment = this.fragment;
                List musics = (List)p0;
                WelderexLogApi.INSTANCE.debug(fragment.getLogTag(), "createObserver() observed memorizeList");
                HomeStudyMissionViewModel viewModel = (HomeStudyMissionViewModel)fragment.getViewModel();
                List<MemorizeUnitInfo> units = fragment.getSharedViewModel().memorizeUnits.getValue();

                // Totals start at 0 and stay 0 when memorizeUnits holds no value. For example,
                // units with remaining counts 3 and 5 give todayRemainCount 8.
                int todayRemain = 0;
                if(units != null){
                    for(MemorizeUnitInfo unit : units){
                        todayRemain += unit.getTodayRemainCount();
                    }
                }

                Integer todayRemainCount = todayRemain;

                int todayLearned = 0;
                // memorizeUnits is read a second time for the learned total, so both sums use
                // whatever value it holds at each read.
                List<MemorizeUnitInfo> units2 = fragment.getSharedViewModel().memorizeUnits.getValue();
                if(units2 != null){
                    for(MemorizeUnitInfo unit : units2){
                        todayLearned += unit.getTodayLearnedWords();
                    }
                }

                Integer todayLearnedCount = todayLearned;
                 // wordCount comes from the observed list itself, not from the unit totals.
                 int wordCount = musics.size();

                // LiveData.setValue must run on the main thread, which holds here because
                // observers are delivered there.
                viewModel.todayRemainCount.setValue(todayRemainCount);
                viewModel.todayLearnedCount.setValue(todayLearnedCount);
                viewModel.wordCount.setValue(wordCount);

            }
        }

    }
}
