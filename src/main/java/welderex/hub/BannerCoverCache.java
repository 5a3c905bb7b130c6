/*
 * Maps home-page content keys to banner drawable resource ids and cover strings, caching both in
 * static state shared by all threads. Drawable ids come from trying alias names from a fixed
 * table, then a banner_ prefixed name, against the app's resources, and each key's result is kept
 * in drawableIdCache. Cover strings come from a bundled JSON asset that is read once on the first
 * getCover call and kept in coverMap. Blank or null keys short-circuit in both lookups.
 */
package welderex.hub;

import android.content.Context;

import com.welderex.framework.api.WelderexAppFileApi;
import com.welderex.framework.base.AppBaseApplication;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.Result;

import org.json.JSONObject;

public final class BannerCoverCache {
    /**
     * Written only after coverMap, so a reader that sees true also sees the loaded map.
     */
    public static volatile boolean coverLoaded;
    public static final BannerCoverCache INSTANCE = new BannerCoverCache();
    /**
     * Holds the id found per trimmed key, including 0 for keys with no matching drawable, so a
     * miss is not looked up again.
     */
    public static final ConcurrentHashMap<String, Integer> drawableIdCache = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, String> resolvedCache = new ConcurrentHashMap<>();
    /**
     * Starts empty and is replaced once by the asset contents; it is volatile so the new map is
     * seen without taking the lock.
     */
    public static volatile Map<String, String> coverMap = java.util.Collections.emptyMap();
    /**
     * Maps each key to the ordered drawable names tried before the banner_ fallback; several keys
     * share a fallback name such as banner_ksgpht100.
     */
    public static final Object bannerAliases;
    /**
     * Maps numeric id strings to tab and detail banner names, built the same way as bannerAliases.
     */
    public static final Object tabBannerAliases;

    static {
        // Each pair's list is tried in order, so the first name is preferred when both drawables
        // exist.
        List<String> spwkAliases = StringHasher.listOf(new String[]{"banner_spwk", "banner_lwddspwk"});
        Pair spwkPair = new Pair("spwk", spwkAliases);
        List<String> yffxAliases = StringHasher.listOf(new String[]{"banner_yffx", "banner_azyfdq"});
        Pair yffxPair = new Pair("yffx", yffxAliases);
        List<String> ksgphtAliases = StringHasher.listOf(new String[]{"banner_ksgpht", "banner_ksgpht100"});
        Pair ksgphtPair = new Pair("ksgpht", ksgphtAliases);
        List<String> ksgphtjcAliases = StringHasher.listOf(new String[]{"banner_ksgphtjc", "banner_ksgpht100"});
        Pair ksgphtjcPair = new Pair("ksgphtjc", ksgphtjcAliases);
        List<String> ksgphtjjAliases = StringHasher.listOf(new String[]{"banner_ksgphtjj", "banner_ksgpht100"});
        Pair ksgphtjjPair = new Pair("ksgphtjj", ksgphtjjAliases);
        List<String> cgczsjdcAliases = StringHasher.listOf(new String[]{"banner_cgczsjdc", "banner_cgczsjdc200"});
        Pair cgczsjdcPair = new Pair("cgczsjdc", cgczsjdcAliases);
        List<String> cgczsjdcjcAliases = StringHasher.listOf(new String[]{"banner_cgczsjdcjc", "banner_cgczsjdc200"});
        Pair cgczsjdcjcPair = new Pair("cgczsjdcjc", cgczsjdcjcAliases);
        List<String> cgczsjdcjjAliases = StringHasher.listOf(new String[]{"banner_cgczsjdcjj", "banner_cgczsjdc200"});
        Pair cgczsjdcjjPair = new Pair("cgczsjdcjj", cgczsjdcjjAliases);
        List<String> yyyjszgnewAliases = StringHasher.listOf(new String[]{"banner_yyyjszgnew", "banner_yyyjszgcourse"});
        Pair yyyjszgnewPair = new Pair("yyyjszgnew", yyyjszgnewAliases);
        List<String> ssbysshsmsjdkAliases = StringHasher.listOf(new String[]{"banner_ssbysshsmsjdk", "banner_ssbysshsmsjdk"});
        Pair ssbysshsmsjdkPair = new Pair("ssbysshsmsjdk", ssbysshsmsjdkAliases);
        List<String> syyyyfjjkAliases = StringHasher.listOf(new String[]{"banner_syyyyfjjk", "banner_syyyyfjjk"});
        Pair syyyyfjjkPair = new Pair("syyyyfjjk", syyyyfjjkAliases);
        List<String> ybkAliases = StringHasher.listOf(new String[]{"banner_ybk", "ybk_cover"});
        Pair ybkPair = new Pair("ybk", ybkAliases);
        List<String> wyyynldjcpAliases = StringHasher.listOf(new String[]{"banner_wyyynldjcp", "banner_wyyynldjcp"});
        bannerAliases = kotlin.collections.MapsKt.mapOf(spwkPair, yffxPair, ksgphtPair, ksgphtjcPair, ksgphtjjPair, cgczsjdcPair, cgczsjdcjcPair, cgczsjdcjjPair, yyyjszgnewPair, ssbysshsmsjdkPair, syyyyfjjkPair, ybkPair, new Pair("wyyynldjcp", wyyynldjcpAliases));
        List<String> ksgphtjcTabAliases = StringHasher.listOf(new String[]{"banner_ksgphtjc_tabs", "banner_ksgphtjc_detail"});
        // Tab keys are numeric ids rather than the short codes used in bannerAliases.
        Pair ksgphtjcTabPair = new Pair("5336", ksgphtjcTabAliases);
        List<String> ksgphtjjTabAliases = StringHasher.listOf(new String[]{"banner_ksgphtjj_tabs", "banner_ksgphtjj_detail"});
        Pair ksgphtjjTabPair = new Pair("5337", ksgphtjjTabAliases);
        List<String> cgczsjdcjcTabAliases = StringHasher.listOf(new String[]{"banner_cgczsjdcjc_tabs", "banner_cgczsjdcjc_detail"});
        Pair cgczsjdcjcTabPair = new Pair("5338", cgczsjdcjcTabAliases);
        List<String> cgczsjdcjjTabAliases = StringHasher.listOf(new String[]{"banner_cgczsjdcjj_tabs", "banner_cgczsjdcjj_detail"});
        Pair cgczsjdcjjTabPair = new Pair("5339", cgczsjdcjjTabAliases);
        List<String> spwkTabAliases = StringHasher.listOf(new String[]{"banner_spwk_tabs", "banner_lwddspwk_detail"});
        tabBannerAliases = kotlin.collections.MapsKt.mapOf(ksgphtjcTabPair, ksgphtjjTabPair, cgczsjdcjcTabPair, cgczsjdcjjTabPair, new Pair("5031", spwkTabAliases));
    }

