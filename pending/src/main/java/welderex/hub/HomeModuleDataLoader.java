package welderex.hub;

import cn.telleto.android.digitize.pojo.HomeModuleInfo;
import cn.telleto.android.digitize.utils.HardWareConfigData;

import com.google.gson.Gson;
import com.welderex.framework.api.WelderexAppEnvApi;
import com.welderex.framework.api.WelderexAppModuleApi;
import com.welderex.framework.api.WelderexAppStringApi;
import com.welderex.framework.repo.db.impl.KeyValueStore;
import com.welderex.framework.repo.db.impl.StoreHolder;
import com.welderex.framework.repo.io.api.FontRepository;
import com.welderex.framework.repo.module.api.PriceCache;
import com.welderex.log.api.WelderexLogApi;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.Result;

/**
 * Decides whether the home structure falls back to preview data.
 */
public abstract class HomeModuleDataLoader {

    /**
     * Returns true when the preview structure was installed. Returns false when offline, or when
     * stored user modules differ from every default set.
     */
    public static boolean resetHomeStructIfEmpty() {
        LazyRef configRef = HardWareConfigData.INSTANCE;
        final boolean network = ConnectivityUtils.isNetworkAvailable();
        boolean result;
        // When offline, nothing is read or reset.
        if (!network) {
            result = false;
        } else {
            WelderexAppModuleApi.Companion companion = WelderexAppModuleApi.Companion;
            LazyRef priceCache = PriceCache.INSTANCE;
            final LinkedHashMap map = new LinkedHashMap<>();
            final long time = System.currentTimeMillis();
            // The gtype id string is used for the key-list domain and the log. Each item read
            // recomputes it.
            final String string = String.valueOf(WelderexAppEnvApi.Companion.getGtypeId());

            Object loadResult;
            try {
                // The "user_lesson" entry lists module keys, and each key names its own stored
                // JSON entry.
                String domain = AppDomains.getDomain(string);
                KeyValueStore kVStore = StoreHolder.store;
                byte[] bytes = KeyValueStore.read(domain, "user_lesson");
                String s;
                if (bytes == null) {
                    s = null;
                } else {
                    s = WelderexAppStringApi.Companion.getSafeString(bytes);
                }
                UnitValue unit = UnitValue.INSTANCE;
                if (s != null && s.length() != 0) {
                    for (String s6 : (List<String>) StringListUtils.parseList(s)) {
                        LazyRef priceCache3 = PriceCache.INSTANCE;

                        HomeModuleInfo.HomeModuleIntroInfo homeModuleIntroInfo = null;
                        Object obj3;
                        // Each item has its own try. A read or parse failure is logged and skips
                        // only that item, and the loop goes on.
                        try {
                            String gtypeId = String.valueOf(WelderexAppEnvApi.Companion.getGtypeId());
                            String itemDomain = AppDomains.getDomain(gtypeId);
                            KeyValueStore itemStore = StoreHolder.store;
                            byte[] itemBytes = KeyValueStore.read(itemDomain, s6);
                            String json;
                            if (itemBytes == null) {
                                json = null;
                            } else {
                                json = WelderexAppStringApi.Companion.getSafeString(itemBytes);
                            }
                            WelderexLogApi.INSTANCE.debug(AppDomains.getLogTag(),
                                    "getAppModuleInfo() gtypeId=" + gtypeId + " " + s6 + "->" + json);
                            // Missing or empty JSON leaves the item out of the map.
                            if (json != null && json.length() != 0) {
                                LazyRef fontRepository = FontRepository.INSTANCE;
                                AppHolder.getInstance();
                                homeModuleIntroInfo = new Gson().fromJson(json, HomeModuleInfo.HomeModuleIntroInfo.class);
                            }
                            obj3 = Result.constructor_impl(unit);
                        } catch (final Throwable t2) {
                            obj3 = Result.constructor_impl(kotlin.b.a(t2));
                        }

                        final Throwable exceptionOrNull_impl2 = Result.exceptionOrNull_impl(obj3);
                        if (exceptionOrNull_impl2 != null) {
                            final WelderexLogApi instance4 = WelderexLogApi.INSTANCE;
                            final LazyRef instance5 = PriceCache.INSTANCE;
                            instance4.exception(AppDomains.getLogTag(), exceptionOrNull_impl2);
                        }

                        if (homeModuleIntroInfo != null) {
                            // The LinkedHashMap keeps the order of the stored list. A repeated key
                            // keeps its first position and takes the later value.
                            map.put(s6, homeModuleIntroInfo);
                        }
                    }
                }
                loadResult = Result.constructor_impl(unit);
            } catch (final Throwable t) {
                loadResult = Result.constructor_impl(kotlin.b.a(t));
            }

            Throwable exceptionOrNull_impl = Result.exceptionOrNull_impl(loadResult);
            if (exceptionOrNull_impl != null) {
                final WelderexLogApi instance3 = WelderexLogApi.INSTANCE;
                final LazyRef priceCache2 = PriceCache.INSTANCE;
                instance3.exception(AppDomains.getLogTag(), exceptionOrNull_impl);
            }

            final WelderexLogApi instance2 = WelderexLogApi.INSTANCE;
            StringBuilder anObject68 = new StringBuilder();
            anObject68.append("getHomeModulesUserDataMap() gtypeId=");
            anObject68.append(string);
            anObject68.append(" dtypes=");
            anObject68.append(map.keySet());
            anObject68.append(" time=");
            anObject68.append(System.currentTimeMillis() - time);
            // The debug line reports the collected keys and the elapsed milliseconds.
            instance2.dLog(anObject68.toString());

            final Set keys = map.keySet();
            final List allDtypes = kotlin.collections.d.x0((Iterable) keys);
            // Without user data, or with only one of the default sets, fall back to the preview structure
            if (!allDtypes.isEmpty() && !allDtypes.equals(DefaultDtypeSets.first) && !allDtypes.equals(DefaultDtypeSets.second) && !allDtypes.equals(DefaultDtypeSets.third)) {
                result = false;
            } else {
                // Removes the "lesson" entry for the current domain, then installs the preview
                // structure.
                final StabilityKey instance6 = StabilityKey.INSTANCE;
                final LazyRef priceCache4 = PriceCache.INSTANCE;
                instance6.remove(AppDomains.getDomain(String.valueOf(WelderexAppEnvApi.Companion.getGtypeId())), "lesson");
                WelderexAppModuleApi.Companion companion1 = WelderexAppModuleApi.Companion;
                String[] previewKeys = PreviewKeys.VALUES;
                companion1.initHomeStructPreviewData(QuestionTagUtils.buildCategoryTriples());
                result = true;
            }
        }

        return result;
    }
}
