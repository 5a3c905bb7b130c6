// The app's web page callback (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

/** The JavaScript callbacks a page asked to be answered through. */
public class WebviewCallBack {
    private String callbackKey;
    private String successCallback;
    private String failCallback;

    public String getCallbackKey() { return callbackKey; }
    public void setCallbackKey(String callbackKey) { this.callbackKey = callbackKey; }
    public String getSuccessCallback() { return successCallback; }
    public void setSuccessCallback(String successCallback) { this.successCallback = successCallback; }
    public String getFailCallback() { return failCallback; }
    public void setFailCallback(String failCallback) { this.failCallback = failCallback; }
}
