/*
 * Thin static wrappers over newer Android and JDK calls: editor hint locales, string-joining
 * collectors, null checks with lazily built messages, ICU date settings, map lookups with
 * defaults, and JobInfo content triggers.
 */
package welderex.hub;

import android.app.job.JobInfo;
import android.icu.text.DateFormat;
import android.icu.text.DisplayContext;
import android.icu.util.TimeZone;
import android.net.Uri;
import android.os.LocaleList;
import android.view.inputmethod.EditorInfo;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collector;
import java.util.stream.Collectors;

/**
 * Static wrappers around newer platform and JDK APIs.
 */
public abstract class PlatformCompatUtils {

    public static void setHintLocales(EditorInfo editorInfo, LocaleList localeList) {
        editorInfo.hintLocales = localeList;
    }

    public static Collector joiningCollector() {
        // Joins with commas and adds nothing at either end, so a and b give "a,b".
        return Collectors.joining(",");
    }

    public static Collector semicolonJoiningCollector() {
        // Places a semicolon after every element, so a and b give "a;b;" and an empty stream gives
        // ";".
        return Collectors.joining(";", "", ";");
    }

    public static void requireNonNullSequence(CharSequence charSequence, MessageSupplier messageSupplier) {
        // The supplier is asked for its message only when the value is null, in which case a
        // NullPointerException is thrown.
        Objects.requireNonNull(charSequence, messageSupplier);
    }

    public static void requireNonNullObject(Object obj, MessageSupplier messageSupplier) {
        Objects.requireNonNull(obj, messageSupplier);
    }

    public static void requireNonNullMap(Map map, MessageSupplier messageSupplier) {
        Objects.requireNonNull(map, messageSupplier);
    }

    public static void setCapitalizationContext(DateFormat dateFormat) {
        // Standalone capitalization suits a date shown on its own rather than inside a sentence.
        dateFormat.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
    }

    public static TimeZone utcTimeZone() {
        // This returns the ICU TimeZone, not java.util.TimeZone.
        return TimeZone.getTimeZone("UTC");
    }

    public static Object getOrDefaultType(Type key, Type defaultType, Map map) {
        // The default is returned only when the map holds no mapping for the key.
        return map.getOrDefault(key, defaultType);
    }

    public static void setTriggerUpdateDelay(JobInfo.Builder builder, long updateDelayMs) {
        builder.setTriggerContentUpdateDelay(updateDelayMs);
    }

    public static void setTriggerMaxDelay(JobInfo.Builder builder, long maxDelayMs) {
        builder.setTriggerContentMaxDelay(maxDelayMs);
    }

    public static void addTriggerUri(JobInfo.Builder builder, JobInfo.TriggerContentUri uri) {
        builder.addTriggerContentUri(uri);
    }

    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        // flags are passed unchanged to the platform constructor.
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static void emptyStubA() {
    }

    public static void emptyStubB() {
    }
}
