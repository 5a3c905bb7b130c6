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
     * Marks uwid as read in domain (status "1", state 2, the modify time), written under the lock
     * that the sync pass holds.
     */
    public static void saveUwidProgress(String domain, String uwid) throws JSONException {
        synchronized (SyncDataHelper.SyncOps) {
            JSONObject json = new JSONObject();
            json.put("status", "1");
            json.put("state", 2);
            json.put("modify_time", WelderexAppEnvApi.Companion.getTs());
            LocalStorageHelper.put(domain, uwid, json.toString());
        }
    }
}
