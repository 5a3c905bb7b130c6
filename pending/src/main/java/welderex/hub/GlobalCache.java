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

}
