package welderex.hub;

import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi;

import java.util.HashMap;

/**
 * Static state shared for the life of the process.
 */
public abstract class GlobalCache {
    public static final DBStudyBookApi sharedHelper = new DBStudyBookApi();

    public static HashMap primaryCache = new HashMap<>();
    public static HashMap secondaryCache = new HashMap<>();

    /** Old (local) collection fid to the fid the server gave it on sync; guarded by fidMapLock. */
    public static final HashMap<Integer, Integer> fidMap = new HashMap<>();
    public static final Object fidMapLock = new Object();

}
