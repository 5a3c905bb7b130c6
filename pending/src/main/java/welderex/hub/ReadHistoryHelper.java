/*
 * Groups unrelated static helpers: choosing a device-specific oi5 from the build brand, reading
 * system properties by reflection, saving and loading rows of table_listen_history for the
 * logged-in user, scoring runs of equal cells in a byte matrix, and completing a Subscription from
 * a Status. Both history methods follow the same steps: get the uid, call BaseApplication.a.a(),
 * open the database through sj.a.d (true when saving, false when loading), query, and close the
 * cursor in finally. Their exceptions are logged and swallowed, so callers only ever see missing
 * rows.
 */
package welderex.hub;

import android.database.Cursor;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telleto.android.digitize.app.BaseApplication;
import cn.telleto.android.digitize.pojo.ReadHistoryEntity;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Status;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;
import com.welderex.framework.api.WelderexAppAccountApi;
import com.welderex.framework.api.WelderexAppDBApi;
import com.welderex.framework.api.WelderexAppEnvApi;
import com.welderex.log.api.WelderexLogApi;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.sqlite.database.sqlite.SQLiteDatabase;

@KeepForSdk
public final class ReadHistoryHelper
{
    /**
     * Compares Build.BRAND, ignoring case, against fixed groups of brand names and returns a new
     * helper for the first group that matches. A brand that matches no group falls back to two
     * system properties: if either is non-empty the result is zi5, otherwise one last pair of
     * names gets ExifRotationHelper and every other brand gets null.
     */
    public static oi5 createDeviceHelper() {
        final String brand = Build.BRAND;
        // TextUtils.isEmpty treats null and "" alike, so an unset brand also returns null.
        if (TextUtils.isEmpty((CharSequence)brand)) {
            return null;
        }
        // The first group of three names leads to zi5 in the outermost else; the second group of
        // five leads to yf5.
        if (!brand.equalsIgnoreCase("huawei") && !brand.equalsIgnoreCase("honor") && !brand.equalsIgnoreCase("\u534e\u4e3a")) {
            if (!brand.equalsIgnoreCase("xiaomi") && !brand.equalsIgnoreCase("redmi") && !brand.equalsIgnoreCase("meitu") && !brand.equalsIgnoreCase("\u5c0f\u7c73") && !brand.equalsIgnoreCase("blackshark")) {
                if (brand.equalsIgnoreCase("vivo")) {
                    return new sp3();
                }
                if (brand.equalsIgnoreCase("oppo") || brand.equalsIgnoreCase("oneplus") || brand.equalsIgnoreCase("realme")) {
                    final am5 oppoHelper = new am5();
                    oppoHelper.b_3 = false;
                    return oppoHelper;
                }
                if (brand.equalsIgnoreCase("lenovo") || brand.equalsIgnoreCase("zuk")) {
                    final zj5 lenovoHelper = new zj5();
                    lenovoHelper.c = false;
                    lenovoHelper.d = false;
                    return lenovoHelper;
                }
                if (brand.equalsIgnoreCase("nubia")) {
                    return new eh1();
                }
                if (brand.equalsIgnoreCase("samsung")) {
                    return new jm5();
                }
                // Reached only by brands that no list above matched; if either property is
                // reported, such a device still gets zi5, the same helper as the first group.
                final String emuiVersion = getSystemProperty("ro.build.version.emui");
                final String harmonyVersion = getSystemProperty("hw_sc.build.platform.version");
                if (TextUtils.isEmpty((CharSequence)emuiVersion) && TextUtils.isEmpty((CharSequence)harmonyVersion)) {
                    if (brand.equalsIgnoreCase("meizu") || brand.equalsIgnoreCase("mblu")) {
                        return new ExifRotationHelper();
                    }
                    return null;
                }
                else {
                    return new zi5();
                }
            }
            else {
                return new yf5();
            }
        }
        else {
            return new zi5();
        }
    }

