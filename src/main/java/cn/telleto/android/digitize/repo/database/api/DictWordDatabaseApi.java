package cn.telleto.android.digitize.repo.database.api;

import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;
import welderex.hub.DictRepository;
import welderex.hub.WordDbUtil;

public abstract class DictWordDatabaseApi {
    /**
     * It is passed SYNCHRONIZED mode together with the searchHistoryFreeUwids provider.
     */
    public static final Lazy<Set<String>> freeUwidsLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SearchHistoryFreeUwids());
    public static final Lazy<String> tag = LazyKt.lazy(DBDictWordApiTag.INSTANCE);
    public static final Lazy<String> TAG = tag;

    /** Whether uwid is in dtype's bin file (base uwid chosen by the file type). */
    public static boolean checkUwidWithDtype(String uwid, String dtype) {
        return DictRepository.Store.INSTANCE.checkUwidWithDtype(null, uwid, dtype);
    }

    /** Whether uwid is in dtype's bitmap file, counted from minUwidDefault when given. */
    public static boolean checkUwidWithDtype2(Integer minUwidDefault, String uwid, String dtype) {
        return WordDbUtil.INSTANCE.checkUwidWithDtype2(minUwidDefault, uwid, dtype);
    }
}
