/*
 * Answers the Flutter env channel by method name with data and database directories, the app type
 * name and id, the platform version, an encrypted database key and permission-description prompts.
 * Each recognised branch replies once through result and returns, and a null or unknown method
 * falls through to notImplemented. The database key comes from DatabaseKeyStore and is filled from
 * the signature token when missing. Permission requests show a description on the current bridge
 * activity but do not wait for the user.
 */
package welderex.hub;

import android.app.Activity;

import com.welderex.flutter.bridge.ui.WelderexFlutterBridgeActivity;
import com.welderex.framework.api.WelderexAppEnvApi;
import com.welderex.framework.api.WelderexAppFileApi;
import com.welderex.framework.base.AppBaseApplication;
import com.welderex.framework.repo.config.AppNativeApi;
import com.welderex.log.api.WelderexLogApi;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handler of the "welderex_env_plugin" channel: answers Flutter method channel calls for app
 * paths, identity, the database key and permission requests.
 */
public final class FlutterEnvMethodCallHandler implements MethodChannel.MethodCallHandler {

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // The same log API instance logs every call and, in the database key branch, encrypts the
        // reply.
        WelderexLogApi api = WelderexLogApi.INSTANCE;
        String tag = FlutterEnvMethodCallHandler.class.getSimpleName();
        api.debug(tag, "MethodChannel->" + call.method);
        String method = call.method;
        // A null method name skips the switch and reaches notImplemented below.
        if (method != null) {
            switch (method) {
                case "getAppDataDir":
                    result.success(WelderexAppFileApi.Companion.getFileStoragePath("data/"));
                    return;
                case "getAppDtypeName":
                    result.success(WelderexAppEnvApi.Companion.getAtypeName());
                    return;
                case "getAppDtypeId":
                    // The id is sent as a string, so the Dart side receives text rather than a
                    // number.
                    result.success(String.valueOf(WelderexAppEnvApi.Companion.getAtypeId()));
                    return;
                case "getAppDatabaseDir":
                    result.success(WelderexAppFileApi.Companion.getFileStoragePath("database/"));
                    return;
                case "getAppDatabaseKey":
                    {
                        DatabaseKeyStore.Storage storage = DatabaseKeyStore.storage;
                        String databaseKey = DatabaseKeyStore.Storage.get("10001", "10000");
                        // Null becomes an empty string so the single length check below covers
                        // both a missing and an empty stored key.
                        if (databaseKey == null) {
                            databaseKey = new String();
                        }
                        // Fall back to the signature token and remember it for later calls
                        if (databaseKey.length() == 0) {
                            databaseKey = DeviceIdProvider.SignatureHelper.INSTANCE.getSignToken(AppBaseApplication.Companion.getInstance());
                            if (databaseKey == null) {
                                databaseKey = new String();
                            }
                            // If the token is also missing, an empty string is stored, so later
                            // calls find it empty and try the token again.
                            storage.put("10001", databaseKey, "10000");
                        }
                        // The reply is the key encrypted with the native encrypt key; this branch
                        // does not send the plain key.
                        result.success(api.encrypt(databaseKey, AppNativeApi.getEncryptKey()));
                        return;
                    }
                case "onPermissionRequest":
                    {
                        // A code that is not a String, such as a number, counts as absent and
                        // shows no prompt.
                        Object argument = call.argument("code");
                        String code;
                        if (argument instanceof String) {
                            code = (String) argument;
                        } else {
                            code = null;
                        }
                        Activity currentActivity = AppBaseApplication.Companion.getInstance().getCurrentActivity();
                        // When the current activity is not the Flutter bridge activity, or the
                        // code is empty, nothing is shown but the call is still answered.
                        if (code != null && code.length() != 0 && currentActivity instanceof WelderexFlutterBridgeActivity) {
                            // Code "1" maps to 1004 (camera for the QR code) and "7" maps to 1002
                            // (recording for scoring). Any other code is ignored.
                            if (Intrinsics.areEqual(code, "1")) {
                                WelderexFlutterBridgeActivity activity = (WelderexFlutterBridgeActivity) currentActivity;
                                // The permission description is posted to the UI thread, and the
                                // reply below is sent without waiting for it.
                                activity.runOnUiThread(new PermissionDescriptionRunnable(activity, 1004));
                            } else if (Intrinsics.areEqual(code, "7")) {
                                WelderexFlutterBridgeActivity activity = (WelderexFlutterBridgeActivity) currentActivity;
                                activity.runOnUiThread(new PermissionDescriptionRunnable(activity, 1002));
                            }
                        }
                        // Every request gets a null reply, whether a prompt was shown or not.
                        result.success(null);
                        return;
                    }
                case "getPlatformVersion":
                    result.success(WelderexAppEnvApi.Companion.getVersion());
                    return;
                default:
                    break;
            }
        }
        result.notImplemented();
    }
}
