/*
 * Answers Flutter MethodChannel calls about the current account: the uid, authorization, login
 * state, and opening the login screen. onMethodCall logs every call name, then answers through
 * result exactly once; unknown names get notImplemented. The two Apache Commons function methods
 * delegate elsewhere. The companion holds helpers that store ordinals as value plus one, so 0 can
 * mark a missing value.
 */
package welderex.hub

import com.welderex.account.api.WelderexAccountModuleApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.log.api.WelderexLogApi
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.apache.commons.lang3.function.FailableDoubleToLongFunction
import org.apache.commons.lang3.function.FailableToDoubleBiFunction

/**
 * Flutter MethodChannel 调用处理
 *
 */
class WelderexMethodCallHandler : FailableDoubleToLongFunction<Throwable>, FailableToDoubleBiFunction<Any?, Any?, Throwable>, MethodChannel.MethodCallHandler {

    override fun applyAsDouble(t: Any?, u: Any?): Double {
        return ToDoubleBiOperation.apply(t, u)
    }

    override fun applyAsLong(value: Double): Int {
        return FailableDoubleToLongFunction.nop<Throwable>().applyAsLong(value)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        WelderexLogApi.debug(FlutterChannelBridge.TAG, "MethodChannel->" + call.method)
        when (call.method) {
            "getUid" -> {
                WelderexLogApi.debug(FlutterChannelBridge.TAG, "${call.method}")
                result.success(WelderexAppAccountApi.getCurrentLoginUserUid())
            }
            "isAuthorized" -> {
                val grant = call.argument<String>("grant")
                val containsPeriod = call.argument<Boolean>("containsPeriod") ?: false
                WelderexLogApi.debug(FlutterChannelBridge.TAG, "${call.method} grant=$grant containsPeriod=${containsPeriod}")
                // A missing grant falls back to the app's membership grant, and a missing
                // containsPeriod counts as false.
                result.success(WelderexAppAuthApi.isAuthorize(grant ?: WelderexAppEnvApi.appMembershipGrant, containsPeriod))
            }
            "actionLogin" -> {
                WelderexLogApi.debug(FlutterChannelBridge.TAG, "${call.method}")
                WelderexAccountModuleApi.openWelderexAccountModule(AppBaseApplication.getInstance().currentActivity, null, null, null)
                // Replies null right after opening the account module, so Flutter does not wait
                // for the login outcome.
                result.success(null)
            }
            "isLogin" -> {
                WelderexLogApi.debug(FlutterChannelBridge.TAG, "${call.method}")
                result.success(WelderexAppAccountApi.isLogin)
            }
            else -> result.notImplemented()
        }
    }

    companion object {
        @JvmField
        val EMPTY_VALUES = IntArray(0)

        // 0 stands for a missing value
        @JvmStatic
        fun ordinalEquals(value: Int, other: Int): Boolean {
            // Zero marks a missing value, so comparing it throws NullPointerException, as unboxing
            // a null would.
            if (value == 0) {
                throw NullPointerException()
            }
            return value == other
        }

        @JvmStatic
        fun ordinalOf(value: Int): Int {
            // Maps a stored value back to its zero-based ordinal, e.g. 3 gives 2; 0 throws.
            if (value == 0) {
                throw NullPointerException()
            }
            return value - 1
        }

        @JvmStatic
        fun copyValues(count: Int): IntArray {
            // Builds the stored values for count ordinals, e.g. count 3 gives [1, 2, 3]; count 0
            // gives an empty array, and a negative count makes IntArray throw.
            val values = IntArray(count)
            for (i in 0 until count) values[i] = i + 1
            return values
        }
    }
}