    /**
     * Calls the hidden android.os.SystemProperties.get(String) through reflection; any Throwable,
     * such as a missing class or method, returns the empty default instead of propagating.
     */
    public static String getSystemProperty(final String key) {
        final String defaultValue = "";
        String value;
        try {
            final Class<?> propertiesClass = Class.forName("android.os.SystemProperties");
            value = (String)propertiesClass.getDeclaredMethod("get", String.class).invoke(null, key);
        }
        catch (Throwable t) {
            value = defaultValue;
        }
        return value;
    }

    public static void saveReadHistory(@NotNull ReadHistoryEntity entity) {
        String source = entity.getSource();
        // An entity without a source is ignored: nothing is read or written.
        if (source != null) {
            q11.b historyCompanion = q11.a_4;
            String currentLoginUserUid = WelderexAppAccountApi.Companion.getCurrentLoginUserUid();
            int taskIndex = entity.getTaskIndex();
            int progress = entity.getProgress();
            String result = entity.getResult();
            // A null result is stored as an empty string; the user input is turned into text with
            // String.valueOf.
            if (result == null) {
                result = "";
            }
            String input = String.valueOf(entity.getUserInput());
            NullChecks.g(currentLoginUserUid, "uid");
            Cursor cursor = null;
            try {
                BaseApplication.y.getClass();
                BaseApplication.a.a();
                sj.a_4.getClass();
                SQLiteDatabase database = sj.a.d(true);
                String ts = WelderexAppEnvApi.Companion.getTs();
                // Rows are keyed by uid, source, type and progress, and the entity's task index is
                // stored in the type column; without a database every step below is skipped by
                // these null checks and nothing is saved.
                if (database != null) {
                    cursor = database.rawQuery("select * from table_listen_history where uid=? and source=? and type=? and progress=?;",
                            new String[]{currentLoginUserUid, source, String.valueOf(taskIndex), String.valueOf(progress)});
                }
                WelderexAppDBApi.Companion companion = WelderexAppDBApi.Companion;
                // A matching row is updated in place with state 2 and a new modify_time; otherwise
                // a new row is written with state 1, so the state separates the first save from
                // later ones.
                if (companion.isCursorNotEmpty(cursor)) {
                    // an entry for this task already exists: update it
                    NullChecks.d(cursor);
                    cursor.moveToFirst();
                    if (database != null) {
                        database.execSQL("update table_listen_history SET modify_time=?,state=?,result=?,input=? where uid=? and source=? and type=? and progress=?;",
                                new Object[]{ts, Integer.valueOf(2), result, input, currentLoginUserUid, source,
                                        Integer.valueOf(taskIndex), Integer.valueOf(progress)});
                    }
                    companion.closeCursor(cursor);
                } else {
                    companion.closeCursor(cursor);
                    if (database != null) {
                        // "replace into" means that a new row conflicting with a unique constraint
                        // on the table replaces the old row instead of failing.
                        database.execSQL("replace into table_listen_history(uid,source,progress,result,input,type,state,modify_time) VALUES(?,?,?,?,?,?,?,?);",
                                new Object[]{currentLoginUserUid, source, Integer.valueOf(progress), result, input,
                                        Integer.valueOf(taskIndex), Integer.valueOf(1), ts});
                    }
                }
            } catch (Exception e) {
                // The error is logged under the tag from q11.b.a() and not rethrown.
                WelderexLogApi.INSTANCE.exception(q11.b.a(), e);
            } finally {
                WelderexAppDBApi.Companion.closeCursor(cursor);
            }
        }
    }

