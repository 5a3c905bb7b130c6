package cn.telleto.android.digitize.repo.database.impl;

import cn.telleto.android.digitize.pojo.SyncVersion;
import com.welderex.framework.api.WelderexAppEnvApi;
import kotlin.Lazy;
import welderex.hub.SyncVersionAccess;
import welderex.hub.SyncVersionRepo;

import kotlin.LazyKt;

/**
 * Single SyncVersionRepo created when this class loads; tag value is computed on first access.
 */
public abstract class SyncDataVersionDaoHolder {

    public static final SyncVersionRepo dao = new SyncVersionRepo();
    public static final Lazy<String> tag = LazyKt.lazy(() -> "DaoSyncDataVersionImpl");

    /** The stored sync version of serverTag for uid (version "0" when none is stored). */
    public static SyncVersion getSyncVersion(String serverTag, String uid) {
        return SyncVersionRepo.getSyncVersion(serverTag, uid);
    }

    /** Same as getSyncVersion: the stored sync version of serverTag for uid (version "0" when none is stored). */
    public static SyncVersion querySyncVersion(String serverTag, String uid) {
        return getSyncVersion(serverTag, uid);
    }

    /** Removes the stored sync version of serverTag for uid. */
    public static void deleteVersion(String serverTag, String uid) {
        SyncVersionAccess.Companion.deleteSyncVersion(serverTag, uid);
    }

    /** The sync-version tag of a class (group) the member uid belongs to, as the group sync stores it. */
    public static String makeServerTagForClass(String groupId, String uid) {
        return SyncVersionAccess.Companion.groupTag(groupId, uid);
    }

    /** Stores version as the sync version of serverTag for uid. */
    public static void saveSyncVersion(String serverTag, String uid, String version) {
        SyncVersion syncVersion = new SyncVersion();
        syncVersion.setServerTag(serverTag);
        syncVersion.setUid(uid);
        syncVersion.setVersion(version);
        syncVersion.setModify_date(WelderexAppEnvApi.Companion.getTs());
        dao.save(syncVersion);
    }
}
