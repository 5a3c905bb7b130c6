// The lesson module's shared state: the values the lesson screens and openers share.
package com.welderex.lib.lesson.api;

import android.graphics.Bitmap;
import com.welderex.lib.lesson.pojo.LessonChapterInfo;
import com.welderex.lib.lesson.pojo.LessonConfig;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import org.json.JSONObject;
import welderex.hub.LazyValue;
import welderex.hub.PurchaseDialogHandler;
import welderex.hub.PurchaseInfo;

public final class LessonGlobals {
    private LessonGlobals() {
    }

    /** Settings of the course being shown; set by the openers. */
    public static LessonConfig lessonConfig;
    /** Grant of the module being shown. */
    public static String moduleGrant;
    /** Purchase hooks of the module being shown. */
    public static PurchaseInfo purchaseInfo;
    /** Shows the app's purchase dialog for a grant. */
    public static PurchaseDialogHandler purchaseDialogHandler;
    /** Grants that count as VIP membership. */
    public static String[] vipGrants = new String[0];
    /** Module dtypes that are free to study. */
    public static final Set<String> freeList = Collections.newSetFromMap(new ConcurrentHashMap<>());
    /** Learned lesson ids per dtype. */
    public static final ConcurrentHashMap<String, Set<String>> learningRecords = new ConcurrentHashMap<>();
    public static final LazyValue<ConcurrentHashMap<String, Set<String>>> lazyInstance =
            new LazyValue<>(() -> learningRecords);
    public static final Lazy<String> logTag = LazyKt.lazy(() -> "WelderexLessonModule");
    /** Page coordinates of the PDF lessons, read once from the assets. */
    public static JSONObject pdfCoordinateData;
    /** Opened after a detail page; set by the opener for the current dtype. */
    public static Object detailPageCallback;
    /** Tells whether a lesson item may be opened; null leaves every item open. */
    public static Function1<LessonChapterInfo.BaseInfo, Boolean> accessChecker;
    /** Starts a purchase: grant, goods, landscape, single buy, then a refresh when done. */
    public static Function5<String, Object, Boolean, Boolean, Function0<Unit>, Unit> purchaseFlow;
    /** Opens a grammar point of a PDF lesson: dtype, lesson id. */
    public static Function2<String, String, Unit> grammarPointCallback;
    /** Receives a snapshot of the video being played. */
    public static Function1<Bitmap, Unit> snapshotCallback;
}
