package cn.telleto.android.digitize.repo.database.impl;

import kotlin.Lazy;
import org.json.JSONObject;
import welderex.hub.SyncDataStore;

import kotlin.LazyKt;

public abstract class GroupInfoDaoHolder {

    /**
     * Single SyncDataStore built when this class loads; the tag is computed lazily.
     */
    public static final SyncDataStore dao = new SyncDataStore();
    public static final Lazy<String> tag = LazyKt.lazy(() -> "DaoGroupInfoImpl");
    public static final String logTag = "DaoGroupInfoImpl";

    /** The user's group data under serverTag, as sent to the sync server. */
    public static JSONObject export(String uid, String serverTag) {
        return dao.buildSyncPayload(uid, serverTag);
    }

    /** Applies the group data the sync server returned under serverTag. */
    public static void sync(String uid, String serverTag, JSONObject data) {
        dao.applySyncPayload(uid, serverTag, data);
    }
}
