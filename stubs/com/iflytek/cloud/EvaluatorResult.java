// Stand-in for iFlytek MSC speech SDK (not served; its native engine and cloud are absent): the members this app calls.
package com.iflytek.cloud;

/** A pronunciation evaluation result: the engine's XML text. */
public class EvaluatorResult {
    private final String resultString;

    public EvaluatorResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
