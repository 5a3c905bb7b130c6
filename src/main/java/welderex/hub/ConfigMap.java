package welderex.hub;

import android.text.TextUtils;

import com.iflytek.cloud.msc.util.log.DebugLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * String-to-string settings map. Raw HashMap, so any non-String value put in directly breaks the
 * casts in the getters.
 */
public final class ConfigMap {
    public HashMap values = new HashMap();

    public ConfigMap() {
    }

    /**
     * Case-sensitive: only "true"/"1" and "false"/"0" are recognised. "TRUE", "yes" or null return
     * z.
     */
    public static boolean parseBoolean(String str, boolean z) {
        if (str != null) {
            if (str.equals("true") || str.equals("1")) {
                return true;
            }
            if (str.equals("false") || str.equals("0")) {
                return false;
            }
        }
        return z;
    }

    public final int getInt(String str, int i) {
        String str2 = (String) this.values.get(str);
        if (str2 != null) {
            // A value that is not an int, such as "1.5" or "abc", returns the default instead of
            // throwing.
            try {
                return Integer.parseInt(str2);
            } catch (Exception unused) {
                return i;
            }
        } else {
            return i;
        }
    }

    public final String getString(String str) {
        return (String) this.values.get(str);
    }

    public final String getStringOrDefault(String str, String str2) {
        String str3 = (String) this.values.get(str);
        return str3 == null ? str2 : str3;
    }

    public final void copyValue(ConfigMap configMap, String str) {
        if (configMap != null) {
            putValue(str, configMap.getString(str), true);
        }
    }

    public final void putValue(String str, String str2, boolean z) {
        // Empty or null keys and values are ignored. With z false, an existing key keeps its
        // value.
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2) && (z || !this.values.containsKey(str))) {
            this.values.put(str, str2);
        }
    }

    /**
     * Each row is {oldKey, newKey1, newKey2, ...}. The old key is removed and its value is stored
     * under every new key. A row with only oldKey just deletes it, and an empty row throws.
     */
    public final void renameKeys(String[][] strArr) {
        if (strArr != null) {
            for (int i = 0; i < strArr.length; i++) {
                String[] strArr2 = strArr[i];
                if (this.values.containsKey(strArr2[0])) {
                    String str = (String) this.values.get(strArr2[0]);
                    this.values.remove(strArr2[0]);
                    for (int i2 = 1; i2 < strArr2.length; i2++) {
                        this.values.put(strArr2[i2], str);
                    }
                }
            }
        }
    }

    public final boolean getBoolean(String str, boolean z) {
        return parseBoolean((String) this.values.get(str), z);
    }

    @Override
    public final ConfigMap clone() {
        ConfigMap configMap = new ConfigMap();
        // Shallow copy: the two maps are separate, but they share the same key and value objects.
        configMap.values = (HashMap) this.values.clone();
        return configMap;
    }

    public final void sanitizeValues() {
        for (Map.Entry entry : (Set<Map.Entry>) this.values.entrySet()) {
            String str = (String) entry.getValue();
            // Empty values become null. Commas, newlines and spaces become '|', so "a b,c" becomes
            // "a|b|c" and cannot break the "k=v,k=v" form.
            entry.setValue(TextUtils.isEmpty(str) ? null : str.replaceAll("[,\n ]", "|"));
        }
    }

    public final void putAllFromString(String str) {
        if (!TextUtils.isEmpty(str)) {
            // "a=1,b=x=y" gives a→"1" and b→"x=y". Parts with no '=' or a leading '=' are skipped,
            // and existing keys are overwritten.
            for (String str2 : str.split(",")) {
                int indexOf = str2.indexOf("=");
                if (indexOf > 0 && indexOf < str2.length()) {
                    this.values.put(str2.substring(0, indexOf), str2.substring(indexOf + 1));
                }
            }
        }
    }

    public final String remove(String str) {
        return (String) this.values.remove(str);
    }

    /**
     * Builds "k=v,k=v" in HashMap order and logs it on every call. An empty map gives "".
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
        String stringBuffer2 = stringBuffer.toString();
        DebugLog.LogS(stringBuffer2);
        return stringBuffer2;
    }
}
