/*
 * Builds the home screen's module layout from per-environment key-value storage and picks a
 * fragment for each module dtype. loadUserStructData reads a "lesson" JSON object that maps each
 * module type to its dtype array, and a "user_lesson" list of the user's dtypes. For each module
 * type it collects the stored intro info of the user's dtypes that belong to that type, keeping
 * the module types in storage order. isSameModuleMap compares two such maps by their keys and by
 * the dtype sequence under each key. createFragmentByType2 turns one dtype into a fragment and
 * reads moduleInfoMap when the dtype has no fixed fragment.
 */
package welderex.hub;

import androidx.lifecycle.MutableLiveData;

import cn.telleto.android.digitize.module.base.BaseViewModel;
import cn.telleto.android.digitize.module.home.fragment.DailyDiscriminationFragment;
import cn.telleto.android.digitize.module.home.fragment.DailyImageFragment;
import cn.telleto.android.digitize.module.home.fragment.DailyWordsFragment;
import cn.telleto.android.digitize.module.home.fragment.HomeStudyMissionFragment;
import cn.telleto.android.digitize.module.home.fragment.SpecialColumnFragment;
import cn.telleto.android.digitize.module.home.fragment.WeeklyCoursesFragment;
import cn.telleto.android.digitize.pojo.HomeModuleInfo;

import com.google.gson.Gson;
import com.welderex.framework.api.WelderexAppEnvApi;
import com.welderex.framework.api.WelderexAppStringApi;
import com.welderex.framework.base.AppBaseFragment;
import com.welderex.framework.repo.db.impl.KeyValueStore;
import com.welderex.log.api.WelderexLogApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页模块相关 viewmodel
 */
public final class HomeModuleViewModel extends BaseViewModel {
    public final MutableLiveData moduleLiveData = new MutableLiveData();

    /**
     * Refers to the same LiveData instance as moduleLiveData, so a value set through either field
     * is seen through both.
     */
    public final MutableLiveData moduleData = moduleLiveData;

    /**
     * Read by createFragmentByType2 with a dtype as key; the category of the intro info found
     * there chooses the fragment for dtypes with no fixed mapping.
     */
    public final HashMap moduleInfoMap = new HashMap();

    public LinkedHashMap cachedModules;

