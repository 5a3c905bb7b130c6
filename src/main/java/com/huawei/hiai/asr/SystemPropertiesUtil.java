/*
 * Reads Android system properties by reflection on the hidden android.os.SystemProperties class
 * and turns two of them into flags. getStringProp does the lookup and falls back to the given
 * default on any failure or empty value. isBetaType and isDebugOn each call it with a default that
 * makes an unset property read as the non-beta or debug-off case.
 */
package com.huawei.hiai.asr;

import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SystemPropertiesUtil {
    private static final String TAG = "SystemPropertiesUtil";

    private static final String SYSTEM_PROPERTIES_CLASS_NAME = "android.os.SystemProperties";

    private static final String METHOD_GET = "get";

    private static final String PROPERTY_LOG_USER_TYPE = "ro.logsystem.usertype";

    private static final String CHINA_RELEASE = "1";

    private static final String CHINA_BETA = "3";

    private static final String OVERSEA_BETA = "5";

    private static final String PROPERTY_DEBUG_ON = "persist.sys.huawei.debug.on";

    private static final String DEBUG_ON = "1";

    private static final String DEBUG_OFF = "0";

    private SystemPropertiesUtil() {
    }

    /**
     * Returns def in four cases: key is null or empty, a reflective step throws one of the caught
     * exceptions, the call returns something other than a String, or the returned value is empty.
     * Each failure is only logged and never rethrown.
     */
    public static String getStringProp(String key, String def) {
        if (!TextUtils.isEmpty(key)) {
            try {
                Class<?> systemPropClass = Class.forName(SYSTEM_PROPERTIES_CLASS_NAME);
                Method method = systemPropClass.getMethod(METHOD_GET, String.class, String.class);
                // get is static, so the receiver argument is ignored; def is also passed as the
                // property's own fallback.
                Object obj = method.invoke(systemPropClass, key, def);
                String result = (obj instanceof String) ? (String) obj : def;
                if (!TextUtils.isEmpty(result)) {
                    return result;
                }
            } catch (ClassNotFoundException e) {
                AsrLog.e(TAG, "getStringProp ClassNotFoundException");
            } catch (NoSuchMethodException e) {
                AsrLog.e(TAG, "getStringProp NoSuchMethodException");
            } catch (SecurityException e) {
                AsrLog.e(TAG, "getStringProp SecurityException");
            } catch (IllegalAccessException e) {
                AsrLog.e(TAG, "getStringProp IllegalAccessException");
            } catch (IllegalArgumentException e) {
                AsrLog.e(TAG, "getStringProp IllegalArgumentException");
            } catch (InvocationTargetException e) {
                AsrLog.e(TAG, "getStringProp InvocationTargetException");
            }
        }
        return def;
    }

    /**
     * 是否是Beta版本
     *
     * @return boolean
     */
    public static boolean isBetaType() {
        // An unset or unreadable property yields "1", so the result is true only when the value is
        // exactly "3" or "5".
        String logUserType = getStringProp(PROPERTY_LOG_USER_TYPE, CHINA_RELEASE);
        AsrLog.i(TAG, "logUserType is:" + logUserType);
        return CHINA_BETA.equals(logUserType) || OVERSEA_BETA.equals(logUserType);
    }

    /**
     * 是否是开启DEBUDG状态
     *
     * @return boolean
     */
    public static boolean isDebugOn() {
        // The default is "0", so only a value of exactly "1" turns debug on.
        String debugOnFlag = getStringProp(PROPERTY_DEBUG_ON, DEBUG_OFF);
        AsrLog.i(TAG, "debugOnFlag is:" + debugOnFlag);
        return DEBUG_ON.equals(debugOnFlag);
    }
}