    /**
     * For "spwk" the candidates are banner_spwk and banner_lwddspwk; the banner_spwk fallback is
     * already present and the LinkedHashSet drops it, so there are at most two lookups. An unknown
     * key such as "abc" tries only banner_abc.
     */
    public static int resolveBannerDrawable(String str) {
        // Keys are trimmed before lookup and caching, so " ybk " and "ybk" share one cache entry.
        String trimmedKey = str != null ? kotlin.text.StringsKt.trim((CharSequence) str).toString() : null;
        if (trimmedKey == null) {
            trimmedKey = "";
        }
        if (trimmedKey.length() == 0) {
            return 0;
        }
        Object maybeExisting = drawableIdCache.get(trimmedKey);
        if (maybeExisting == null) {
            LinkedHashSet<String> candidates = new LinkedHashSet<>();
            List aliasList = (List) ((Map) bannerAliases).get(trimmedKey);
            if (aliasList != null) {
                candidates.addAll(aliasList);
            }
            String aliasName = "banner_" + trimmedKey;
            candidates.add(aliasName);
            int resolved = 0;
            // First candidate name that exists as a drawable wins
            for (String candidate : candidates) {
                NullChecks.checkNotNull(candidate);
                AppBaseApplication.Companion.getClass();
                Context context = AppContextHolder.getContext();
                // getIdentifier returns 0 when no drawable has that name in the app package, which
                // is why 0 also means not found in the cache.
                int candidateId = context.getResources().getIdentifier(candidate, "drawable", context.getPackageName());
                if (candidateId != 0) {
                    resolved = candidateId;
                    break;
                }
            }
            Integer resolvedBoxed = resolved;
            // putIfAbsent keeps whichever thread stored first, and that value is returned so
            // concurrent callers agree on one id.
            maybeExisting = drawableIdCache.putIfAbsent(trimmedKey, resolvedBoxed);
            if (maybeExisting == null) {
                maybeExisting = resolvedBoxed;
            }
        }
        return ((Number) maybeExisting).intValue();
    }

    /**
     * Reads items.<key>.cover from the asset; keys and covers are trimmed, blank ones are skipped,
     * and the JSON key order is kept.
     */
    public static Map<String, String> loadCoverMap() {
        String jsonText = WelderexAppFileApi.Companion.getAssetFileText("json/home_structure_detailed.json");
        // A missing or empty asset and any parse error both yield an empty map rather than an
        // exception.
        if (jsonText == null || jsonText.length() == 0) {
            return java.util.Collections.emptyMap();
        }
        Object object2;
        try {
            JSONObject root = new JSONObject(jsonText);
            JSONObject items = root.optJSONObject("items");
            Map covers;
            if (items != null) {
                covers = new LinkedHashMap<>();
                Iterator<String> keys = items.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String cKey = key != null ? kotlin.text.StringsKt.trim((CharSequence) key).toString() : null;
                    if (cKey == null) {
                        cKey = "";
                    }
                    if (cKey.length() == 0) {
                        continue;
                    }
                    JSONObject entry = items.optJSONObject(cKey);
                    if (entry != null) {
                        // optString gives an empty string when cover is absent, which the length
                        // check then skips.
                        String coverValue = entry.optString("cover");
                        if (coverValue != null) {
                            String trimmedCover = kotlin.text.StringsKt.trim((CharSequence) coverValue).toString();
                            if (trimmedCover.length() > 0) {
                                covers.put(cKey, trimmedCover);
                            }
                        }
                    }
                }
            } else {
                covers = java.util.Collections.emptyMap();
            }
            object2 = covers;
        } catch (Throwable th) {
            object2 = java.util.Collections.emptyMap();
        }
        return (Map) object2;
    }

    /**
     * Returns null for a blank key or for one absent from the cover map.
     */
    public static String getCover(String str) {
        String trimmedKey = str != null ? kotlin.text.StringsKt.trim((CharSequence) str).toString() : null;
        if (trimmedKey == null) {
            trimmedKey = "";
        }
        if (trimmedKey.length() == 0) {
            return null;
        }
        // Double-checked load under the INSTANCE lock; a failed load still sets the flag, so the
        // asset is not read again.
        if (!coverLoaded) {
            synchronized (INSTANCE) {
                if (!coverLoaded) {
                    BannerCoverCache.coverMap = BannerCoverCache.loadCoverMap();
                    BannerCoverCache.coverLoaded = true;
                }
            }
        }
        Object result = coverMap.get(trimmedKey);
        return (String) result;
    }
}
