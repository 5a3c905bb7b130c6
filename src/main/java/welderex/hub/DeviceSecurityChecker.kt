/*
 * Inspects the runtime for a debuggable build, an attached or connected debugger, and an emulator,
 * and on a non-debuggable build can close the application when one of these is found.
 * checkEnvironment gathers the flags, decides on termination, shows a toast on debuggable builds,
 * and always logs a summary with the elapsed time. isRunningOnEmulator combines a keyword match
 * over build properties with a check for known emulator device files.
 */
package welderex.hub

import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Debug

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.repo.config.AppNativeApi
import com.welderex.log.api.WelderexLogApi

import java.io.File

object DeviceSecurityChecker {
    private val TAG by lazy { DeviceSecurityChecker::class.java.simpleName }

    fun checkEnvironment(enablePD: Boolean, isShangDi: Boolean) {
        val checkTimeStamp = System.currentTimeMillis()
        var isDebuggerAttached = false
        var isDebuggerConnected = false
        var isWaitingForDebugger = false
        var isEmulator = false
        var isDebuggable = false
        try {
            // The FLAG_DEBUGGABLE bit is nonzero when the application is marked debuggable in its
            // manifest.
            isDebuggable =
                (AppBaseApplication.application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            isDebuggerConnected = Debug.isDebuggerConnected()
            isWaitingForDebugger = Debug.waitingForDebugger()
            // Emulator probing reads build properties and touches the filesystem, and runs only
            // when enablePD is true; otherwise isEmulator stays false.
            if (enablePD) {
                isEmulator = isRunningOnEmulator()
            }
            // Termination is considered only on non-debuggable builds where isShangDi is false;
            // debuggable builds go straight to the toast in finally.
            if (!isDebuggable && !isShangDi) {
                isDebuggerAttached = AppNativeApi.f()
                if (isDebuggerAttached) {
                    WelderexLogApi.fLog("[PD] Dynamic debugging risk detected, terminating the process!!!")
                    AppBaseApplication.application.closeApplication()
                    // This throw is caught by the catch below and logged, and finally still runs,
                    // so the exception does not reach the caller.
                    throw NullPointerException()
                } else if (isDebuggerConnected) {
                    WelderexLogApi.fLog("[PD] Debugger connected detected, terminating the process!!!")
                    AppBaseApplication.application.closeApplication()
                    throw NullPointerException()
                } else {
                    // Emulator termination also needs emulatorSupported to be false, so when this
                    // PreferenceValue yields true an emulator is only logged.
                    val emulatorSupported by PreferenceValue(0, "1106", true)
                    if (!emulatorSupported && isEmulator) {
                        WelderexLogApi.fLog("[PD] Emulator detected, terminating the process!!!")
                        AppBaseApplication.application.closeApplication()
                        throw NullPointerException()
                    }
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        } finally {
            // Toasts appear only on debuggable builds, and a debugger outranks an emulator; for
            // example, a debuggable build on an emulator with no debugger shows
            // hub_app_emulator_find.
            if (isDebuggable) {
                if (isDebuggerAttached || isDebuggerConnected) {
                    WelderexAppUiApi.showToast(R.string.hub_app_debugger_find)
                } else if (isEmulator) {
                    WelderexAppUiApi.showToast(R.string.hub_app_emulator_find)
                } else if (isDebuggable) {
                    WelderexAppUiApi.showToast(R.string.hub_app_debugger_confirm)
                }
            }
            // Logged on every path, including termination; ts is the elapsed milliseconds since
            // the check began.
            WelderexLogApi.iLog("[PD] " + "isEmulator=" + isEmulator + " isShangdi=" + isShangDi + " isDebuggable=" + isDebuggable + " isDebuggerConnected=" + isDebuggerConnected + " waitingForDebugger=" + isWaitingForDebugger + " isDebuggerAttached=" + isDebuggerAttached + " ts=" + (System.currentTimeMillis() - checkTimeStamp))
        }
    }

    /**
     * 检测是否在模拟器运行
     */
    fun isRunningOnEmulator(): Boolean {
        val startCheckTimeStamp = System.currentTimeMillis()
        val isBaseInfoEmulator: Boolean
        // Ten Build fields are lowercased and joined with spaces into one string, so a single
        // substring test per keyword covers all of them.
        var buildInfo = listOf(
            Build.FINGERPRINT,
            Build.MODEL,
            Build.MANUFACTURER,
            Build.BRAND,
            Build.DEVICE,
            Build.PRODUCT,
            Build.HARDWARE,
            Build.BOARD,
            Build.BOOTLOADER,
            Build.HOST
        ).joinToString(" ") {
            it.lowercase()
        }
        val emulatorIdentifier by PreferenceValue(0, "1107", "")
        // A non-empty "1107" value replaces the built-in list entirely; its entries are compared
        // against lowercased text, so only lowercase entries can match.
        val keywords = if (emulatorIdentifier.isNotEmpty()) {
            emulatorIdentifier.toStringList()
        } else {
            listOf(
                "generic", "vbox", "test-keys", "emulator",
                "sdk_gphone", "ranchu", "ldplayer", "lemon", "nox",
                "mumu", "tencent", "bluestacks", "youwave", "droid4x", "blackshark", "memu"
            )
        }
        // Example: a MODEL of "sdk_gphone64_x86_64" contains "sdk_gphone", which makes this true.
        isBaseInfoEmulator = keywords.any { buildInfo.contains(it) }
        val knownEmulatorFiles = arrayOf(
            "/dev/socket/qemud",
            "/dev/qemu_pipe",
            "/system/lib/libc_malloc_debug_qemu.so",
            "/sys/qemu_trace",
            "/system/bin/qemu-props",
            "/dev/socket/genyd",
            "/dev/socket/baseband_genyd"
        )
        var hasEmulatorFile = false
        try {
            // Stops at the first path that exists; a Throwable raised while checking is logged,
            // and hasEmulatorFile keeps whatever was found before it.
            for (filePath in knownEmulatorFiles) {
                val f = File(filePath)
                if (f.exists()) {
                    WelderexLogApi.wLog("[PD] detectEmulatorFiles() filePath=$filePath")
                    hasEmulatorFile = true
                    break
                }
            }
        } catch (e: Throwable) {
            WelderexLogApi.exception(TAG, e)
        }
        WelderexLogApi.iLog(
            "[PD] " + "detectEmulator() " +
                    "isEmulator=$isBaseInfoEmulator " +
                    "build=$buildInfo " +
                    "hasEmulatorFile=$hasEmulatorFile " +
                    "ts=" + (System.currentTimeMillis() - startCheckTimeStamp)
        )
        // Either signal alone is enough to report an emulator.
        return isBaseInfoEmulator || hasEmulatorFile
    }
}
