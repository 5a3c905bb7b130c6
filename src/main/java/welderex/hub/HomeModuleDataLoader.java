/*
 * Checks whether the user's saved home module list is empty or equal to a built-in default, and in
 * that case installs preview data instead. resetHomeStructIfEmpty gives up without a network.
 * Otherwise it reads the module keys saved under user_lesson for the current gtype id and parses
 * each key's JSON into a HomeModuleIntroInfo with Gson, keeping them in insertion order. It then
 * compares the ordered keys with the second list of each PreviewDataFactory triple. If there are
 * no keys, or they equal one of those lists, it removes the stored lesson entry and seeds the
 * preview structure.
 */
package welderex.hub;

import cn.telleto.android.digitize.pojo.HomeModuleInfo;

import com.google.gson.Gson;
import com.welderex.framework.api.WelderexAppEnvApi;
import com.welderex.framework.api.WelderexAppModuleApi;
import com.welderex.framework.api.WelderexAppStringApi;
import com.welderex.framework.repo.db.impl.KeyValueStore;
import com.welderex.log.api.WelderexLogApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.Triple;

public abstract class HomeModuleDataLoader {

    /**
     * Returns true only when the preview structure was installed. False means either no network or
     * saved data that differs from every default set.
     */
    public static boolean resetHomeStructIfEmpty() {
        final boolean network = ConnectivityUtils.isNetworkAvailable();
        boolean result;
        if (!network) {
            result = false;
        } else {
            WelderexAppModuleApi.Companion companion = WelderexAppModuleApi.Companion;
            final LinkedHashMap map = new LinkedHashMap<>();
            final long time = System.currentTimeMillis();
            final String string = String.valueOf(WelderexAppEnvApi.Companion.getGtypeId());

            // Catching Throwable here also swallows Errors. An outer failure is logged, and the
            // map keeps only the modules read before the failure.
            Throwable loadFailure = null;
            try {
                String domain = AppDomains.getDomain(string);
                byte[] bytes = KeyValueStore.read(domain, "user_lesson");
                String s;
                if (bytes == null) {
                    s = null;
                } else {
                    s = WelderexAppStringApi.Companion.getSafeString(bytes);
                }
                // A missing or empty user_lesson value leaves the map empty, which later counts as
                // having no user data.
                if (s != null && s.length() != 0) {
                    for (String moduleKey : StringUtilsKtKt.toStringList(s)) {
                        HomeModuleInfo.HomeModuleIntroInfo homeModuleIntroInfo = null;
                        Throwable itemFailure = null;
                        try {
                            String gtypeId = String.valueOf(WelderexAppEnvApi.Companion.getGtypeId());
                            String itemDomain = AppDomains.getDomain(gtypeId);
                            // Each key names its own entry in the same domain. A missing, empty or
                            // unparsable entry is skipped and does not appear among the dtypes.
                            byte[] itemBytes = KeyValueStore.read(itemDomain, moduleKey);
                            String json;
                            if (itemBytes == null) {
                                json = null;
                            } else {
                                json = WelderexAppStringApi.Companion.getSafeString(itemBytes);
                            }
                            WelderexLogApi.INSTANCE.debug(AppDomains.getLogTag(),
                                    "getAppModuleInfo() gtypeId=" + gtypeId + " " + moduleKey + "->" + json);
                            if (json != null && json.length() != 0) {
                                AppHolder.getInstance();
                                homeModuleIntroInfo = new Gson().fromJson(json, HomeModuleInfo.HomeModuleIntroInfo.class);
                            }
                        } catch (final Throwable t2) {
                            itemFailure = t2;
                        }

                        // A failure on one module is logged and does not stop the loop over the
                        // remaining keys.
                        final Throwable exceptionOrNull_impl2 = itemFailure;
                        if (exceptionOrNull_impl2 != null) {
                            final WelderexLogApi instance4 = WelderexLogApi.INSTANCE;
                            instance4.exception(AppDomains.getLogTag(), exceptionOrNull_impl2);
                        }

                        if (homeModuleIntroInfo != null) {
                            // A key listed twice keeps its first position in the LinkedHashMap but
                            // takes the later value.
                            map.put(moduleKey, homeModuleIntroInfo);
                        }
                    }
                }
            } catch (final Throwable t) {
                loadFailure = t;
            }

            Throwable exceptionOrNull_impl = loadFailure;
            if (exceptionOrNull_impl != null) {
                final WelderexLogApi instance3 = WelderexLogApi.INSTANCE;
                instance3.exception(AppDomains.getLogTag(), exceptionOrNull_impl);
            }

            final WelderexLogApi instance2 = WelderexLogApi.INSTANCE;
            StringBuilder anObject68 = new StringBuilder();
            anObject68.append("getHomeModulesUserDataMap() gtypeId=");
            anObject68.append(string);
            anObject68.append(" dtypes=");
            anObject68.append(map.keySet());
            anObject68.append(" time=");
            // Elapsed milliseconds covering both the key read and the per-module reads.
            anObject68.append(System.currentTimeMillis() - time);
            instance2.dLog(anObject68.toString());

            final Set keys = map.keySet();
            // Order matters, because List.equals compares element by element: keys [a, b] match a
            // default of [a, b] but not one of [b, a].
            final List allDtypes = new ArrayList<>(keys);
            // The default sets are the module orders each home mode starts with.
            List<Triple<String, List<String>, List<String>>> previews = PreviewDataFactory.create();
            boolean isDefaultSet = false;
            for (Triple<String, List<String>, List<String>> preview : previews) {
                // Once any preview matches, isDefaultSet stays true, and the loop still checks the
                // remaining triples.
                if (allDtypes.equals(preview.getSecond())) {
                    isDefaultSet = true;
                }
            }
            // Without user data, or with only one of the default sets, fall back to the preview structure
            if (!allDtypes.isEmpty() && !isDefaultSet) {
                result = false;
            } else {
                final ResourceStore2 instance6 = ResourceStore2.getInstance();
                // The stored "lesson" entry for the current gtype id is removed before the preview
                // data is initialised.
                instance6.remove(AppDomains.getDomain(String.valueOf(WelderexAppEnvApi.Companion.getGtypeId())), "lesson");
                WelderexAppModuleApi.Companion companion1 = WelderexAppModuleApi.Companion;
                companion1.initHomeStructPreviewData(previews);
                result = true;
            }
        }

        return result;
    }
}
