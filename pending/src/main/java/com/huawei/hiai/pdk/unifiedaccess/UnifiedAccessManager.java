/*
 * Builds access and auth requests, from an AccessInfo or from four credential strings, against a
 * base URL that a GRS lookup through CloudStrategyManager supplies. That URL is cached in a static
 * field shared by all instances. Requests run on one of two workers: a HandlerThread for the
 * callback-style getAccessResponse, getAccessToken and preConnect, or a fixed pool of ten threads
 * for the async getAccessResult and for the blocking variants. The blocking variants wait up to
 * three seconds and turn the body into a Bundle; an empty or missing body becomes a -1 code.
 * releaseAll quits the HandlerThread, and the next async call starts a new one.
 */
package com.huawei.hiai.pdk.unifiedaccess;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.huawei.hiai.pdk.cloudstrategy.CloudStrategyManager;
import com.huawei.hiai.pdk.utils.HiAILog;

import welderex.hub.HttpResponse;
import welderex.hub.HubUtils;
import welderex.hub.RequestBody;
import welderex.hub.Strings;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unified Access Manager
 *
 */
public class UnifiedAccessManager {
    private static final String TAG = UnifiedAccessManager.class.getSimpleName();

    private static final String GRS_SERVICE_KEY = "ROOT";

    private static final String GRS_SERVICE_NAME = "unifiedAccessService";

    private static final String AUTH_URL = "/auth/v3/generateToken";

    /**
     * Static, so a URL that setAccessUrl or a lookup stores here is seen by every instance. An
     * empty value means no URL is cached yet.
     */
    private static String sAccessUrl = "";

    private static final String HEARTBEAT_URL = "/hivoice/v3/hi";

    /**
     * Size of mFixedThreadPool. Blocking calls, async getAccessResult tasks and closeWhenDone
     * waiters all share these threads.
     */
    private static final int THREAD_NUM = 10;

    /**
     * Limit in seconds for the timed future.get calls in getAccessToken and the two timed
     * getAccessResult overloads. getAccessResponseSync waits with no limit.
     */
    private static final long TIME_OUT = 3;

    /**
     * Runs tasks posted through mHandler one at a time and in order. releaseAll sets it to null,
     * which makes the next createHandlerThread build a new one.
     */
    private HandlerThread mHandlerThread = null;

    private Handler mHandler = null;

    /**
     * Created with the instance and used by both the async and the blocking pool-based paths.
     */
    private ExecutorService mFixedThreadPool = Executors.newFixedThreadPool(THREAD_NUM);

    /**
     * constructor
     */
    public UnifiedAccessManager() {
        createHandlerThread();
    }

    /**
     * create HandlerThread for async call
     */
    private void createHandlerThread() {
        HiAILog.i(TAG, "createHandlerThread");
        // Starts a new thread when none exists, or when the old one has quit or died. mHandler is
        // rebuilt on the new looper so later posts do not go to a dead queue.
        if (mHandlerThread == null || !mHandlerThread.isAlive()) {
            mHandlerThread = new HandlerThread(TAG);
            mHandlerThread.start();
            mHandler = new Handler(mHandlerThread.getLooper());
        }
    }