    public static int computeRunPenalty(final m80 matrix, final boolean horizontal) {
        int innerLimit = matrix.b;
        final int c = matrix.c;
        // The horizontal scan loops c times over the first index and b times over the second; the
        // vertical scan swaps the limits so that a[j][i] walks down a column.
        final int outerLimit = horizontal ? c : innerLimit;
        if (!horizontal) {
            innerLimit = c;
        }
        int penalty = 0;
        for (int i = 0; i < outerLimit; ++i) {
            int j = 0;
            // Starting with previous -1 and a run length of 0 gives the first cell a run of 1
            // either way: a mismatch resets the run to 1, and a match adds 1 to 0.
            byte previous = -1;
            int runLength = 0;
            while (j < innerLimit) {
                byte current;
                if (horizontal) {
                    current = matrix.a[i][j];
                }
                else {
                    current = matrix.a[j][i];
                }
                int nextRunLength;
                if (current == previous) {
                    nextRunLength = runLength + 1;
                }
                else {
                    // A run is scored only when it ends, and here it ends because the value
                    // changed.
                    if (runLength >= 5) {
                        penalty += runLength - 2;
                    }
                    nextRunLength = 1;
                    previous = current;
                }
                ++j;
                runLength = nextRunLength;
            }
            // The run still open at the end of the line is scored here, because no change of value
            // closed it.
            if (runLength >= 5) {
                penalty += runLength - 2;
            }
        }
        return penalty;
    }

    @NotNull
    public static ArrayList queryReadHistory(@NotNull String source) {
        q11.b historyCompanion = q11.a_4;
        String currentLoginUserUid = WelderexAppAccountApi.Companion.getCurrentLoginUserUid();
        NullChecks.g(currentLoginUserUid, "uid");
        ArrayList arrayList = new ArrayList();
        Cursor cursor = null;
        try {
            BaseApplication.y.getClass();
            BaseApplication.a.a();
            sj.a_4.getClass();
            SQLiteDatabase database = sj.a.d(false);
            // An empty source selects rows from all sources; any other value filters on that
            // source.
            if (source.length() == 0) {
                if (database != null) {
                    cursor = database.rawQuery("select * from table_listen_history where uid=? order by modify_time asc;", new String[]{currentLoginUserUid});
                }
            } else if (database != null) {
                cursor = database.rawQuery("select * from table_listen_history where uid=? and source=? order by modify_time asc;", new String[]{currentLoginUserUid, source});
            }
            if (WelderexAppDBApi.Companion.isCursorNotEmpty(cursor)) {
                NullChecks.d(cursor);
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    ReadHistoryEntity readHistoryEntity = new ReadHistoryEntity();
                    int progress = cursor.getInt(cursor.getColumnIndexOrThrow("progress"));
                    String result = cursor.getString(cursor.getColumnIndexOrThrow("result"));
                    String entrySource = cursor.getString(cursor.getColumnIndexOrThrow("source"));
                    String input = cursor.getString(cursor.getColumnIndexOrThrow("input"));
                    // The type column holds the task index, matching how saveReadHistory writes
                    // it.
                    int taskIndex = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                    long modifyTime = cursor.getLong(cursor.getColumnIndexOrThrow("modify_time"));
                    readHistoryEntity.setSource(entrySource);
                    readHistoryEntity.setTaskIndex(taskIndex);
                    readHistoryEntity.setProgress(progress);
                    readHistoryEntity.setModifyTime(modifyTime);
                    readHistoryEntity.setResult(result);
                    readHistoryEntity.setUserInput(input);
                    arrayList.add(readHistoryEntity);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception(q11.b.a(), e);
        } finally {
            WelderexAppDBApi.Companion.closeCursor(cursor);
        }
        return arrayList;
    }

    @ResultIgnorabilityUnspecified
    @KeepForSdk
    public static void notifyResult(@NonNull final Status status, @Nullable final Object result, @NonNull final Subscription taskCompletionSource) {
        if (status.b_3 <= 0) {
            taskCompletionSource.a.k(result);
            return;
        }
        Exception exception;
        if (status.d != null) {
            exception = new StatusException(status);
        }
        else {
            exception = new ApiException2(status);
        }
        taskCompletionSource.a(exception);
    }
}
