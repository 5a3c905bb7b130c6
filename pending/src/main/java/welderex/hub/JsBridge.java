/*
 * Exposes methods that a WebView page calls from JavaScript and routes them to the hosting
 * activity, its dialog and the app's logging. WebView runs these methods off the UI thread, so the
 * methods that touch views wrap their work in a JsBridgeTask or JsBridgeUiTask and post it with
 * runOnUiThread. The integer passed to JsBridgeTask selects the action it performs. Input arrives
 * as JSON strings, and each method parses its own. The dialog and holder fields start null and are
 * assigned from outside, and the methods that need them do nothing until they are set.
 */
package welderex.hub;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import cn.telleto.android.digitize.module.base.BaseActivity;
import cn.telleto.android.digitize.widgets.dialog.DialogBihuaWebShow;

import com.welderex.framework.api.WelderexAppEnvApi;
import com.welderex.log.api.WelderexLogApi;
import com.welderex.web.js.WelderexBaseInterface;
import com.welderex.web.view.WelderexWebView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsBridge extends WelderexBaseInterface {
    public final BaseActivity activity;
    /**
     * Receives requestPermission calls; while it is null, those requests are dropped.
     */
    public DialogBihuaWebShow dialog;
    /**
     * Both gates and supplies getSvg; its target must be a DialogBihuaWebShow.
     */
    public MultiTargetListener holder;
    public WelderexWebView webView;

    public JsBridge(BaseActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void animateCompleted(@Nullable String cdata) {
        Activity activity = this.activity;
        NullChecks.checkNotNull(activity);
        // Each step callback passes its own code: 0 from nativeDialog, 1 from stepPlayCompleted, 2
        // from stepPlayStart, 3 from gobackLastStepCompleted and 4 here.
        activity.runOnUiThread(new JsBridgeTask(this, cdata, 4));
    }

    @JavascriptInterface
    public void closeCurrentActivity() {
        // Does nothing when the activity is null, whereas the posting methods fail their null
        // check in that case.
        BaseActivity baseActivity = this.activity;
        if (baseActivity != null) {
            baseActivity.finish();
        }
    }

    @JavascriptInterface
    public void commitLogs(@Nullable String cdata) {
        // Both 'type' and 'log' must be present and non-empty. 'error' goes to eLog, 'debug' to
        // dLog, and any other type to uLog; malformed JSON is printed and ignored.
        if (!TextUtils.isEmpty(cdata)) {
            try {
                JSONObject jSONObject = new JSONObject(cdata);
                if (!jSONObject.isNull("type")) {
                    if (!jSONObject.isNull("log")) {
                        String type = jSONObject.optString("type");
                        String log = jSONObject.optString("log");
                        if (!TextUtils.isEmpty(type)) {
                            if (!TextUtils.isEmpty(log)) {
                                if (type.equals("error")) {
                                    WelderexLogApi.INSTANCE.eLog(log);
                                    return;
                                } else if (type.equals("debug")) {
                                    WelderexLogApi.INSTANCE.dLog(log);
                                    return;
                                } else {
                                    WelderexLogApi.INSTANCE.uLog(log);
                                    return;
                                }
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        }
    }

    @JavascriptInterface
    @NotNull
    public String getAppVersion() {
        WelderexLogApi.INSTANCE.error("r82", "getAppVersion()");
        return WelderexAppEnvApi.Companion.getVersion();
    }

    @JavascriptInterface
    public void getSvg(@Nullable String cdata) throws JSONException {
        HubUtils.logErrorConcat(WelderexLogApi.INSTANCE, "getSvg cdata: ", cdata, "r82");
        // Malformed cdata is not caught here, so its JSONException propagates to the JavaScript
        // caller.
        if (cdata != null && cdata.length() != 0) {
            JSONObject jsonObject = new JSONObject(cdata);
            if (jsonObject.has("data")) {
                JSONObject data = jsonObject.optJSONObject("data");
                String key = data.optString("key");
                String successCallback = jsonObject.optString("successCallback");
                // The key only gates the call and is not passed on. optString returns an empty
                // string, not null, for a missing successCallback, so the null check that follows
                // passes.
                if (key != null && key.length() != 0 && this.holder != null) {
                    MultiTargetListener holder = this.holder;
                    NullChecks.checkNotNull(successCallback);
                    DialogBihuaWebShow target = (DialogBihuaWebShow) holder.target;
                    // Posts through the dialog's own bridge with its pendingJsData rather than
                    // through this instance, and does nothing when that bridge is unset.
                    JsBridge webBridge = target.webBridge;
                    if (webBridge != null) {
                        String jsData = target.pendingJsData;
                        Activity activity = webBridge.activity;
                        NullChecks.checkNotNull(activity);
                        activity.runOnUiThread(new TaskRunnable2(webBridge, successCallback, 17, jsData));
                    }
                }
            }
        }
    }

    @JavascriptInterface
    public void gobackLastStepCompleted(@Nullable String cdata) {
        Activity activity = this.activity;
        NullChecks.checkNotNull(activity);
        activity.runOnUiThread(new JsBridgeTask(this, cdata, 3));
    }

    @JavascriptInterface
    public void nativeDialog(@NotNull String data) {
        NullChecks.checkNotNullParameter(data, "data");
        WelderexLogApi.INSTANCE.error("r82", "nativeDialog");
        try {
            Activity activity = this.activity;
            NullChecks.checkNotNull(activity);
            activity.runOnUiThread(new JsBridgeTask(this, data, 0));
        } catch (Exception e) {
            WelderexLogApi api = WelderexLogApi.INSTANCE;
            api.exception("r82", e);
            api.error("r82", data.concat("is not an json object"));
        }
    }

    @JavascriptInterface
    public void nativeLog(@Nullable String cdata) {
        try {
            WelderexLogApi.INSTANCE.error("r82", cdata);
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception("r82", e);
        }
    }

    @JavascriptInterface
    public void onPressBack() {
        BaseActivity baseActivity = this.activity;
        if (baseActivity != null) {
            baseActivity.onBackPressed();
        }
    }

    @JavascriptInterface
    public void popBsAnimatePanel() {
        Activity activity = this.activity;
        NullChecks.checkNotNull(activity);
        // Posts the same JsBridgeUiTask that shareBishun posts.
        activity.runOnUiThread(new JsBridgeUiTask(this));
    }

    @JavascriptInterface
    public void requestPermission(@Nullable String cdata) throws JSONException {
        DialogBihuaWebShow dialogBihuaWebShow = this.dialog;
        if (dialogBihuaWebShow != null) {
            // The raw cdata is forwarded unparsed, and JSONException from the dialog propagates to
            // the caller.
            dialogBihuaWebShow.requestPermission(cdata);
        }
    }

    @JavascriptInterface
    public void shareBishun() {
        Activity activity = this.activity;
        NullChecks.checkNotNull(activity);
        activity.runOnUiThread(new JsBridgeUiTask(this));
    }

    @JavascriptInterface
    public void showLog(@Nullable String data) {
        // Only a present, non-empty 'log' field is written; everything else, including bad JSON,
        // is ignored.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(data);
            if (!object.isNull("log")) {
                String log = object.optString("log");
                if (!TextUtils.isEmpty(log)) {
                    WelderexLogApi.INSTANCE.error("r82", log);
                    return;
                }
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
    }

    @JavascriptInterface
    public void showToast(@Nullable String cdata) {
        try {
            // A missing 'message' gives an empty toast text. Parse errors and a null activity are
            // caught and printed.
            JSONObject jSONObject = new JSONObject(cdata);
            String message = jSONObject.optString("message");
            BaseActivity baseActivity = this.activity;
            NullChecks.checkNotNull(baseActivity);
            baseActivity.showToast(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void stepPlayCompleted(@Nullable String cdata) {
        Activity activity = this.activity;
        NullChecks.checkNotNull(activity);
        activity.runOnUiThread(new JsBridgeTask(this, cdata, 1));
    }

    @JavascriptInterface
    public void stepPlayStart(@Nullable String cdata) {
        Activity activity = this.activity;
        NullChecks.checkNotNull(activity);
        activity.runOnUiThread(new JsBridgeTask(this, cdata, 2));
    }
}
