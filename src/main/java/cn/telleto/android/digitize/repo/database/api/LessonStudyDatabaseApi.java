package cn.telleto.android.digitize.repo.database.api;

import com.welderex.framework.api.WelderexAppEnvApi;
import welderex.hub.LessonSyncManager;
import welderex.hub.LocalStorageHelper;
import welderex.hub.SyncDataHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class LessonStudyDatabaseApi {
    /**
     * One LessonSyncManager is shared by all callers, created when this class loads.
     */
    public static final LessonSyncManager lessonStudyHelper = LessonSyncManager.INSTANCE;
    public static final Lazy tag = LazyKt.lazy(() -> "DBLessonStudyApi");

    /**
     * Marks uwid as read in domain: its status is "1".
     */
    public static void saveUwidProgress(String domain, String uwid) throws JSONException {
        getFlagValue(domain, uwid, "1");
    }

    /**
     * Stores value as the status of key in domain, with state 2 (changed here, sent by the next
     * sync) and the modify time, under the lock that the sync pass holds; true when written.
     */
    public static boolean getFlagValue(String domain, String key, String value) throws JSONException {
        synchronized (SyncDataHelper.SyncOps) {
            JSONObject json = new JSONObject();
            json.put("status", value);
            json.put("state", 2);
            json.put("modify_time", WelderexAppEnvApi.Companion.getTs());
            return LocalStorageHelper.put(domain, key, json.toString());
        }
    }
}
