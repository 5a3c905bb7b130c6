// Stand-in for iFlytek MSC speech SDK (not served; its native engine and cloud are absent): the members this app calls.
package com.iflytek.cloud;

import java.util.HashMap;
import java.util.Map;

/** Process-wide SDK settings ("appid" ...); none are set by this app. */
public class SpeechUtility {
    private static SpeechUtility utility;

    private final Map<String, String> params = new HashMap<>();

    private SpeechUtility() {
    }

    public static synchronized SpeechUtility getUtility() {
        if (utility == null) {
            utility = new SpeechUtility();
        }
        return utility;
    }

    public synchronized String getParameter(String key) {
        return params.get(key);
    }
}
