/*
 * A string key-value settings store that reads and writes comma-separated key=value text. Typed
 * getters fall back to a default when a key is absent or unparsable. putValue filters empty input,
 * while putAllFromString writes directly. renameKeys and sanitizeValues reshape entries in place,
 * and clone gives an independent copy.
 */
package welderex.hub;

import android.text.TextUtils;

import com.iflytek.cloud.msc.util.log.DebugLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigMap {
    /**
     * Keys and values are Strings. After sanitizeValues, a value can be null.
     */
    public HashMap values = new HashMap();

    public ConfigMap() {
    }

    /**
     * Case-sensitive: only "true"/"1" and "false"/"0" are recognised. "TRUE", "yes" or null return
     * defaultValue.
     */
    public static boolean parseBoolean(String value, boolean defaultValue) {
        if (value != null) {
            if (value.equals("true") || value.equals("1")) {
                return true;
            }
            if (value.equals("false") || value.equals("0")) {
                return false;
            }
        }
        return defaultValue;
    }

    /**
     * Integer.parseInt does not trim. " 5", "12a" or a number beyond int range all return
     * defaultValue.
     */
    public final int getInt(String key, int defaultValue) {
        String value = (String) this.values.get(key);
        if (value != null) {
            try {
                return Integer.parseInt(value);
            } catch (Exception unused) {
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    public final String getString(String key) {
        return (String) this.values.get(key);
    }

    public final String getStringOrDefault(String key, String defaultValue) {
        String value = (String) this.values.get(key);
        return value == null ? defaultValue : value;
    }

    /**
     * This passes overwrite true, but putValue skips a null or empty source value, so an existing
     * entry here is kept in that case.
     */
    public final void copyValue(ConfigMap configMap, String key) {
        if (configMap != null) {
            putValue(key, configMap.getString(key), true);
        }
    }

    public final void putValue(String key, String value, boolean overwrite) {
        // Empty or null keys and values are ignored. With overwrite false, an existing key keeps its
        // value.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value) && (overwrite || !this.values.containsKey(key))) {
            this.values.put(key, value);
        }
    }

    /**
     * Each row is an old key followed by new keys. With a=1 and the row {"a","b","c"}, a is
     * removed and b and c both get "1". A one-element row just deletes the key. Later rows see the
     * renames made by earlier ones.
     */
    public final void renameKeys(String[][] rows) {
        if (rows != null) {
            for (int i = 0; i < rows.length; i++) {
                String[] row = rows[i];
                if (this.values.containsKey(row[0])) {
                    String value = (String) this.values.get(row[0]);
                    this.values.remove(row[0]);
                    for (int j = 1; j < row.length; j++) {
                        this.values.put(row[j], value);
                    }
                }
            }
        }
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return parseBoolean((String) this.values.get(key), defaultValue);
    }

    /**
     * Copies the HashMap, so puts and removes on the clone leave this map unchanged.
     */
    @Override
    public final ConfigMap clone() {
        ConfigMap configMap = new ConfigMap();
        configMap.values = (HashMap) this.values.clone();
        return configMap;
    }

    /**
     * Turns each comma, newline and space into "|" so that toString output still splits cleanly.
     * For example, "a b,c" becomes "a|b|c". An empty value becomes null, but its key stays.
     */
    public final void sanitizeValues() {
        for (Map.Entry entry : (Set<Map.Entry>) this.values.entrySet()) {
            String value = (String) entry.getValue();
            entry.setValue(TextUtils.isEmpty(value) ? null : value.replaceAll("[,\n ]", "|"));
        }
    }

    /**
     * "a=1,b=2" puts a="1" and b="2". A part with no "=" or a leading "=" is skipped. "a=" stores
     * "", and "k=x=y" stores "x=y". This bypasses putValue, so it always overwrites and can store
     * empty values.
     */
    public final void putAllFromString(String text) {
        if (!TextUtils.isEmpty(text)) {
            for (String part : text.split(",")) {
                int indexOf = part.indexOf("=");
                if (indexOf > 0 && indexOf < part.length()) {
                    this.values.put(part.substring(0, indexOf), part.substring(indexOf + 1));
                }
            }
        }
    }

    public final String remove(String key) {
        return (String) this.values.remove(key);
    }

    /**
     * Joins entries as key=value with commas and drops the trailing comma. Entries appear in
     * HashMap order, not insertion order, and a null value prints as "null". The result is also
     * logged through DebugLog.LogS.
     */
    public final String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        for (Map.Entry entry : (Set<Map.Entry>) this.values.entrySet()) {
            stringBuffer.append((String) entry.getKey());
            stringBuffer.append("=");
            stringBuffer.append((String) entry.getValue());
            stringBuffer.append(",");
        }
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        String result = stringBuffer.toString();
        DebugLog.LogS(result);
        return result;
    }
}
