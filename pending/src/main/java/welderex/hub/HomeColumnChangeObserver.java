/*
 * Reacts to LiveData changes for a home column fragment, where eventType, fixed at construction,
 * selects the one change this instance handles. The flag cases 0 to 3 log the new value. Only when
 * it is true do they start a reload or progress update through the fragment's view models and then
 * set a matching flag in the fragment's appScopeModel back to false. Cases 4 to 6 and the default
 * push new data into the fragment's column adapter or its nested study and special column
 * adapters, then ask RecyclerView to redraw. Every case reads or writes state owned by the shared
 * fragment rather than by the observer.
 */
package welderex.hub;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.module.home.adapter.HomeColumnAdapter;
import cn.telleto.android.digitize.module.home.adapter.HomeSpecialColumnsAdapter;
import cn.telleto.android.digitize.module.home.adapter.HomeStudyColumnsAdapter;
import cn.telleto.android.digitize.module.home.ui.HomeColumnFragment;
import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel;
import cn.telleto.android.digitize.module.sceneimage.vm.SceneImageViewModel;
import cn.telleto.android.digitize.pojo.HomeModuleColumnBean;
import cn.telleto.android.digitize.pojo.HomeModuleMemorizeBean;
import cn.telleto.android.digitize.pojo.HomeModuleTitleBean;
import cn.telleto.android.digitize.pojo.WordDiscriminationInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welderex.log.api.WelderexLogApi;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HomeColumnChangeObserver implements Observer {

    /**
     * 0 is struct reload, 1 daily study, 2 special study, 3 today's image, 4 unit infos, 5 study
     * states, 6 special progress, and any other value a WordDiscriminationInfo. The emitted value
     * must have the type its branch casts to.
     */
    public final int eventType;
    public final HomeColumnFragment fragment;

    public HomeColumnChangeObserver(HomeColumnFragment fragment, int eventType) {
        this.eventType = eventType;
        this.fragment = fragment;
    }

    /**
     * Each branch returns after its own work, so one emission triggers exactly one kind of update.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (eventType) {
            case 0: {
                Boolean bool = (Boolean) obj;
                HomeColumnFragment c = fragment;
                NullChecks.checkNotNullParameter(c, "this$0");
                // Logged at error level even though it reports an ordinary update.
                WelderexLogApi.INSTANCE.error(c.getLogTag(), "SharedVM:homeStructUpdate:" + bool);
                long currentTimeMillis = System.currentTimeMillis();
                NullChecks.checkNotNull(bool);
                // A true value reloads only if more than 1000 ms have passed since loadedAt. With
                // loadedAt 5000 and now 5800 the gap is 800, so the update is ignored and
                // progressState keeps its value.
                if (bool.booleanValue() && currentTimeMillis - c.loadedAt > 1000) {
                    c.loadData2();
                    // loadedAt is taken after loadData2 returns, so the loading time counts toward
                    // the next 1000 ms window.
                    c.loadedAt = System.currentTimeMillis();
                    LookupViewModel appScopeModel = c.appScopeModel;
                    // appScopeModel may be null, and the flag is reset only when it and its
                    // LiveData both exist.
                    MutableLiveData<Boolean> mutableLiveData = null;
                    if (appScopeModel != null) {
                        mutableLiveData = appScopeModel.progressState;
                    }
                    if (mutableLiveData != null) {
                        // setValue requires the main thread, where LiveData delivers onChanged.
                        mutableLiveData.setValue(false);
                    }
                    return;
                }
                return;
            }
            case 1: {
                // Casting Object to boolean unboxes a Boolean, so a null emission throws
                // NullPointerException here. Cases 2 and 3 behave the same way.
                boolean bool = (boolean) obj;
                HomeColumnFragment c = fragment;
                NullChecks.checkNotNullParameter(c, "this$0");
                WelderexLogApi.INSTANCE.error(c.getLogTag(), "SharedVM:homeDailyStudyDataUpdate:" + bool);
                if (bool) {
                    HomeModelViewModel homeModelViewModel = c.getHomeModelViewModel();
                    BaseQuickAdapter baseQuickAdapter = c.columnAdapter;
                    // The view model receives the adapter's current item list, or null when no
                    // adapter is attached yet.
                    homeModelViewModel.updateDailyStudyProgress(baseQuickAdapter != null ? baseQuickAdapter.getData() : null);
                    LookupViewModel appScopeModel = c.appScopeModel;
                    MutableLiveData<Boolean> mutableLiveData = null;
                    if (appScopeModel != null) {
                        // Case 1 resets contentState, while cases 2 and 3 both reset errorState.
                        mutableLiveData = appScopeModel.contentState;
                    }
                    if (mutableLiveData != null) {
                        mutableLiveData.setValue(false);
                    }
                    return;
                }
                return;
            }
            case 2: {
                boolean bool = (boolean) obj;
                HomeColumnFragment c = fragment;
                NullChecks.checkNotNullParameter(c, "this$0");
                WelderexLogApi.INSTANCE.error(c.getLogTag(), "SharedVM:homeSpecialStudyDataUpdate:" + bool);
                if (bool) {
                    HomeModelViewModel homeModelViewModel = c.getHomeModelViewModel();
                    BaseQuickAdapter baseQuickAdapter = c.columnAdapter;
                    homeModelViewModel.updateStudyProgress(baseQuickAdapter != null ? baseQuickAdapter.getData() : null);
                    LookupViewModel appScopeModel = c.appScopeModel;
                    MutableLiveData<Boolean> mutableLiveData = null;
                    if (appScopeModel != null) {
                        mutableLiveData = appScopeModel.errorState;
                    }
                    if (mutableLiveData != null) {
                        mutableLiveData.setValue(false);
                    }
                    return;
                }
                return;
            }
            case 3: {
                boolean bool = (boolean) obj;
                WelderexLogApi.INSTANCE.error(fragment.getLogTag(), "SharedVM:homeImageViewUpdate:" + bool);
                if (bool) {
                    ((SceneImageViewModel) fragment.sceneImageViewModelLazy.getValue()).loadTodayShowImageInfo();
                    LookupViewModel appScopeModel = fragment.appScopeModel;
                    MutableLiveData<Boolean> mutableLiveData = null;
                    if (appScopeModel != null) {
                        mutableLiveData = appScopeModel.errorState;
                    }
                    if (mutableLiveData != null) {
                        mutableLiveData.setValue(false);
                    }
                    return;
                }
                return;
            }
            case 4: {
                // The map's values become the unit infos of the memorize column, and its keys are
                // ignored.
                HashMap hashMap = (HashMap) obj;
                HomeColumnFragment c = fragment;
                MultiItemEntity multiItemEntity = null;
                BaseQuickAdapter baseQuickAdapter = c.columnAdapter;
                List data;
                if (baseQuickAdapter != null && (data = baseQuickAdapter.getData()) != null) {
                    // Find the column with category 3
                    for (Object item : data) {
                        MultiItemEntity data2 = (MultiItemEntity) item;
                        HomeModuleColumnBean fastColumnBean = data2 instanceof HomeModuleColumnBean ? (HomeModuleColumnBean) data2 : null;
                        Integer category;
                        // A column with a null category counts as 0, and items that are not
                        // columns are passed over. The first column with category 3 wins.
                        int categoryValue = (fastColumnBean != null && (category = fastColumnBean.getCategory()) != null) ? category : 0;
                        if (categoryValue == 3) {
                            multiItemEntity = data2;
                            break;
                        }
                    }
                }
                HomeModuleColumnBean fastColumnBean = multiItemEntity instanceof HomeModuleColumnBean ? (HomeModuleColumnBean) multiItemEntity : null;
                if (fastColumnBean != null) {
                    // A fresh HomeModuleMemorizeBean replaces any earlier one, so the previous
                    // unit infos are dropped before the new ones are set.
                    fastColumnBean.setMemorizeBean(new HomeModuleMemorizeBean());
                }
                HomeModuleMemorizeBean memorizeBean = fastColumnBean != null ? fastColumnBean.getMemorizeBean() : null;
                if (memorizeBean != null) {
                    Collection collectionValues = hashMap.values();
                    NullChecks.checkNotNullExpressionValue(collectionValues, "<get-values>(...)");
                    // The list is built from the map values through two kotlin.collections.d
                    // helpers. hashMap must be non-null whenever a matching column exists.
                    List unitInfos = kotlin.collections.d.z0(kotlin.collections.d.H((Iterable) collectionValues));
                    memorizeBean.setUnitInfos(unitInfos);
                }

                BaseQuickAdapter baseQuickAdapter2 = c.columnAdapter;
                if (baseQuickAdapter2 != null) {
                    List data3 = baseQuickAdapter2.getData();
                    if (data3 != null) {
                        // With no matching column, multiItemEntity is null and indexOf searches
                        // for null. That gives -1 unless the list holds a null item.
                        int position = data3.indexOf(multiItemEntity);
                        // Clearing the item animator makes the row change without RecyclerView's
                        // change animation. The animator stays cleared for later updates.
                        c.getRecyclerView().setItemAnimator(null);
                        RecyclerView.Adapter recyclerViewAdapter = c.columnAdapter;
                        if (recyclerViewAdapter != null) {
                            recyclerViewAdapter.notifyItemChanged(position);
                        }
                    }
                }
                return;
            }
            case 5: {
                HashMap hashMap = (HashMap) obj;
                HomeColumnFragment c = fragment;
                NullChecks.checkNotNullParameter(c, "this$0");
                BaseQuickAdapter baseQuickAdapter = c.columnAdapter;
                int completedCount = 0;
                MultiItemEntity multiItemEntity = null;
                List data;
                if (baseQuickAdapter != null && (data = baseQuickAdapter.getData()) != null) {
                    // Find the title with category 1
                    for (Object item : data) {
                        MultiItemEntity data2 = (MultiItemEntity) item;
                        HomeModuleTitleBean titleBean = data2 instanceof HomeModuleTitleBean ? (HomeModuleTitleBean) data2 : null;
                        Integer category;
                        int categoryValue = (titleBean != null && (category = titleBean.getCategory()) != null) ? category : 0;
                        // As in case 4, a null category counts as 0, and the first title with
                        // category 1 is the row that gets redrawn.
                        if (categoryValue == 1) {
                            multiItemEntity = data2;
                            break;
                        }
                    }
                }
                BaseQuickAdapter baseQuickAdapter2 = c.columnAdapter;
                if (baseQuickAdapter2 != null) {
                    List data3 = baseQuickAdapter2.getData();
                    if (data3 != null) {
                        int position = data3.indexOf(multiItemEntity);
                        c.getRecyclerView().setItemAnimator(null);
                        HomeColumnAdapter homeColumnAdapter = c.columnAdapter;
                        if (homeColumnAdapter != null && hashMap != null) {
                            // Counts entries whose value is true. For example, 3 true out of 4
                            // entries gives studyProgress 75. An empty map gives 0.
                            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                                // A null value in the map throws NullPointerException when
                                // unboxed.
                                if ((Boolean) entry.getValue()) {
                                    completedCount++;
                                }
                            }
                            // Share of completed entries in percent
                            homeColumnAdapter.studyProgress = hashMap.isEmpty() ? 0f : (float) completedCount / hashMap.size() * 100;
                            homeColumnAdapter.notifyItemChanged(position);
                            HomeStudyColumnsAdapter studyColumnsAdapter = homeColumnAdapter.studyColumnsAdapter;
                            if (studyColumnsAdapter != null) {
                                HashMap oldStateMap = studyColumnsAdapter.studyStateMap;
                                // Clearing the previous map in place also empties it for any other
                                // code still holding it. The identity check skips the clear when
                                // the same map object arrives again, since clearing it would wipe
                                // the data just received.
                                if (oldStateMap != null && oldStateMap != hashMap) {
                                    oldStateMap.clear();
                                }
                                studyColumnsAdapter.studyStateMap = hashMap;
                                // The whole nested list is redrawn, because the state of any entry
                                // may have changed.
                                studyColumnsAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                return;
            }
            case 6: {
                HashMap hashMap = (HashMap) obj;
                HomeColumnFragment c = fragment;
                NullChecks.checkNotNullParameter(c, "this$0");
                // The animator is cleared even when there is no adapter or map and nothing gets
                // redrawn.
                c.getRecyclerView().setItemAnimator(null);
                HomeColumnAdapter homeColumnAdapter = c.columnAdapter;
                if (homeColumnAdapter != null && hashMap != null) {
                    HomeSpecialColumnsAdapter specialColumnsAdapter = homeColumnAdapter.specialColumnsAdapter;
                    if (specialColumnsAdapter != null) {
                        // The map object itself is stored, so later changes to it show up on the
                        // next redraw.
                        specialColumnsAdapter.progressByDtype = hashMap;
                        specialColumnsAdapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            default: {
                // Any eventType outside 0 to 6 lands here. A null info is stored as given.
                WordDiscriminationInfo wordDiscriminationInfo = (WordDiscriminationInfo) obj;
                HomeColumnFragment c = fragment;
                c.getRecyclerView().setItemAnimator(null);
                HomeColumnAdapter homeColumnAdapter = c.columnAdapter;
                if (homeColumnAdapter != null) {
                    HomeSpecialColumnsAdapter specialColumnsAdapter = homeColumnAdapter.specialColumnsAdapter;
                    if (specialColumnsAdapter != null) {
                        specialColumnsAdapter.discriminationInfo = wordDiscriminationInfo;
                        specialColumnsAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
