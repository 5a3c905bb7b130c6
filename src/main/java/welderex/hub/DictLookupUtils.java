/*
 * Reads entries from local dictionary stores in three shapes: id lists packed as big-endian 32-bit
 * integers under a ".index" lexicon, tab-separated rows whose text after the second tab is JSON
 * parsed with Gson, and comma-separated UTF-8 text. Index lookups find their store through
 * AppInstance by dtype, suffix and flag, while row and text readers take the DAO directly. Missing
 * keys, stores or data give null rather than an exception.
 */
package welderex.hub;

import android.text.TextUtils;

import cn.telleto.android.digitize.pojo.DictWord;
import cn.telleto.android.digitize.repo.dict.DictRepository;

import com.google.gson.Gson;
import com.welderex.framework.api.WelderexAppEnvApi;
import com.welderex.framework.repo.lexicon.dao.DaoAppLocalDict;
import com.welderex.log.api.WelderexLogApi;

import java.util.ArrayList;
import java.util.List;

public final class DictLookupUtils {
    /**
     * Passes the ".index" suffix to loadIdList. dtype must be non-null.
     */
    public static ArrayList readIndex(String key, String dtype, boolean flag) {
        NullChecks.checkNotNullParameter(dtype, "dtype");
        return loadIdList(key, ".index", dtype, flag);
    }

    /**
     * The uwids the term text is indexed under in each of dtypes (their ".index" lexicons, read
     * as readIndex does), in that order and without repeats; null when none has any.
     */
    public static ArrayList<String> searchLuceneUwids(String text, List<String> dtypes) {
        if (text == null || text.length() == 0 || dtypes == null) {
            return null;
        }
        java.util.LinkedHashSet<String> uwids = new java.util.LinkedHashSet<>();
        for (String dtype : dtypes) {
            // Null dtypes are skipped because readIndex would reject them in its null check.
            if (dtype == null) continue;
            ArrayList list = readIndex(text, dtype, false);
            if (list != null) {
                for (Object uwid : list) {
                    if (uwid != null) uwids.add(uwid.toString());
                }
            }
        }
        return uwids.isEmpty() ? null : new ArrayList<>(uwids);
    }

    /** The entry key of dao parsed as cls: readTypedValue under the name the word search uses. */
    public static Object parseWordFromDict(Class cls, Gson gson, String key, DaoAppLocalDict dao) {
        return readTypedValue(cls, gson, key, dao);
    }

    public static ArrayList readIndexForType(int mask, String key, String dtype) {
        // When bit 2 of mask is set, the app environment's gtype id, as a string, replaces the
        // given dtype.
        return readIndex(key, (mask & 2) != 0 ? String.valueOf(WelderexAppEnvApi.Companion.getGtypeId()) : dtype, false);
    }

    public static ArrayList readIndexWithFallback(String key) {
        ArrayList list = readIndex(key, "8221", false);
        // The second lexicon is read only when the first gives null or an empty list. An empty
        // list occurs when the stored value is 1 to 3 bytes long.
        return (list == null || list.isEmpty()) ? readIndex(key, "8207", false) : list;
    }

    // Reads consecutive big-endian 32-bit integers and returns them as decimal strings.
    public static ArrayList decodeBigEndianInts(byte[] bytes) {
        ArrayList arrayList = new ArrayList();
        if (bytes != null) {
            // Trailing bytes past a multiple of four are ignored, so 6 bytes give one value.
            int length = bytes.length / 4;
            for (int i = 0; i < length; i++) {
                int offset = i * 4;
                // Each byte is masked after shifting so the sign extension of Java's signed bytes
                // cannot spill into the other bytes: {0,0,1,2} gives "258", and four 0xFF bytes
                // give "-1".
                arrayList.add(String.valueOf(((bytes[offset] << 24) & (-16777216)) + ((bytes[offset + 1] << 16) & 16711680) + ((bytes[offset + 2] << 8) & 65280) + (bytes[offset + 3] & 255)));
            }
        }
        return arrayList;
    }

    /**
     * Returns the text after the second tab, or the whole text when it has fewer than two tabs.
     * For example, "a\tb\t{...}" gives "{...}". text must be non-null.
     */
    public static String stripLeadingColumns(String text) {
        int firstTab = text.indexOf('\t');
        int i = -1;
        int secondTab = text.indexOf('\t', firstTab + 1);
        if (secondTab != -1 && firstTab != -1) {
            i = secondTab;
        }
        if (i == -1) {
            return text;
        }
        String substring = text.substring(i + 1);
        NullChecks.checkNotNullExpressionValue(substring, "substring(...)");
        return substring;
    }

