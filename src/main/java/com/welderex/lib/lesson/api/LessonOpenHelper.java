/*
 * Static entry points for the lesson library: grant checks against the shared lesson config,
 * routing a chapter item to the screen for its type, and recording learning progress. State is
 * shared through static fields of LessonGlobals. openModule and openDetailPageByMedia install
 * lessonConfig, and openModule also installs the purchase info and module grant; the check methods
 * and openDetailPage then read that config. The check methods try the requested grant and then the
 * config's extra VIP grants, and on failure they can hand off to the global purchase dialog
 * handler. openDetailPage builds an intent per item type and loads grammar coordinate data from
 * assets on first use for type 7.
 */
package com.welderex.lib.lesson.api;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.welderex.framework.api.WelderexAppAccountApi;
import com.welderex.framework.api.WelderexAppAuthApi;
import com.welderex.framework.api.WelderexAppEnvApi;
import com.welderex.framework.api.WelderexAppFileApi;
import com.welderex.framework.api.WelderexAppLearningApi;
import com.welderex.framework.api.WelderexAppThreadApi;
import com.welderex.framework.base.AppBaseApplication;
import com.welderex.framework.repo.db.pojo.AppOrderInfo;
import com.welderex.framework.repo.io.api.EventLogger;
import com.welderex.framework.repo.media.pojo.AppMediaInfo;
import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity;
import com.welderex.lib.lesson.pojo.LessonChapterInfo;
import com.welderex.lib.lesson.pojo.LessonConfig;
import com.welderex.lib.lesson.repo.media.LessonImageTextActivity;
import com.welderex.lib.lesson.repo.media.LessonPdfShowActivity;
import com.welderex.lib.lesson.repo.media.LessonPhoneticDetailActivity;
import com.welderex.lib.lesson.repo.media.LessonQuizActivity;
import com.welderex.log.api.WelderexLogApi;