    /**
     * Returns an ordered map from module type to a list of intro infos. It is empty when the
     * module types, the lesson data or the user dtypes are missing, or when an exception is thrown
     * before the first type is added. The outer catch keeps any types that were added before the
     * exception.
     */
    public static final LinkedHashMap loadUserStructData(HomeModuleViewModel viewModel) {
        LinkedHashMap result = new LinkedHashMap();
        // Used only to log how long the whole load took, in milliseconds.
        long startTime = System.currentTimeMillis();
        String gtypeId = String.valueOf(WelderexAppEnvApi.Companion.getGtypeId());
        try {
            ArrayList moduleTypes = ModuleStorage.getModuleTypes();
            // With a null or empty module type list, nothing is read and the result stays empty.
            if (moduleTypes != null && !moduleTypes.isEmpty()) {
                byte[] lessonBytes = KeyValueStore.read(ModuleStorage.getDomain(gtypeId), "lesson");
                String lessonData = lessonBytes == null ? null : WelderexAppStringApi.Companion.getSafeString(lessonBytes);
                byte[] userLessonBytes = KeyValueStore.read(ModuleStorage.getDomain(gtypeId), "user_lesson");
                String userLessonData = userLessonBytes == null ? null : WelderexAppStringApi.Companion.getSafeString(userLessonBytes);
                // An empty or missing user_lesson value leaves userDtypes null, which sends the
                // method down the logging branch below.
                List userDtypes = userLessonData != null && userLessonData.length() != 0
                        ? StringListParser.parse(userLessonData) : null;
                // Both the lesson JSON and a non-empty user dtype list are needed; when either is
                // missing the result stays empty apart from the optional filter at the end.
                if (lessonData == null || lessonData.length() == 0 || userDtypes == null || userDtypes.isEmpty()) {
                    WelderexLogApi.INSTANCE.eLog("getHomeModuleUserStructData() gtypeId=" + gtypeId
                            + " originalLessonData=" + lessonData + " or userDtypes=" + userLessonData + " is isNullOrEmpty");
                } else {
                    // A malformed lesson string throws here before any type is added, so the outer
                    // catch returns an empty map.
                    JSONObject lessonJson = new JSONObject(lessonData);
                    // The result keeps module types in the order of moduleTypes because it is a
                    // LinkedHashMap.
                    for (Object typeObj : moduleTypes) {
                        String moduleType = (String) typeObj;
                        // optJSONArray gives null when the type is absent or not an array; such
                        // types, and types with an empty array, are never put in the result.
                        JSONArray dtypeArray = lessonJson.optJSONArray(moduleType);
                        ArrayList moduleDtypes = dtypeArray != null ? JsonArrays.toList(dtypeArray) : null;
                        if (moduleDtypes == null || moduleDtypes.isEmpty()) {
                            continue;
                        }

                        ArrayList infos = new ArrayList();
                        // The loop walks the user's dtypes, not the module's, so the infos follow
                        // the user's order. For example, module dtypes ["103","112"] and user
                        // dtypes ["112","253","103"] yield the infos for 112 and then 103.
                        for (Object dtypeObj : userDtypes) {
                            String dtype = (String) dtypeObj;
                            if (!moduleDtypes.contains(dtype)) {
                                continue;
                            }

                            // Each module's intro info is stored under its dtype; a failed read only skips that module
                            HomeModuleInfo.HomeModuleIntroInfo info = null;
                            try {
                                String currentGtypeId = String.valueOf(WelderexAppEnvApi.Companion.getGtypeId());
                                byte[] infoBytes = KeyValueStore.read(ModuleStorage.getDomain(currentGtypeId), dtype);
                                String infoJson = infoBytes == null ? null : WelderexAppStringApi.Companion.getSafeString(infoBytes);
                                WelderexLogApi.INSTANCE.debug(ModuleStorage.getTag(),
                                        "getAppModuleInfo() gtypeId=" + currentGtypeId + ' ' + dtype + "->" + infoJson);
                                // A null or empty stored value leaves info null, so that dtype is
                                // skipped silently.
                                if (infoJson != null && infoJson.length() != 0) {
                                    GsonProvider.get();
                                    info = new Gson().fromJson(infoJson, HomeModuleInfo.HomeModuleIntroInfo.class);
                                }
                            } catch (Throwable e) {
                                WelderexLogApi.INSTANCE.exception(ModuleStorage.getTag(), e);
                            }
                            if (info != null) {
                                infos.add(info);
                            }
                        }
                        // The type is added even when no user dtype matched, mapping it to an
                        // empty list, unless the filter below removes it.
                        result.put(moduleType, infos);
                    }
                }
            }
        } catch (Throwable e) {
            WelderexLogApi.INSTANCE.exception(ModuleStorage.getTag(), e);
        }

        WelderexLogApi.INSTANCE.dLog("getHomeModuleUserStructData() gtypeId=" + gtypeId + " moduleTypes="
                + result.keySet() + " time=" + (System.currentTimeMillis() - startTime));

        // The filter runs only when HomeModuleGate is active. Otherwise, entries with dtype 115
        // and empty lists stay in the result. For example, {"A":[103,115],"B":[115]} becomes
        // {"A":[103]}.
        if (HomeModuleGate.isActive()) {
            // Drop modules with dtype 115 and any type left without modules
            LinkedHashMap filtered = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) result.entrySet()) {
                String key = (String) entry.getKey();
                List infos = (List) entry.getValue();
                ArrayList kept = new ArrayList();
                for (Object item : infos) {
                    if (!NullChecks.areEqual(((HomeModuleInfo.HomeModuleIntroInfo) item).getDtype(), "115")) {
                        kept.add(item);
                    }
                }
                if (!kept.isEmpty()) {
                    filtered.put(key, kept);
                }
            }