    public static boolean isOlderThanCutoff(String text) {
        Integer parsed;
        // Null or non-integer text counts as Integer.MAX_VALUE, so it is never older than the
        // cutoff.
        if (text == null || (parsed = kotlin.text.StringsKt.toIntOrNull(text)) == null) {
            parsed = Integer.MAX_VALUE;
        }
        return parsed.intValue() < 119184000;
    }

    /**
     * Parses the row's JSON part as a DictWord and stores the raw JSON on it. A fresh Gson is made
     * when none is given.
     */
    public static Object readDictWord(Gson gson, String key, DaoAppLocalDict dao) {
        DictWord dictWord;
        Object fromJson = null;
        if (key == null || key.length() == 0 || dao == null) {
            return null;
        }
        try {
            String row = dao.findByKey(key);
            if (row != null && row.length() != 0) {
                String json = stripLeadingColumns(row);
                if (TextUtils.isEmpty(json)) {
                    return null;
                }
                if (gson == null) {
                    gson = new Gson();
                }
                fromJson = gson.fromJson(json, DictWord.class);
                // The instanceof test also excludes a null result from Gson.
                if ((fromJson instanceof DictWord) && (dictWord = (DictWord) fromJson) != null) {
                    dictWord.setWordData(json);
                }
                return fromJson;
            }
            return null;
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception(DictRepository.class.getSimpleName(), e);
            // fromJson is still null unless the failure came after parsing, so most errors yield
            // null.
            return fromJson;
        }
    }

    public static ArrayList readSplitFields(String key, DaoAppLocalDict dao) {
        if (key == null || key.length() == 0 || dao == null) {
            return null;
        }
        String line = dao.findByKey(key);
        if (line == null || line.length() == 0) {
            return null;
        }
        // The whole row is split, leading columns included.
        return new ArrayList(kotlin.text.StringsKt.split(line, new String[]{"\t"}, false, 0));
    }

    public static Object readTypedValue(Class cls, Gson gson, String key, DaoAppLocalDict dao) {
        DictWord dictWord;
        Object fromJson = null;
        if (key == null || key.length() == 0 || dao == null) {
            return null;
        }
        try {
            String row = dao.findByKey(key);
            if (row != null && row.length() != 0) {
                String json = stripLeadingColumns(row);
                // The String check comes before the empty check, so a String request returns the
                // stripped text unparsed, even when it is empty.
                if (cls.equals(String.class)) {
                    return json;
                }
                if (TextUtils.isEmpty(json)) {
                    return null;
                }
                if (gson == null) {
                    gson = new Gson();
                }
                fromJson = gson.fromJson(json, cls);
                // Only DictWord results get the raw JSON attached; other classes are returned as
                // parsed.
                if ((fromJson instanceof DictWord) && (dictWord = (DictWord) fromJson) != null) {
                    dictWord.setWordData(json);
                }
                return fromJson;
            }
            return null;
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception(DictRepository.class.getSimpleName(), e);
            return fromJson;
        }
    }

    public static ArrayList loadIdList(String key, String suffix, String dtype, boolean flag) {
        NullChecks.checkNotNullParameter(dtype, "dtype");
        if (key == null || key.length() == 0) {
            return null;
        }
        DaoAppLocalDict dao = AppInstance.getInstance().findDict(dtype, suffix, flag);
        byte[] bytes = dao != null ? dao.findBytesByKey(key) : null;
        // Null comes back for an empty key, a store not found, or absent or zero-length bytes.
        if (bytes == null) {
            return null;
        }
        if (bytes.length == 0) {
            return null;
        }
        return decodeBigEndianInts(bytes);
    }

    public static List readCommaSeparated(String key, DaoAppLocalDict dao) {
        if (key == null || key.length() == 0 || dao == null) {
            return null;
        }
        WelderexLogApi.INSTANCE.info(DictRepository.class.getSimpleName(), "parserValueDataByKey(): " + key);
        try {
            byte[] bytes = dao.findBytesByKey(key);
            if (bytes == null) {
                return null;
            }
            // The bytes are decoded as UTF-8 and split on commas; a decoding or lookup failure is
            // logged and gives null.
            String text = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
            if (text.length() == 0) {
                return null;
            }
            return kotlin.text.StringsKt.split(text, new String[]{","}, false, 0);
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception(DictRepository.class.getSimpleName(), e);
            return null;
        }
    }
}
