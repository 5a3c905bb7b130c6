/*
 * Static wrappers around newer Android APIs, such as typed Intent, Bundle and Parcel readers,
 * package-manager flags and ICU hour cycles. Each one makes a single platform call with fixed keys
 * or values, so callers can keep these calls in one class.
 */
package welderex.hub;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.icu.text.DateFormat;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Parcel;
import android.view.SurfaceControl;
import android.view.View;

import com.welderex.framework.repo.media.pojo.AppMediaInfo;
import com.welderex.framework.repo.network.pojo.AppTranslationInfo;
import com.welderex.lib.lesson.pojo.LessonChapterInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class CompatApis {

    /**
     * Each hourCycle helper returns the enum's ordinal, so it depends on the declaration order of
     * DateFormat.HourCycle.
     */
    public static int hourCycle23Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_23.ordinal();
    }

    public static int hourCycle24Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
    }

    public static int hourCycle11Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }

    public static PackageManager.PackageInfoFlags packageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(4096L);
    }

    public static PackageManager.ResolveInfoFlags resolveInfoFlags() {
        // Zero means no resolve flags are requested.
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static ImageReader.Builder imageReaderBuilder(int width, int height) {
        return new ImageReader.Builder(width, height);
    }

    /**
     * The typed overload takes the expected class, HashMap here, rather than casting the result.
     */
    public static Serializable getMediaFreeSecondMap(Intent intent) {
        return intent.getSerializableExtra("extra_key_media_free_second_map", HashMap.class);
    }

    public static Object getTranslateInfo(Bundle bundle) {
        return bundle.getParcelable("extra_translate_info", AppTranslationInfo.class);
    }

    /**
     * Media info is read from a Parcel as a Parcelable, while lesson info below is read as a
     * Serializable.
     */
    public static Object readMediaInfo(Parcel parcel, ClassLoader classLoader) {
        return parcel.readParcelable(classLoader, AppMediaInfo.class);
    }

    public static ArrayList getMediaIdList(Intent intent) {
        return intent.getParcelableArrayListExtra("extra_key_media_id_list", AppMediaInfo.class);
    }

    /**
     * Intentionally empty; it does nothing when called.
     */
    public static void noOp() {
    }

    /**
     * The reader can hold at most four images at a time.
     */
    public static void setMaxImages4(ImageReader.Builder builder) {
        builder.setMaxImages(4);
    }

    public static void setNotHidden(SurfaceControl.Builder builder) {
        builder.setHidden(false);
    }

    /**
     * Turns off automatic stylus handwriting for this view.
     */
    public static void disableAutoHandwriting(View view) {
        view.setAutoHandwritingEnabled(false);
    }

    public static int hourCycle12Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
    }

    /**
     * The lesson info key and class must match what the sender put into the Intent.
     */
    public static Serializable getLessonInfo(Intent intent) {
        return intent.getSerializableExtra("key_lesson_info", LessonChapterInfo.BaseInfo.class);
    }

    public static Object readLessonInfo(Parcel parcel, ClassLoader classLoader) {
        return parcel.readSerializable(classLoader, LessonChapterInfo.BaseInfo.class);
    }
}