import welderex.hub.ActivityViewModelsHelper;
import welderex.hub.ComposerCache;
import welderex.hub.EventLoggerProvider;
import kotlin.jvm.functions.Function0;
import welderex.hub.LessonStrings;
import welderex.hub.LessonVoiceLauncher;
import welderex.hub.ListUtils;
import welderex.hub.NullChecks;
import welderex.hub.PurchaseDialogHandler;
import welderex.hub.PurchaseInfo;
import welderex.hub.Reflection;
import welderex.hub.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LessonOpenHelper {

    /**
     * A null info becomes a null id, which recordLessonLearning ignores, so callers need no null
     * check of their own.
     */
    public static void recordChapterLearning(String dtype, LessonChapterInfo.BaseInfo info) {
        String lessonId = info != null ? info.getId() : null;
        recordLessonLearning(dtype, lessonId);
    }

    /**
     * Adds the id to the in-memory set for the current user and dtype first, then persists the
     * record on a background task. Readers of LessonGlobals.learningRecords therefore see the id
     * before the write finishes.
     */
    public static void recordLessonLearning(String dtype, String lessonId) {
        // Recording happens only when the app type id equals 8027; for every other app type, or a
        // null dtype or id, this is a no-op.
        if (WelderexAppEnvApi.Companion.getAtypeId() != 8027 || dtype == null || lessonId == null) {
            return;
        }

        // Trimming makes " 12 " and "12" the same entry, and an id of only whitespace is dropped
        // by the check below.
        String trimmedId = kotlin.text.StringsKt.trim((CharSequence) lessonId).toString();
        if (trimmedId == null || !(trimmedId.length() > 0)) {
            return;
        }

        ConcurrentHashMap<String, Set<String>> cache = LessonGlobals.learningRecords;
        String key = buildLearningCacheKey(dtype);

        // putIfAbsent settles a race between two threads that both find no set: only one new set
        // is stored, and the loser adopts it, so neither id is lost. The concurrent-map-backed set
        // allows add without outside locking.
        Set<String> idSet = cache.get(key);
        if (idSet == null) {
            idSet = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
            Set<String> existing = cache.putIfAbsent(key, idSet);
            if (existing != null) {
                idSet = existing;
            }
        }
        idSet.add(trimmedId);

        // The trimmed id and the timestamp read inside the task are what get persisted; the two
        // "0" arguments are passed as fixed values.
        WelderexAppThreadApi.Companion.executeTask(() -> {
            // Stored as a learning record of the lesson's dtype; type "3" is the lesson type the
            // other lesson openers in the tree record under.
            WelderexAppLearningApi.Companion.addLearningRecord(dtype, "3", trimmedId, "0", "0",
                    WelderexAppEnvApi.Companion.getTs());
            // The task lambda returns a Kotlin Unit because executeTask takes a Kotlin function
            // type.
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * The key is the trimmed login uid, then "#", then the dtype. For example, uid "u1" and dtype
     * "word" give "u1#word"; a blank uid gives "guest#word", so signed-out records share one
     * bucket per dtype.
     */
    public static String buildLearningCacheKey(String dtype) {
        String uid = kotlin.text.StringsKt.trim((CharSequence) WelderexAppAccountApi.Companion.getCurrentLoginUserUid()).toString();
        if (uid.length() == 0) {
            uid = "guest";
        }
        return Strings.concat(uid, "#", dtype);
    }

    /**
     * Inverts pdfCoordinateData from card id → array whose first element is a page index into page
     * → list of card ids. For example, {"A":[3],"B":[3],"C":[0]} becomes
     * {"3":["A","B"],"0":["C"]}. Returns null until case 7 of openDetailPage has loaded the data
     * from assets.
     */
    public static String buildGrammarMapJson() throws JSONException {
        if (LessonGlobals.pdfCoordinateData == null) {
            return null;
        }

        JSONObject result = new JSONObject();
        JSONObject source = LessonGlobals.pdfCoordinateData;
        NullChecks.checkNotNull(source);

        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String cardId = keys.next();
            JSONArray positions = source.optJSONArray(cardId);
            // Entries whose value is not an array, or is an empty array, contribute nothing.
            if (positions == null || positions.length() < 1) {
                continue;
            }

            // optInt falls back to -1 when the first element is missing or not numeric, so such
            // cards are skipped along with negative pages.
            int pageIndex = positions.optInt(0, -1);
            if (pageIndex < 0) {
                continue;
            }

            String pageKey = String.valueOf(pageIndex);
            // Each page array is created once; later cards on the same page are appended to it in
            // key iteration order.
            if (!result.has(pageKey)) {
                result.put(pageKey, new JSONArray());
            }

            JSONArray pageCards = result.getJSONArray(pageKey);
            pageCards.put(cardId);
        }

        return result.toString();
    }

    /**
     * Type 1 sends the item down the media-play branch of openDetailPage.
     */
    public static LessonChapterInfo.BaseInfo createBaseInfo(String id) {
        NullChecks.checkNotNullParameter(id, "id");
        LessonChapterInfo.BaseInfo modelInfo = new LessonChapterInfo.BaseInfo();
        modelInfo.setId(id);
        modelInfo.setType(1);
        return modelInfo;
    }

    /**
     * Only app type id 8012 gets the first font; every other app type gets the second.
     */
    public static String getFontAssetPath() {
        return WelderexAppEnvApi.Companion.getAtypeId() == 8012 ? "font/wys_ehhe.ttf" : "font/wys_fycd.ttf";
    }

    /**
     * Checks run in order: the given grant (or the config's real grant when none is given), then
     * the config's real grant, then the config's extra VIP grants. A purchase dialog follows on
     * failure. Bits in i2 reset the optional arguments: 2 clears num, 4 clears z2, 8 clears grant
     * and 0x10 drops the callback. For example, i2 = 6 nulls num and forces z2 to false.
     */
    public static boolean checkLessonAuthorized(boolean showDialog, Integer num, boolean z2, String grant,
            Function0 function0, int i2) {
        String[] extraGrants = null;
        if ((i2 & 2) != 0) {
            num = null;
        }
        boolean isAuthorized = false;
        if ((i2 & 4) != 0) {
            z2 = false;
        }
        if ((i2 & 8) != 0) {
            grant = null;
        }
        Function0 callback = (i2 & 0x10) != 0 ? null : function0;

        LessonConfig config = LessonGlobals.lessonConfig;
        // With no config installed, vipGrant counts as true. The extra-grant loop still finds no
        // grants, but the dialog receives true.
        boolean vipGrant = config != null ? config.isVipGrant() : true;
        // Replacing a null grant here also means the dialog below is told about the config's real
        // grant.
        if (grant == null) {
            LessonConfig cfg = LessonGlobals.lessonConfig;
            grant = cfg != null ? cfg.getRealGrant() : null;
        }

        if (WelderexAppAuthApi.Companion.isAuthorize(grant, true)) {
            isAuthorized = true;
        } else {
            LessonConfig cfg = LessonGlobals.lessonConfig;
            if (WelderexAppAuthApi.Companion.isAuthorize(cfg != null ? cfg.getRealGrant() : null, true)) {
                isAuthorized = true;
            }
        }

        LessonConfig cfg = LessonGlobals.lessonConfig;
        if (cfg != null) {
            extraGrants = cfg.getExtraVipGrant();
        }
        // Extra VIP grants are tried only for a VIP config, and the loop stops at the first one
        // that authorizes.
        if (!isAuthorized && vipGrant && extraGrants != null && extraGrants.length != 0) {
            for (String extraGrant : extraGrants) {
                isAuthorized = WelderexAppAuthApi.Companion.isAuthorize(extraGrant, true);
                if (isAuthorized) {
                    break;
                }
            }
        }

        // The dialog is shown only on failure and when requested; with no handler installed
        // nothing is shown and the result is still false.
        if (!isAuthorized && showDialog) {
            PurchaseDialogHandler dialogHandler = LessonGlobals.purchaseDialogHandler;
            if (dialogHandler != null) {
                dialogHandler.invoke(grant, num, vipGrant, z2, callback);
            }
        }
        return isAuthorized;
    }

    /**
     * Returns true if any one of the grants authorizes. Bit 4 of i2 drops num and bit 8 drops the
     * callback. The third dialog argument is true when any grant is listed in
     * LessonGlobals.vipGrants.
     */
    public static boolean checkAnyGrantAuthorized(
            String[] grants, boolean val, Integer num, Function0 function0, int i2) {
        Integer dialogCode = (i2 & 4) != 0 ? null : num;
        Function0 callback = (i2 & 8) != 0 ? null : function0;
        NullChecks.checkNotNullParameter(grants, "grants");

        String matchedGrant = null;
        for (String candidateGrant : grants) {
            if (Arrays.asList(LessonGlobals.vipGrants).contains(candidateGrant)) {
                matchedGrant = candidateGrant;
                break;
            }
        }
        boolean hasFreeAccess = matchedGrant != null;

        boolean isAuthorized = false;
        // An empty grants array leaves isAuthorized false, and the dialog then receives a null
        // grant.
        for (String grantValue : grants) {
            isAuthorized = WelderexAppAuthApi.Companion.isAuthorize(grantValue, true);
            if (isAuthorized) {
                break;
            }
        }

        if (!isAuthorized && val) {
            PurchaseDialogHandler globalCallback = LessonGlobals.purchaseDialogHandler;
            if (globalCallback != null) {
                // The dialog names the membership grant if it is among the grants, otherwise the
                // first grant. For example, ["a","m"] with membership "m" gives "m", and ["a","b"]
                // gives "a".
                String sourceGrant = Arrays.asList(grants).contains(WelderexAppEnvApi.Companion.getAppMembershipGrant())
                        ? WelderexAppEnvApi.Companion.getAppMembershipGrant()
                        : (grants.length > 0 ? grants[0] : null);
                globalCallback.invoke(sourceGrant, dialogCode, hasFreeAccess, Boolean.FALSE, callback);
            }
        }
        return isAuthorized;
    }

    /** checkGrantAuthorized without a dialog code. */
    public static boolean checkGrantAuthorized(String grant, boolean val) {
        return checkGrantAuthorized(grant, val, null, 0);
    }

    /** checkGrantAuthorized with the dialog code [num]. */
    public static boolean checkGrantAuthorized(String grant, boolean val, Integer num) {
        return checkGrantAuthorized(grant, val, num, 0);
    }

    /**
     * Bit 4 of flags drops num; the two shorter overloads pass 0, so their num is kept.
     */
    public static boolean checkGrantAuthorized(
            String grant, boolean val, Integer num, int flags) {
        Integer dialogCode = (flags & 4) != 0 ? null : num;
        NullChecks.checkNotNullParameter(grant, "grant");
        // Only a grant listed in LessonGlobals.vipGrants may fall back to the config's extra VIP
        // grants; any other grant stands or fails on its own.
        boolean hasFreeAccess = Arrays.asList(LessonGlobals.vipGrants).contains(grant);
        boolean isAuthorized = WelderexAppAuthApi.Companion.isAuthorize(grant, true);
        if (!isAuthorized && hasFreeAccess) {
            LessonConfig config = LessonGlobals.lessonConfig;
            String[] extraVipGrants = config != null ? config.getExtraVipGrant() : null;
            if (extraVipGrants != null && extraVipGrants.length != 0) {
                LessonConfig cfg = LessonGlobals.lessonConfig;
                NullChecks.checkNotNull(cfg);
                String[] vipGrants = cfg.getExtraVipGrant();
                NullChecks.checkNotNull(vipGrants);
                for (String vipGrant : vipGrants) {
                    isAuthorized = WelderexAppAuthApi.Companion.isAuthorize(vipGrant, true);
                    if (isAuthorized) {
                        break;
                    }
                }
            }
        }

        if (!isAuthorized && val) {
            PurchaseDialogHandler callback = LessonGlobals.purchaseDialogHandler;
            if (callback != null) {
                // Unlike the other checks, this one passes no dismiss callback to the dialog.
                callback.invoke(grant, dialogCode, hasFreeAccess, Boolean.FALSE, null);
            }
        }
        return isAuthorized;
    }

    /**
     * A null id is never in the free list.
     */
    public static boolean isInFreeList(String lessonId) {
        if (lessonId == null) {
            return false;
        }
        return LessonGlobals.freeList.contains(lessonId);
    }

    /**
     * Starts from the app membership order, then applies a free-list rule for the grant. Extra VIP
     * grants are a last fallback before the dialog for the membership grant.
     */
    public static boolean checkMembershipAuthorized(
            String grant, boolean showDialog, Function0 dialogDismissCallback) {
        Function0 callback = dialogDismissCallback;
        String membershipGrant = WelderexAppEnvApi.Companion.getAppMembershipGrant();
        AppOrderInfo membershipOrder = WelderexAppAuthApi.Companion.getOrderInfo(membershipGrant);
        boolean hasMembership = WelderexAppAuthApi.Companion.isAuthorize(membershipOrder, true);
        int freeFlag = 0;
        // freeFlag is set only when the membership order exists, authorizes, and has an ettl of 0.
        if (hasMembership && membershipOrder != null && membershipOrder.getEttl() == 0L) {
            freeFlag = 1;
        }

        // For a grant in the free list, an ordinary membership is not enough. Access holds only
        // with freeFlag or a one-year membership from book scan; otherwise hasMembership is forced
        // to false even if the order authorized.
        if (isInFreeList(grant)) {
            if (freeFlag != 0 || WelderexAppAuthApi.Companion.isOneYearMembershipFromBookScan()) {
                hasMembership = true;
            } else {
                hasMembership = false;
            }
        }

        if (!hasMembership) {
            String[] extraGrants = null;
            LessonConfig cfg = LessonGlobals.lessonConfig;
            if (cfg != null) {
                extraGrants = cfg.getExtraVipGrant();
            }
            if (extraGrants != null && extraGrants.length != 0) {
                for (String customGrant : extraGrants) {
                    hasMembership = WelderexAppAuthApi.Companion.isAuthorize(customGrant, true);
                    if (hasMembership) {
                        break;
                    }
                }
            }
        }

        if (!hasMembership && showDialog) {
            PurchaseDialogHandler globalCallback = LessonGlobals.purchaseDialogHandler;
            if (globalCallback != null) {
                // The dialog always names the membership grant, whatever grant was checked.
                globalCallback.invoke(membershipGrant, null, Boolean.TRUE, Boolean.FALSE, callback);
            }
        }
        return hasMembership;
    }

    /**
     * There are three ways to return true. The first is an authorized membership order with ettl
     * 0. The second is any extra VIP grant whose authorized order has ettl 0. The third is an
     * authorized membership whose unlimited certificate is among the config's extra VIP discount
     * certificates.
     */
    public static boolean hasUnlimitedAccess() {
        String membershipGrant = WelderexAppEnvApi.Companion.getAppMembershipGrant();
        AppOrderInfo orderInfo = WelderexAppAuthApi.Companion.getOrderInfo(membershipGrant);
        boolean authorized = WelderexAppAuthApi.Companion.isAuthorize(orderInfo, true);

        boolean isUnlimited = false;
        if (authorized && orderInfo != null && orderInfo.getEttl() == 0L) {
            isUnlimited = true;
        }

        if (!isUnlimited) {
            String[] gissions = null;
            LessonConfig cfg = LessonGlobals.lessonConfig;
            if (cfg != null) {
                gissions = cfg.getExtraVipGrant();
            }
            // A missing config or array becomes empty, so the loop below simply does not run.
            if (gissions == null) {
                gissions = new String[0];
            }

            for (String candidateGrant : gissions) {
                AppOrderInfo candidateOrder = WelderexAppAuthApi.Companion.getOrderInfo(candidateGrant);
                boolean candidateAuthorized = WelderexAppAuthApi.Companion.isAuthorize(candidateOrder, true);
                if (candidateAuthorized && candidateOrder != null && candidateOrder.getEttl() == 0L) {
                    // The first qualifying extra grant ends the search at once.
                    return true;
                }
            }

            String certificateId = WelderexAppAuthApi.Companion.getUserPaymentUnlimitedCert();
            // The certificate route still needs the membership order to authorize, though not with
            // ettl 0; an empty certificate id never matches.
            if (authorized && certificateId.length() > 0) {
                String[] certs = null;
                LessonConfig config = LessonGlobals.lessonConfig;
                if (config != null) {
                    certs = config.getExtraVipDiscountCerts();
                }
                // A null certificate list is treated as empty, so the certificate route then
                // fails.
                if (Arrays.asList(certs == null ? new String[0] : certs).contains(certificateId)) {
                    isUnlimited = true;
                }
            }
        }
        return isUnlimited;
    }

    /**
     * Logs the request, records an analytics event, then starts the screen chosen by
     * sentenceInfo's type. Types 0–10 are handled and any other type opens nothing. Checked
     * exceptions from JSON building are rethrown unchecked by the catch at the end.
     */
    public static void openDetailPage(Activity activity, LessonChapterInfo.BaseInfo sentenceInfo, String dtype,
            String grant, String mediaId, ArrayList list, String parentTitle, ActivityResultLauncher launcher) {
        try {
            WelderexLogApi api = WelderexLogApi.INSTANCE;
            StringBuilder builder = Strings.newBuilder("openDetailPage() id=", sentenceInfo.getId(), " type=",
                    " dtype=", sentenceInfo.getType());
            ActivityViewModelsHelper.appendAll(builder, dtype, " grant=", grant, " curMediaId=");
            api.nLog(builder.append(mediaId).toString());

            String title = sentenceInfo.getTitle();
            String empty = "";
            // When the item has a title, the event name is the parent title (or dtype) joined to
            // that title by "_". For example, a null parentTitle, dtype "d" and title "T" give
            // "d_T".
            if (title != null && title.length() != 0) {
                EventLoggerProvider.getInstance();
                String source = parentTitle == null ? dtype : parentTitle;
                String chapterTitle = sentenceInfo.getTitle();
                String eventName = source + "_" + (chapterTitle != null ? chapterTitle : empty);
                EventLogger.logEvent(eventName, "app_70_");
            } else if (list != null) {
                AppMediaInfo firstMedia = list.isEmpty() ? null : (AppMediaInfo) list.get(0);
                if (firstMedia != null) {
                    EventLoggerProvider.getInstance();
                    String subTitle = firstMedia.getSubTitle();
                    String source;
                    if (subTitle == null) {
                        source = parentTitle == null ? dtype : parentTitle;
                    } else {
                        source = subTitle;
                    }
                    String mediaTitle = firstMedia.getTitle();
                    String eventName = source + "_" + (mediaTitle != null ? mediaTitle : empty);
                    EventLogger.logEvent(eventName, "app_70_");
                }
            }

            int type = sentenceInfo.getType();
            switch (type) {
                case 0:
                case 1: {
                    Intent intent = new Intent();
                    // The media-play intent is implicit, and setting the package keeps it resolved
                    // within this app.
                    intent.setPackage(activity.getPackageName());
                    intent.setAction("action.dict.lesson.media.play");
                    intent.putExtra("extra_key_dtype", dtype);
                    intent.putExtra("key_current_kc_id", sentenceInfo.getId());
                    intent.putExtra("key_lesson_info", sentenceInfo);
                    intent.putExtra("extra_key_media_id", mediaId);
                    LessonConfig config = LessonGlobals.lessonConfig;
                    if (config != null) {
                        // With a VIP config the screen is checked against the app membership grant
                        // instead of the caller's grant.
                        intent.putExtra("extra_key_grant",
                                config.isVipGrant() ? WelderexAppEnvApi.Companion.getAppMembershipGrant() : grant);
                        intent.putExtra("extra_key_media_is_free", config.isFree());
                        intent.putStringArrayListExtra("extra_key_media_free_list", config.getFree());
                        Map freeSecond = config.getFreeSecond();
                        // The free-second map is copied into a HashMap, which is Serializable, so
                        // it can travel as an extra; a null map becomes empty.
                        intent.putExtra("extra_key_media_free_second_map",
                                new HashMap(freeSecond == null ? Collections.emptyMap() : freeSecond));
                        intent.putExtra("extra_key_extra_grants", config.getExtraVipGrant());
                    }
                    intent.putParcelableArrayListExtra("extra_key_media_id_list", list);
                    // A launcher lets the caller receive the result; without one the screen is
                    // started normally.
                    if (launcher == null) {
                        activity.startActivity(intent);
                        return;
                    }
                    launcher.launch(intent);
                    return;
                }
                case 2:
                case 3:
                case 6:
                case 9: {
                    String id = sentenceInfo.getId();
                    Intent intent = new Intent(activity, LessonImageTextActivity.class);
                    intent.putExtra("extra_id", id);
                    intent.putExtra("extra_dtype", dtype);
                    intent.putExtra("key_lesson_info", sentenceInfo);
                    activity.startActivity(intent);
                    return;
                }
                // The quiz screen gets the membership grant under a VIP config, otherwise the
                // caller's grant.
                case 4: {
                    LessonConfig config = LessonGlobals.lessonConfig;
                    String quizGrant = config != null && config.isVipGrant()
                            ? WelderexAppEnvApi.Companion.getAppMembershipGrant()
                            : grant;
                    Intent intent = new Intent(activity, LessonQuizActivity.class);
                    intent.putExtra("key_lesson_info", sentenceInfo);
                    intent.putExtra("extra_key_dtype", dtype);
                    intent.putExtra("extra_key_grant", quizGrant);
                    activity.startActivity(intent);
                    return;
                }
                case 5: {
                    Intent intent = new Intent(activity, LessonPdfShowActivity.class);
                    intent.putExtra("key_lesson_info", sentenceInfo);
                    intent.putExtra("extra_dtype", dtype);
                    activity.startActivity(intent);
                    return;
                }
                // Looks up grammar coordinates for the chapter title, falling back to the item's
                // page number. If neither yields data, no screen opens and no learning is
                // recorded.
                case 7: {
                    String chapterTitle = sentenceInfo.getTitle();
                    String pdfDataJson = null;
                    if (chapterTitle != null) {
                        WelderexAppFileApi.Companion fileApi = WelderexAppFileApi.Companion;
                        if (fileApi.isAssetsFileExist("json", "grammatical_analysis_query.json")) {
                            // Coordinate data is loaded from assets once and kept for later pages
                            if (LessonGlobals.pdfCoordinateData == null) {
                                String assetFileText = fileApi.getAssetFileText("json/grammatical_analysis_query.json");
                                if (assetFileText != null) {
                                    LessonGlobals.pdfCoordinateData = new JSONObject(assetFileText);
                                }
                            }
                            api.uLog((String) LessonGlobals.logTag.getValue() + " getCoordinateData() key="
                                    + chapterTitle + " pdfCoordinateData hasData="
                                    + (LessonGlobals.pdfCoordinateData != null));
                            JSONObject coordinateData = LessonGlobals.pdfCoordinateData;
                            if (coordinateData != null) {
                                // The coordinate array stored under the chapter title is passed on
                                // verbatim as the page data.
                                JSONArray array = coordinateData.optJSONArray(chapterTitle);
                                if (array != null) {
                                    pdfDataJson = array.toString();
                                }
                            }
                        }
                    }
                    if (pdfDataJson != null) {
                        // Learning is recorded only on the branches that actually open the viewer.
                        recordChapterLearning(dtype, sentenceInfo);
                        Intent intent = new Intent();
                        intent.putExtra("extra_pdf_data_json", pdfDataJson);
                        intent.putExtra("extra_pdf_free_page_max", 19);
                        intent.putExtra("extra_pdf_limit_hit",
                                activity.getString(LessonStrings.purchase_robot_grammatical_analysis_lesson_limits));
                        intent.putExtra("extra_pdf_page_grammar_map", buildGrammarMapJson());
                        intent.putExtra("extra_dtype", dtype);
                        // The action is built from the running application's package name, so each
                        // app build resolves its own viewer.
                        intent.setAction(ComposerCache.packageNameOf(AppBaseApplication.getInstance())
                                + ".action.dict.app.pdf.viewer_analysis");
                        intent.addCategory("android.intent.category.DEFAULT");
                        activity.startActivity(intent);
                        return;
                    }
                    Number page = sentenceInfo.getPage();
                    if (page != null) {
                        int pageIndex = page.intValue();
                        recordChapterLearning(dtype, sentenceInfo);
                        // The single page becomes a one-element array in the same format as the
                        // coordinate data. For example, page 12 becomes "[12]".
                        String pageJson = new JSONArray().put(pageIndex).toString();
                        Intent intent = new Intent();
                        intent.putExtra("extra_pdf_data_json", pageJson);
                        intent.putExtra("extra_pdf_free_page_max", 19);
                        intent.putExtra("extra_pdf_limit_hit",
                                activity.getString(LessonStrings.purchase_robot_grammatical_analysis_lesson_limits));
                        intent.putExtra("extra_pdf_page_grammar_map", buildGrammarMapJson());
                        intent.putExtra("extra_dtype", dtype);
                        intent.setAction(ComposerCache.packageNameOf(AppBaseApplication.getInstance())
                                + ".action.dict.app.pdf.viewer_analysis");
                        intent.addCategory("android.intent.category.DEFAULT");
                        activity.startActivity(intent);
                    }
                    break;
                }
                case 8: {
                    LessonConfig config = LessonGlobals.lessonConfig;
                    if (config != null && config.isVipGrant()) {
                        // Overwrites the caller's grant with the membership grant for VIP configs
                        // before handing off.
                        grant = WelderexAppEnvApi.Companion.getAppMembershipGrant();
                    }
                    // Opens the lesson's follow-reading page.
                    LessonVoiceLauncher.launchFollowReading(activity, sentenceInfo.getId(), dtype, grant, sentenceInfo);
                    return;
                }
                case 10: {
                    String id = sentenceInfo.getId();
                    LessonConfig config = LessonGlobals.lessonConfig;
                    // The phonetic screen, like the quiz, gets the membership grant under a VIP
                    // config.
                    String phoneticGrant = config != null && config.isVipGrant()
                            ? WelderexAppEnvApi.Companion.getAppMembershipGrant()
                            : grant;
                    Intent intent = new Intent(activity, LessonPhoneticDetailActivity.class);
                    intent.putExtra("extra_id", id);
                    intent.putExtra("extra_dtype", dtype);
                    intent.putExtra("extra_grant", phoneticGrant);
                    intent.putExtra("key_lesson_info", sentenceInfo);
                    activity.startActivity(intent);
                    return;
                }
                default:
                    break;
            }
        } catch (Throwable thrown) {
            // Any throwable, including a JSONException from case 7, propagates unchanged but
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Bit 0x40 of flags drops parentTitle, so event names fall back to dtype. No launcher is
     * passed, so the screen is started without a result.
     */
    public static void openDetailPageDefault(
            Activity activity, LessonChapterInfo.BaseInfo info, String dtype,
            String grant, String mediaId, ArrayList list, String parentTitle, int flags) {
        if ((flags & 0x40) != 0) {
            parentTitle = null;
        }
        openDetailPage(
                activity, info, dtype, grant, mediaId, list, parentTitle, null);
    }

    /**
     * Opens a single media item directly and replaces the global lessonConfig as a side effect.
     * Later grant checks and openDetailPage calls then see this free VIP config until another one
     * is installed.
     */
    public static void openDetailPageByMedia(Activity activity, String dtype,
                                             String grant, String mediaId, String kcId, String cover,
                                             String title, String subtitle) {
        StringBuilder builder = new StringBuilder("openDetailPage() activity=")
                .append(activity != null ? activity.getClass().getSimpleName() : null)
                .append(" dtype=").append(dtype).append(" grant=");
        ActivityViewModelsHelper.appendAll(builder, grant, " mediaId=", mediaId, " kcId=");
        ActivityViewModelsHelper.appendAll(builder, kcId, " title=", title, " subtitle=");
        WelderexLogApi.INSTANCE.nLog(builder.append(subtitle).append(" cover=").append(cover).toString());

        // mediaId must be non-null because its length is read; an empty id or a null activity
        // returns after logging.
        if (mediaId.length() == 0 || activity == null) {
            return;
        }

        // The temporary config is free, needs no joining or download, and is VIP, so the
        // media-play branch sends the membership grant.
        LessonConfig freeConfig = new LessonConfig();
        freeConfig.setNeedJoinToStudy(false);
        freeConfig.setSupportDownload(false);
        freeConfig.setFree(true);
        freeConfig.setVipGrant(true);
        freeConfig.normalizeTrialConfig();
        LessonGlobals.lessonConfig = freeConfig;

        // createBaseInfo sets type 1, which routes to the media-play branch.
        LessonChapterInfo.BaseInfo modelInfo = createBaseInfo(mediaId);

        AppMediaInfo mediaInfo = new AppMediaInfo();
        mediaInfo.setDtype(dtype);
        mediaInfo.setGrant(WelderexAppEnvApi.Companion.getAppMembershipGrant());
        mediaInfo.setMediaId(mediaId);
        mediaInfo.setMediaType(0);
        mediaInfo.setKcId(kcId);
        mediaInfo.setCover(cover);
        mediaInfo.setTitle(title);
        mediaInfo.setSubTitle(subtitle);
        mediaInfo.setParentTitle(title);

        ArrayList<AppMediaInfo> mediaList = ListUtils.arrayListOf(new AppMediaInfo[]{mediaInfo});
        // Flags 128 do not include bit 0x40 (128 & 64 = 0), so the subtitle is kept as the parent
        // title for the analytics event.
        openDetailPageDefault(activity, modelInfo, dtype, grant, mediaId, mediaList, subtitle, 128);
    }

    /**
     * Publishes the purchase info, module grant and config into LessonGlobals before opening the
     * unit list, so screens and checks opened afterwards read them. Bit 0x200 of flags drops
     * purchaseInfo.
     */
    public static void openModule(Activity activity, String dtype, String val2, String grant,
                                  LessonConfig moduleConfig, PurchaseInfo purchaseInfo, int flags) {
        PurchaseInfo purchase = (flags & 0x200) != 0 ? null : purchaseInfo;
        NullChecks.checkNotNullParameter(activity, "activity");

        WelderexLogApi.INSTANCE.nLog("openWelderexModule() dtype=" + dtype + " grant=" + grant);
        LessonGlobals.purchaseInfo = purchase;
        LessonGlobals.moduleGrant = grant;
        // The config is normalized before it is published, so readers never see it in its
        // unnormalized state.
        moduleConfig.normalizeTrialConfig();
        LessonGlobals.lessonConfig = moduleConfig;

        // The grant passed on is the config's real grant when it is non-empty, otherwise the
        // module grant, which is also written back. For example, realGrant "" with grant "g" sends
        // "g" and sets realGrant to "g".
        String resolvedGrant = moduleConfig.getRealGrant();
        if (resolvedGrant == null || resolvedGrant.length() == 0) {
            resolvedGrant = LessonGlobals.moduleGrant;
            moduleConfig.setRealGrant(resolvedGrant);
        }

        // A config that needs activation always uses the module grant, even if it already had a
        // real grant.
        if (moduleConfig.isNeedActivate()) {
            resolvedGrant = LessonGlobals.moduleGrant;
            moduleConfig.setRealGrant(resolvedGrant);
        }

        openPlaylistPage(dtype, activity, resolvedGrant);
    }

    /**
     * Starts the unit list with only dtype and grant as extras; everything else comes from
     * LessonGlobals.
     */
    public static void openPlaylistPage(String dtype, Activity activity, String grant) {
        NullChecks.checkNotNullParameter(activity, "activity");
        WelderexLogApi.INSTANCE.nLog("openMediaPlaylistPage() activity=" + Reflection
                .factory.getOrCreateKotlinClass(activity.getClass()).getSimpleName());

        Intent intent = new Intent(activity, LessonUnitListActivity.class);
        intent.putExtra("extra_key_dtype",
                dtype);
        intent.putExtra("extra_key_grant",
                grant);
        activity.startActivity(intent);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as is. The method
        // never returns, and its return type only lets callers write throw.
        throw (T) thrown;
    }
}
