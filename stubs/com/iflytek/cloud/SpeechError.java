// Stand-in for iFlytek MSC speech SDK (not served; its native engine and cloud are absent): the members this app calls.
package com.iflytek.cloud;

/** An error of the speech SDK: a numeric code and its description. */
public class SpeechError extends Exception {
    private final int errorCode;
    private final String errorDescription;

    public SpeechError(int errorCode) {
        this(errorCode, "speech service unavailable");
    }

    public SpeechError(int errorCode, String errorDescription) {
        super(errorDescription + " (error " + errorCode + ")");
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
