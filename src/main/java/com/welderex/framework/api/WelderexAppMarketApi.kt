package com.welderex.framework.api

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.repo.db.pojo.AppSpreadingInfo
import com.welderex.log.api.WelderexLogApi

/**
 * App-store and promoted-app helpers: is an app installed, open the store page of an app, open or
 * fetch a promoted app.
 */
class WelderexAppMarketApi {
    companion object {

        private const val TAG = "WelderexAppMarketApi"

        private val context: Context get() = AppBaseApplication.application

        @JvmStatic
        fun isOtherAppInstalled(packageName: String?): Boolean {
            if (packageName.isNullOrEmpty()) return false
            return try {
                context.packageManager.getPackageInfo(packageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        /** Opens the store page of this app. */
        @JvmStatic
        fun openMarket() = openMarket(context.packageName)

        /** Opens the store page of [packageName]; false when no store can show it. */
        @JvmStatic
        fun openMarket(packageName: String?): Boolean {
            if (packageName.isNullOrEmpty()) return false
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return try {
                context.startActivity(intent)
                true
            } catch (e: ActivityNotFoundException) {
                WelderexLogApi.wLog("$TAG->openMarket() no market for $packageName")
                false
            }
        }

        /** Opens a promoted app when installed, otherwise its page (tips_url) or its store page. */
        @JvmStatic
        fun openPromotionApp(ctx: Context, info: AppSpreadingInfo) {
            val pkg = info.pkgname
            val launch = pkg?.let { ctx.packageManager.getLaunchIntentForPackage(it) }
            try {
                when {
                    launch != null -> ctx.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    !info.tips_url.isNullOrEmpty() ->
                        ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(info.tips_url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    else -> openMarket(pkg)
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e, "openPromotionApp() pkg=$pkg")
            }
        }

        /** Downloads a promoted app's package (apk_durl) into the app's download folder. */
        @JvmStatic
        fun startDownloadApk(info: AppSpreadingInfo, background: Boolean) {
            val url = info.apk_durl
            if (url.isNullOrEmpty() || isOtherAppInstalled(info.pkgname)) return
            WelderexAppThreadApi.executeTask {
                val dir = WelderexAppFileApi.getFileStoragePath("download/") ?: return@executeTask
                val path = WelderexAppRequestApi.downloadFileRequest(url, dir + (info.pkgname ?: "app") + ".apk")
                WelderexLogApi.nLog("$TAG->startDownloadApk() pkg=${info.pkgname} background=$background saved=$path")
            }
        }

        /** Reports the device's advertising id (OAID) with the install channel. */
        @JvmStatic
        fun uploadChannelOaid(oaid: String) {
            WelderexAppThreadApi.executeTask {
                WelderexAppRequestApi.stringRequest("log.", "channeloaid.php?") { it.put("oaid", oaid) }
            }
        }
    }
}