            result = filtered;
        }

        return result;
    }

    /**
     * Returns false when otherMap is null and true when both arguments are the same instance.
     * Otherwise the maps must match in size and keys, and under each key the lists must have equal
     * length and the same dtype at every position. Fields of the intro info other than dtype are
     * ignored. map must be non-null whenever it is not the same instance as otherMap.
     */
    public static final boolean isSameModuleMap(HomeModuleViewModel viewModel, LinkedHashMap map, LinkedHashMap otherMap) {
        boolean same;
        boolean allMatch;
        check:
        {
            if (otherMap != null) {
                if (map != otherMap) {
                    // Returns early on a size difference, before any key lists are built.
                    if (map.size() != otherMap.size()) {
                        return false;
                    }

                    Set<String> keys = map.keySet();
                    List keyList = kotlin.collections.d.x0((Iterable) keys);
                    keys = otherMap.keySet();
                    List otherKeyList = kotlin.collections.d.x0((Iterable) keys);
                    if (!NullChecks.areEqual(keyList, otherKeyList)) {
                        return false;
                    }

                    if (!map.isEmpty()) {
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            String key = (String) entry.getKey();
                            List infos = (List) entry.getValue();
                            List otherInfos = (List) otherMap.get(key);
                            // A key missing from otherMap, or lists of different lengths under the
                            // same key, makes the maps differ.
                            if (otherInfos == null || infos.size() != otherInfos.size()) {
                                return false;
                            }

                            List pairs = kotlin.collections.d.E0((Iterable) infos, (Iterable) otherInfos);
                            if (!pairs.isEmpty()) {
                                Iterator iterator = pairs.iterator();

                                while (true) {
                                    if (iterator.hasNext()) {
                                        Pair pair = (Pair) iterator.next();
                                        HomeModuleInfo.HomeModuleIntroInfo info = (HomeModuleInfo.HomeModuleIntroInfo) pair.component1();
                                        HomeModuleInfo.HomeModuleIntroInfo otherInfo = (HomeModuleInfo.HomeModuleIntroInfo) pair.component2();
                                        // Each pair is compared only by dtype; the first mismatch
                                        // ends the scan with allMatch false.
                                        if (NullChecks.areEqual(info.getDtype(), otherInfo.getDtype())) {
                                            continue;
                                        }

                                        allMatch = false;
                                        break;
                                    }

                                    allMatch = true;
                                    break;
                                }

                                if (!allMatch) {
                                    return false;
                                }
                            }
                        }
                    }
                }

                // Reached when otherMap is non-null and no difference was found, which includes
                // the same-instance case and two empty maps.
                same = true;
                break check;
            }

            // Reached only when otherMap is null.
            same = false;
        }

        return same;
    }

    /**
     * Dtypes 103, 104, 112 and 253 get their own fragment classes, while 111, 113 and 115 share
     * DailyUsageFragments.newInstance with the dtype passed on. Any other dtype uses the category
     * found in moduleInfoMap: "2" gives WeeklyCoursesFragment and "3" gives SpecialColumnFragment.
     * A dtype with no map entry, or with another category, returns null. For example, dtype "120"
     * with category "2" gives a WeeklyCoursesFragment.
     */
    public final AppBaseFragment createFragmentByType2(String dtype) {
        AppBaseFragment fragObj;
        switch (dtype) {
            case "103":
                fragObj = new DailyImageFragment();
                break;
            case "104":
                fragObj = new DailyDiscriminationFragment();
                break;
            case "111":
                fragObj = DailyUsageFragments.newInstance(dtype);
                break;
            case "112":
                fragObj = new DailyWordsFragment();
                break;
            case "113":
                fragObj = DailyUsageFragments.newInstance(dtype);
                break;
            case "115":
                fragObj = DailyUsageFragments.newInstance(dtype);
                break;
            case "253":
                fragObj = new HomeStudyMissionFragment();
                break;
            default:
                HomeModuleInfo.HomeModuleIntroInfo info = (HomeModuleInfo.HomeModuleIntroInfo) this.moduleInfoMap.get(dtype);
                String category = info != null ? info.getCategory() : null;
                if (NullChecks.areEqual(category, "2")) {
                    fragObj = new WeeklyCoursesFragment();
                } else if (NullChecks.areEqual(category, "3")) {
                    fragObj = new SpecialColumnFragment();
                } else {
                    fragObj = null;
                }
                break;
        }

        // moduleInfoMap is read again so the log shows the category for fixed dtypes as well, even
        // though those dtypes never use it.
        HomeModuleInfo.HomeModuleIntroInfo loggedInfo = (HomeModuleInfo.HomeModuleIntroInfo) this.moduleInfoMap.get(dtype);
        WelderexLogApi.INSTANCE.debug(BaseViewModel.TAG, "createFragmentByType() dtype=" + dtype + " category="
                + (loggedInfo != null ? loggedInfo.getCategory() : null) + " fragment=" + fragObj);
        return fragObj;
    }
}