    /**
     * Empty input gives retCode -1 and description "invalid" with no result key. Otherwise the
     * JSON is parsed, and a missing retCode or description throws JSONException. For example,
     * {"retCode":0,"description":"ok"} yields retCode 0, description "ok", and the whole string
     * under "result".
     */
    private Bundle generateAccessResultBundle(String bodyResult) throws JSONException {
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(bodyResult)) {
            bundle.putInt("retCode", -1);
            bundle.putString("description", "invalid");
            return bundle;
        }
        JSONObject accessBodyResult = new JSONObject(bodyResult);
        bundle.putInt("retCode", accessBodyResult.getInt("retCode"));
        bundle.putString("description", accessBodyResult.getString("description"));
        bundle.putString("result", bodyResult);
        return bundle;
    }

    /**
     * Empty input gives errorCode -1 and errorMsg "invalid". Otherwise errorCode, expireTime and
     * errorMsg are all required keys, and a missing one throws JSONException.
     */
    private Bundle generateAuthResultBundle(String bodyResult) throws JSONException {
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(bodyResult)) {
            bundle.putInt("errorCode", -1);
            bundle.putString("errorMsg", "invalid");
            return bundle;
        }
        JSONObject authBodyResult = new JSONObject(bodyResult);
        bundle.putInt("errorCode", authBodyResult.getInt("errorCode"));
        HiAILog.d(TAG, "errorCode" + authBodyResult.getInt("errorCode"));
        bundle.putInt("expireTime", authBodyResult.getInt("expireTime"));
        HiAILog.d(TAG, "expireTime" + authBodyResult.getInt("expireTime"));
        bundle.putString("errorMsg", authBodyResult.getString("errorMsg"));
        HiAILog.d(TAG, "errorMsg" + authBodyResult.getString("errorMsg"));
        // The token is read only on success. For example,
        // {"errorCode":0,"expireTime":3600,"errorMsg":"ok","accessToken":"t"} adds accessToken,
        // while errorCode 5 leaves it out and does not require the key.
        if (authBodyResult.getInt("errorCode") == 0) {
            bundle.putString("accessToken", authBodyResult.getString("accessToken"));
        }
        return bundle;
    }

    /**
     * Runs on the HandlerThread. Unlike the other paths, it does not close the HttpResponse; it
     * hands the response to callBack.onResponse. A null callBack is allowed, and the request is
     * still sent.
     */
    private void getAccessResponseInner(AccessInfo accessInfo, Context context,
                                        IAccessCallback callBack) {
        HiAILog.d(TAG, "getAccessResponseInner");
        AccessHeader accessHeader = new AccessHeader();
        HiAILog.d(TAG, "AccessInfo: " + accessInfo.toString());
        // When the required parameters are missing, the header keeps its defaults and the request
        // is still posted; it is not rejected here.
        if (accessInfo.checkRequiredParameter()) {
            accessHeader.setReceiver(accessInfo.getReceiver());
            accessHeader.setMessageName(accessInfo.getMessageName());
            accessHeader.setDeviceId(accessInfo.getDeviceId());
            accessHeader.setDeviceType(accessInfo.getDeviceType());
            accessHeader.setLanguage(accessInfo.getLanguage());
            accessHeader.setPerson(accessInfo.getPerson());
            accessHeader.setToken(accessInfo.getToken());
            if (!TextUtils.isEmpty(accessInfo.getSender())) {
                accessHeader.setSender(accessInfo.getSender());
            }
        }
        HiAILog.d(TAG, "sessionId: " + accessHeader.toString());
        // Resolves the base URL first. If it is empty, the method reports -1 and sends nothing.
        String grsAccessUrl = getAccessUrl();
        if (TextUtils.isEmpty(grsAccessUrl)) {
            HiAILog.e(TAG, "Access Service URL is empty");
            if (callBack != null) {
                callBack.onResultCode(-1, "invalid");
            }
            return;
        }
        // The base URL is joined directly to the path from AccessInfo, with no separator added, so
        // the path must supply its own leading slash.
        String postUrl = Strings.newBuilder(grsAccessUrl)
                .append(accessInfo.getUrl())
                .toString();
        HttpResponse httpResponse;
        try {
            httpResponse = AuthUtil.getInstance(context)
                    .post(postUrl, accessInfo.getJsonBody(), accessHeader.toMap(), "access");
        } catch (IOException exception) {
            HiAILog.e(TAG, "getAccessResponseInner IOException");
            if (callBack != null) {
                callBack.onResultCode(-1, "invalid");
            }
            return;
        }
        // Reached only after a successful post, so onResponse and onResultCode are never both
        // called for one request.
        if (callBack != null) {
            HiAILog.d(TAG, "callback exists");
            callBack.onResponse(httpResponse);
        }
    }

    /**
     * Runs on the HandlerThread. The four strings are placed in this order: receiver into the
     * header receiver, the second value into the header device id, and the third and fourth into
     * the AuthBody fields.
     */
    private void getAccessTokenInner(String receiver, String ak, String sk, String sn,
                                     Context context, IAccessCallback accessCallback) {
        HiAILog.d(TAG, "getAccessTokenInner");
        // A null callback stops the method before validation, because there would be nowhere to
        // report the result.
        if (accessCallback == null) {
            HiAILog.e(TAG, "call back is null");
            return;
        }
        if (!isAuthInputParaValid(receiver, ak, sk, sn, context)) {
            HiAILog.e(TAG, "input parameter invalid");
            accessCallback.onResultCode(-1, "invalid");
            return;
        }
        AuthHeader authHeader = new AuthHeader();
        authHeader.setReceiver(receiver);
        authHeader.setDeviceId(ak);
        AuthBody authBody = new AuthBody();
        authBody.setAuthenticationAkValue(sk);
        authBody.setAuthenticationSkValue(sn);
        HiAILog.d(TAG, "auth process sessionId:" + authHeader.toString());
        String grsAccessUrl = getAccessUrl();
        if (TextUtils.isEmpty(grsAccessUrl)) {
            HiAILog.e(TAG, "Grs Access Service URL is empty");
            accessCallback.onResultCode(-1, "invalid");
            return;
        }
        // concatTwo joins the cached base URL with AUTH_URL. That same AUTH_URL is passed to
        // parseResponse as its path argument.
        String postUrl = HubUtils.concatTwo(grsAccessUrl, AUTH_URL);
        HttpResponse httpResponse = null;
        try {
            httpResponse = AuthUtil.getInstance(context)
                    .post(postUrl, authBody.toString(), authHeader.toMap(), "auth");
            // parseResponse receives the callback, so it reports the parsed result, while this
            // method only reports IOException.
            ParseResponse.getInstance().parseResponse(httpResponse, AUTH_URL, accessCallback);
        } catch (IOException exception) {
            HiAILog.e(TAG, "getAccessTokenInner IOException");
            accessCallback.onResultCode(-1, "invalid");
        } finally {
            if (httpResponse != null) {
                httpResponse.close();
            }
        }
    }

    /**
     * All four strings must be non-empty and context non-null. Both getAccessToken overloads use
     * this check before any network work.
     */
    private boolean isAuthInputParaValid(String receiver, String ak, String sk, String sn,
                                         Context context) {
        return !TextUtils.isEmpty(receiver) && !TextUtils.isEmpty(ak)
                && !TextUtils.isEmpty(sk) && !TextUtils.isEmpty(sn) && context != null;
    }

    /**
     * use AccessInfo,context and callback to send asynchronous request,get access response
     *
     * @param accessInfo access info
     * @param context context
     * @param callback asynchronous callback
     */
    public void getAccessResponse(AccessInfo accessInfo, Context context, IAccessCallback callback) {
        HiAILog.d(TAG, "getAccessResponse");
        // Rebuilds the HandlerThread if releaseAll ran earlier. Without this, mHandler would post
        // to a looper that has quit.
        createHandlerThread();
        if (mHandler != null) {
            // Returns at once; the request runs later on the HandlerThread, after any tasks
            // already queued there.
            mHandler.post(() -> getAccessResponseInner(accessInfo, context, callback));
        }
    }

    /**
     * use AccessInfo and context to get access response
     *
     * @param accessInfo access info
     * @param context context
     * @return HttpResponse response from server
     * @throws ExecutionException ExecutionException
     * @throws InterruptedException InterruptedException
     */
    public HttpResponse getAccessResponseSync(AccessInfo accessInfo, Context context)
            throws ExecutionException, InterruptedException {
        // Builds headers in the same way as getAccessResponseInner, but runs the post on the pool
        // and blocks the caller until it finishes. The caller receives the open HttpResponse and
        // must close it.
        AccessHeader accessHeader = new AccessHeader();
        if (accessInfo.checkRequiredParameter()) {
            accessHeader.setReceiver(accessInfo.getReceiver());
            accessHeader.setMessageName(accessInfo.getMessageName());
            accessHeader.setDeviceId(accessInfo.getDeviceId());
            accessHeader.setDeviceType(accessInfo.getDeviceType());
            accessHeader.setLanguage(accessInfo.getLanguage());
            accessHeader.setPerson(accessInfo.getPerson());
            accessHeader.setToken(accessInfo.getToken());
            if (!TextUtils.isEmpty(accessInfo.getSender())) {
                accessHeader.setSender(accessInfo.getSender());
            }
        }
        HiAILog.d(TAG, "sessionId: " + accessHeader.toString());
        String grsAccessUrl = getAccessUrl();
        if (TextUtils.isEmpty(grsAccessUrl)) {
            HiAILog.e(TAG, "Access Service URL is empty");
            // A missing URL is reported in the same way as a post failure, as an
            // ExecutionException, so callers need only one catch for both.
            throw new ExecutionException(new IOException("Access Service URL is empty"));
        }
        StringBuilder sb = Strings.newBuilder(grsAccessUrl);
        final String accessServiceUrl = sb.append(accessInfo.getUrl()).toString();
        final AccessInfo finalAccessInfo = accessInfo;
        Callable<HttpResponse> callable = new Callable<HttpResponse>() {
            @Override
            public HttpResponse call() throws Exception {
                return AuthUtil.getInstance(context)
                        .post(accessServiceUrl, finalAccessInfo.getJsonBody(), accessHeader.toMap(),
                                "access");
            }
        };
        Future future = mFixedThreadPool.submit(callable);
        // Waits with no timeout. An IOException from post reaches the caller wrapped in
        // ExecutionException, and an interrupt of the waiting thread throws InterruptedException.
        return (HttpResponse) future.get();
    }

    /**
     * use AccessInfo,context and callback to send asynchronous request,get access result json String
     *
     * @param accessInfo access info
     * @param context context
     * @param accessCallback callback
     */
    public void getAccessResult(AccessInfo accessInfo, Context context,
                                final IAccessCallback accessCallback) {
        HiAILog.d(TAG, "getAccessResult");
        // Missing inputs end the call silently, with no callback, because the callback itself may
        // be the missing piece.
        if (accessCallback == null || accessInfo == null || context == null) {
            HiAILog.e(TAG, "getAccessResult miss input parameter");
            return;
        }
        final AccessHeader accessHeader = new AccessHeader();
        // Unlike the other AccessInfo paths, a failed required-parameter check here is reported as
        // -1 and nothing is sent.
        if (!accessInfo.checkRequiredParameter()) {
            HiAILog.e(TAG, "getAccessResult accessinfo input parameter is empty");
            accessCallback.onResultCode(-1, "invalid");
            return;
        }
        accessHeader.setReceiver(accessInfo.getReceiver());
        accessHeader.setMessageName(accessInfo.getMessageName());
        accessHeader.setDeviceId(accessInfo.getDeviceId());
        accessHeader.setDeviceType(accessInfo.getDeviceType());
        accessHeader.setLanguage(accessInfo.getLanguage());
        accessHeader.setPerson(accessInfo.getPerson());
        accessHeader.setToken(accessInfo.getToken());
        if (!TextUtils.isEmpty(accessInfo.getSender())) {
            accessHeader.setSender(accessInfo.getSender());
        }
        HiAILog.d(TAG, "Asynchronous access sessionId: " + accessHeader.toString());
        String grsAccessUrl = getAccessUrl();
        if (TextUtils.isEmpty(grsAccessUrl)) {
            HiAILog.e(TAG, "GRS Access Service URL is empty");
            accessCallback.onResultCode(-1, "invalid");
            return;
        }
        final String accessServiceUrl = Strings.newBuilder(grsAccessUrl)
                .append(accessInfo.getUrl())
                .toString();
        final AccessInfo finalAccessInfo = accessInfo;

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                HttpResponse httpResponse = null;
                try {
                    httpResponse = AuthUtil.getInstance(context)
                            .post(accessServiceUrl, finalAccessInfo.getJsonBody(),
                                    accessHeader.toMap(), "access");
                    // parseResponse gets the callback, so the result is delivered on a pool
                    // thread, not on the caller's thread or the HandlerThread.
                    ParseResponse.getInstance().parseResponse(httpResponse, finalAccessInfo.getUrl(),
                            accessCallback);
                } catch (IOException exception) {
                    accessCallback.onResultCode(-1, "invalid");
                } finally {
                    if (httpResponse != null) {
                        httpResponse.close();
                    }
                }
            }
        };
        // Returns at once. The future is discarded, so nothing else cancels or observes the task.
        mFixedThreadPool.submit(runnable);
    }

    /**
     * access synchronous get auth access token bundle
     *
     * @param receiver receiver
     * @param dialogId device id
     * @param acKey access key
     * @param secretKey secret key
     * @param context context
     * @return auth bundle
     */
    public Bundle getAccessToken(String receiver, String dialogId, String acKey, String secretKey,
                                 Context context) throws JSONException, IOException, ExecutionException, InterruptedException {
        HiAILog.d(TAG, "getAccessToken");
        // Invalid input comes back as a Bundle with errorCode -1 and errorMsg "invalid", not as an
        // exception.
        if (!isAuthInputParaValid(receiver, dialogId, acKey, secretKey, context)) {
            HiAILog.e(TAG, "input parameter invalid");
            return generateAuthResultBundle("");
        }
        AuthHeader authHeader = new AuthHeader();
        authHeader.setReceiver(receiver);
        authHeader.setDeviceId(dialogId);
        final AuthBody authBody = new AuthBody();
        authBody.setAuthenticationAkValue(acKey);
        authBody.setAuthenticationSkValue(secretKey);
        HiAILog.d(TAG, "auth process sessionId:" + authHeader.toString());
        String grsAccessUrl = getAccessUrl();
        if (TextUtils.isEmpty(grsAccessUrl)) {
            HiAILog.e(TAG, "GRS Access Service URL is empty");
            return generateAuthResultBundle("");
        }
        // Values captured by the Callable must be final or effectively final, which is why the
        // URL, header and body are fixed here before submission.
        final String authUrl = HubUtils.concatTwo(grsAccessUrl, AUTH_URL);
        final AuthHeader finalAuthHeader = authHeader;
        Callable<HttpResponse> callable = new Callable<HttpResponse>() {
            @Override
            public HttpResponse call() throws Exception {
                return AuthUtil.getInstance(context)
                        .post(authUrl, authBody.toString(), finalAuthHeader.toMap(), "auth");
            }
        };
        Future future = mFixedThreadPool.submit(callable);
        HttpResponse httpResponse = null;
        try {
            // A timeout or a failed post leaves httpResponse null. Execution then falls through to
            // parseResponse with null, and an InterruptedException propagates to the caller.
            httpResponse = (HttpResponse) future.get(TIME_OUT, TimeUnit.SECONDS);
        } catch (TimeoutException exception) {
            HiAILog.e(TAG, "getAccessToken sync TimeoutException");
            // The timed-out task may still produce a response later; closeWhenDone waits for it
            // and closes it so the connection is not left open.
            closeWhenDone(future);
        } catch (ExecutionException exception) {
            HiAILog.e(TAG, "getAccessToken sync ExecutionException");
        }
        // The null callback makes parseResponse return the body text instead of reporting it. That
        // text, which may be empty, drives generateAuthResultBundle.
        String bodyResult = ParseResponse.getInstance().parseResponse(httpResponse, authUrl, null);
        if (httpResponse != null) {
            httpResponse.close();
        }
        return generateAuthResultBundle(bodyResult);
    }

    /**
     * Closes the response of a task whose result is no longer awaited, once it arrives.
     */
    private void closeWhenDone(Future<?> future) {
        // The waiter occupies one of the ten pool threads until the original task ends, so many
        // timeouts can fill the pool and delay later requests.
        mFixedThreadPool.submit(() -> {
            try {
                // Blocks with no limit. If the task failed, ExecutionException is caught and only
                // logged, since no one is waiting for the result.
                Object result = future.get();
                if (result instanceof HttpResponse) {
                    ((HttpResponse) result).close();
                }
            } catch (ExecutionException | InterruptedException exception) {
                HiAILog.e(TAG, "late response not available");
            }
        });
    }

    /**
     * get access url
     *
     * @return access url
     */
    public String getAccessUrl() {
        // Only a non-empty value counts as cached. An empty lookup result is stored but triggers a
        // new lookup on the next call.
        if (!TextUtils.isEmpty(sAccessUrl)) {
            return sAccessUrl;
        }
        // Runs synchronously on the calling thread, so the first request pays the lookup cost on
        // its worker thread.
        sAccessUrl = CloudStrategyManager.getInstance()
                .grsSyncProcess(GRS_SERVICE_NAME, GRS_SERVICE_KEY);
        return sAccessUrl;
    }

    /**
     * pre connect to the access service with a heartbeat request
     *
     * @param context context
     */
    public void preConnect(Context context) {
        HiAILog.d(TAG, "AS pre connect");
        createHandlerThread();
        if (mHandler != null) {
            mHandler.post(() -> {
                try {
                    long startTime = System.currentTimeMillis();
                    // The heartbeat response is closed straight away; only the elapsed time
                    // matters, and it is logged.
                    AuthUtil.getInstance(context).get(getAccessUrl() + HEARTBEAT_URL).close();
                    HiAILog.d(TAG, "preConnect cost: " + (System.currentTimeMillis() - startTime));
                } catch (IOException exception) {
                    HiAILog.e(TAG, "IOException occurs");
                }
            });
        }
    }

    /**
     * release HandlerThread
     *
     * @return release result
     */
    public String releaseAll() {
        HiAILog.d(TAG, "no join releaseAll start");
        if (mHandlerThread != null) {
            if (mHandlerThread.isAlive()) {
                // quit drops messages still queued, so async requests posted but not yet started
                // are lost. The pool is not affected.
                mHandlerThread.quit();
            }
            // mHandler is left set, but createHandlerThread sees the null thread and replaces both
            // before the next post.
            mHandlerThread = null;
        }
        HiAILog.d(TAG, "releaseAll end");
        return "release finish";
    }

    /**
     * set access url
     *
     * @param accessUrl access url
     */
    public void setAccessUrl(String accessUrl) {
        // Replaces the shared cache for every instance. Passing an empty string makes the next
        // getAccessUrl do a new GRS lookup.
        sAccessUrl = accessUrl;
    }

    /**
     * use AccessInfo and context to get access result json String
     *
     * @param accessInfo access info
     * @param context context
     * @return bundle access result bundle
     */
    public Bundle getAccessResult(AccessInfo accessInfo, Context context)
            throws ExecutionException, InterruptedException, IOException, JSONException {
        // Invalid or empty inputs come back as a Bundle with retCode -1 and description "invalid",
        // without a network call.
        if (accessInfo == null || context == null) {
            HiAILog.e(TAG, "accessinfo or context is null");
            return generateAccessResultBundle("");
        }
        AccessHeader accessHeader = new AccessHeader();
        if (!accessInfo.checkRequiredParameter()) {
            HiAILog.e(TAG, "accessinfo input parameter is empty");
            return generateAccessResultBundle("");
        }
        accessHeader.setReceiver(accessInfo.getReceiver());
        accessHeader.setMessageName(accessInfo.getMessageName());
        accessHeader.setDeviceId(accessInfo.getDeviceId());
        accessHeader.setDeviceType(accessInfo.getDeviceType());
        accessHeader.setLanguage(accessInfo.getLanguage());
        accessHeader.setPerson(accessInfo.getPerson());
        accessHeader.setToken(accessInfo.getToken());
        if (!TextUtils.isEmpty(accessInfo.getSender())) {
            accessHeader.setSender(accessInfo.getSender());
        }
        HiAILog.d(TAG, "Synchronous access sessionId: " + accessHeader.toString());
        String grsAccessUrl = getAccessUrl();
        if (TextUtils.isEmpty(grsAccessUrl)) {
            HiAILog.e(TAG, "Access Service URL is empty");
            return generateAccessResultBundle("");
        }
        final String accessServiceUrl = Strings.newBuilder(grsAccessUrl)
                .append(accessInfo.getUrl())
                .toString();
        final AccessInfo finalAccessInfo = accessInfo;
        Callable<HttpResponse> callable = new Callable<HttpResponse>() {
            @Override
            public HttpResponse call() throws Exception {
                return AuthUtil.getInstance(context)
                        .post(accessServiceUrl, finalAccessInfo.getJsonBody(), accessHeader.toMap(),
                                "access");
            }
        };
        Future future = mFixedThreadPool.submit(callable);
        HttpResponse httpResponse = null;
        try {
            // Same three-second wait as getAccessToken. On timeout the late response is handed to
            // closeWhenDone, and httpResponse stays null for parsing.
            httpResponse = (HttpResponse) future.get(TIME_OUT, TimeUnit.SECONDS);
        } catch (TimeoutException exception) {
            HiAILog.e(TAG, "getAccessResult sync TimeoutException");
            closeWhenDone(future);
        } catch (ExecutionException exception) {
            HiAILog.e(TAG, "getAccessResult sync ExecutionException");
        }
        String bodyResult =
                ParseResponse.getInstance().parseResponse(httpResponse, accessInfo.getUrl(), null);
        if (httpResponse != null) {
            httpResponse.close();
        }
        return generateAccessResultBundle(bodyResult);
    }

    /**
     * asynchronous get auth access token bundle
     *
     * @param receiver receiver
     * @param ak device id
     * @param sk access key
     * @param sn secret key
     * @param context context
     * @param accessCallback callback
     */
    public void getAccessToken(String receiver, String ak, String sk, String sn, Context context,
                               IAccessCallback accessCallback) {
        HiAILog.i(TAG, "getAccessToken");
        createHandlerThread();
        if (mHandler != null) {
            mHandler.post(() -> getAccessTokenInner(receiver, ak, sk, sn, context, accessCallback));
        }
    }

    /**
     * use AccessInfo,context and body to get access result json String
     *
     * @param accessInfo access info
     * @param context context
     * @param body RequestBody to post
     * @return bundle access result bundle
     */
    public Bundle getAccessResult(AccessInfo accessInfo, final Context context,
                                  final RequestBody body)
            throws ExecutionException, InterruptedException, IOException, JSONException {
        // Also requires a non-null RequestBody, because the body is posted as given instead of
        // being built from AccessInfo.getJsonBody.
        if (accessInfo == null || context == null || body == null) {
            HiAILog.e(TAG, "accessinfo or context is null");
            return generateAccessResultBundle("");
        }
        final AccessHeader accessHeader = new AccessHeader();
        if (!accessInfo.checkRequiredParameter()) {
            HiAILog.e(TAG, "accessinfo input parameter is empty");
            return generateAccessResultBundle("");
        }
        accessHeader.setReceiver(accessInfo.getReceiver());
        accessHeader.setMessageName(accessInfo.getMessageName());
        accessHeader.setDeviceId(accessInfo.getDeviceId());
        accessHeader.setDeviceType(accessInfo.getDeviceType());
        accessHeader.setLanguage(accessInfo.getLanguage());
        accessHeader.setPerson(accessInfo.getPerson());
        accessHeader.setToken(accessInfo.getToken());
        if (!TextUtils.isEmpty(accessInfo.getSender())) {
            accessHeader.setSender(accessInfo.getSender());
        }
        HiAILog.d(TAG, "synchronous sessionId: " + accessHeader.toString());
        String accessUrl = getAccessUrl();
        if (TextUtils.isEmpty(accessUrl)) {
            HiAILog.e(TAG, "Access Service URL is empty");
            return generateAccessResultBundle("");
        }
        final String accessServiceUrl = Strings.newBuilder(accessUrl)
                .append(accessInfo.getUrl())
                .toString();
        Callable<HttpResponse> callable = new Callable<HttpResponse>() {
            @Override
            public HttpResponse call() throws Exception {
                // Uses the three-argument post that takes the RequestBody directly, with no
                // "access" tag argument as in the JSON-string overloads.
                return AuthUtil.getInstance(context).post(accessServiceUrl, body, accessHeader.toMap());
            }
        };
        Future future = mFixedThreadPool.submit(callable);
        HttpResponse httpResponse = null;
        try {
            // A timeout or a failed post results in an empty or null parse, which
            // generateAccessResultBundle turns into retCode -1.
            httpResponse = (HttpResponse) future.get(TIME_OUT, TimeUnit.SECONDS);
        } catch (TimeoutException exception) {
            HiAILog.e(TAG, "getAccessResult sync TimeoutException");
            closeWhenDone(future);
        } catch (ExecutionException exception) {
            HiAILog.e(TAG, "getAccessResult sync ExecutionException");
        }
        String bodyResult =
                ParseResponse.getInstance().parseResponse(httpResponse, accessInfo.getUrl(), null);
        if (httpResponse != null) {
            httpResponse.close();
        }
        return generateAccessResultBundle(bodyResult);
    }
}
