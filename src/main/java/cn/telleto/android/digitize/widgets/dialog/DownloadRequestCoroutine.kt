/*
 * Requests a resource package from the CMS pkgdl endpoint and, when the reply succeeds, queues and
 * starts its download. invoke builds a JSON payload from the logged-in user, client id, order
 * cert, package name and version. It sends the payload only when the rate limiter and the privacy
 * agreement allow it, then parses the reply into a PkgdlBean with Moshi. State 1 with a parsable
 * dsd becomes an OffLineCiku handed to DownloadTaskManager and returns BaseRequestBean(1, null),
 * and any other state except -1 returns the server bean itself. Every remaining path, including
 * exceptions, ends in the -17 no_network bean.
 */
package cn.telleto.android.digitize.widgets.dialog

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.BaseRequestBean
import cn.telleto.android.digitize.pojo.PkgdlBean
import cn.telleto.android.digitize.pojo.OffLineCiku
import cn.telleto.android.digitize.repo.download.api.DownloadTaskManager
import cn.telleto.android.digitize.repo.network.NetworkRepository
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.request.api.WelderexRequestClient
import welderex.hub.AppDataManager
import welderex.hub.DsdBeanParser
import welderex.hub.HubRequestManager
import welderex.hub.ServerUrls
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Package name, version and type come from the DialogResourceDownload. The class does not switch
 * threads itself; DownloadResourceCoroutine calls it on Dispatchers.IO.
 */
class DownloadRequestCoroutine(private val download: DialogResourceDownload) : suspend (CoroutineScope) -> BaseRequestBean {
    override suspend fun invoke(scope: CoroutineScope): BaseRequestBean {
        val packageName = download.packageName
        val packageVersion = download.packageVersion
        // A null type counts as 0, which skips the cleanup below and is passed as 0 to parseDsd
        // and OffLineCiku.
        val packageType = download.packageType ?: 0
        try {
            if (packageType != 0) {
                when (packageType) {
                    // Type 5 removes this package's installed ".game" lexicon before requesting
                    // the package.
                    5 -> WelderexAppLexiconApi.deleteInstalledLexicon("$packageName.game")
                }
            }
            val accountInfo = WelderexAppAccountApi.getLoginUserInfo()
            val cdataJson = JSONObject()
            accountInfo?.let {
                // Only a non-empty uid other than "0" adds uid and auth; a null user, an empty uid
                // or "0" sends the request without them.
                if (it.uid?.isNotEmpty() == true && it.uid != "0") {
                    cdataJson.put("uid", accountInfo.uid)
                    cdataJson.put("auth", accountInfo.auth)
                }
            }
            val cid = WelderexAppRequestApi.getCid()
            // Without a client id nothing is sent, and the caller gets the same -17 no_network
            // bean as for any other failure.
            if (cid.isNullOrEmpty()) return BaseRequestBean(-17, BaseApplication.getInstance().getString(R.string.no_network))
            cdataJson.put("cid", cid)
            cdataJson.put("grant", "2054912")
            val myOrder = WelderexAppAuthApi.getOrderInfo("2054912")
            // myOrder may be null, and org.json's put with a null value removes the key, so cert
            // is then simply absent.
            cdataJson.put("cert", myOrder?.cert)
            cdataJson.put("pkg", packageName)
            // dataVer is sent only when the dialog has a non-empty version.
            if (!packageVersion.isNullOrEmpty()) cdataJson.put("dataVer", packageVersion)
            ServerUrls.cmsAddCommonParams(cdataJson)
            // dtype is put after the common parameters, so this value replaces any dtype they
            // added.
            cdataJson.put("dtype", "8027")
            val URL = ServerUrls.cmsUrl("pkgdl.php?", WelderexAppEnvApi.getTs())
            var pkgdlBean: PkgdlBean? = null
            // An empty URL leaves pkgdlBean null and falls through to the failure return.
            if (!URL.isNullOrEmpty()) {
                // A call refused by the limiter is only logged, and pkgdlBean stays null.
                if (!HubRequestManager.isApiCallAllowed(URL)) {
                    WelderexLogApi.wLog("[free] onApiCallLimitedCheck() failed url=$URL")
                } else if (WelderexAppEnvApi.isAgreeWelderexProtocol()) {
                    val cdata = cdataJson.toString()
                    val sdata = WelderexRequestClient.requestNetData(URL, cdata, true, true)
                    if (!sdata.isNullOrEmpty()) {
                        try {
                            // Parse errors are captured here, logged with the raw reply, and
                            // become a null bean; nullSafe lets a JSON null parse to null instead
                            // of throwing.
                            val result = runCatching {
                                WelderexAppJsonApi.getMoshi().adapter(PkgdlBean::class.java).nullSafe().fromJson(sdata)
                            }
                            result.exceptionOrNull()?.let { e ->
                                WelderexLogApi.exception("WelderexAppJsonApi", e, "fromJson() jsonStr=$sdata type=${PkgdlBean::class.java}")
                            }
                            pkgdlBean = result.getOrNull()
                        } catch (e: Exception) {
                            WelderexLogApi.eLog("${HubRequestManager.logTag}->requestServerData() url=$URL sdata=$sdata")
                            WelderexLogApi.exception(HubRequestManager.logTag, e)
                        }
                    }
                    // Only a call that produced a parsed bean is recorded with the limiter; empty
                    // or unparsable replies are not recorded.
                    if (pkgdlBean != null) HubRequestManager.recordApiCall(URL)
                } else {
                    WelderexLogApi.wLog("[protocol] user has not agreed to the welderex privacy policy. url=$URL")
                }
            }
            pkgdlBean?.let {
                if (it.state != -1) {
                    // Any state other than -1 and 1 returns the server bean unchanged, so its msg
                    // reaches the caller's toast.
                    if (it.state != 1) return it as BaseRequestBean
                    val dsdBeanStr = it.dsd
                    // A null parse result skips the download and falls through to the no_network
                    // bean.
                    val dsdBean = DsdBeanParser.Parsers.parseDsd(packageType, dsdBeanStr, packageName)
                    dsdBean?.let { dsd ->
                        if (packageType == 5) dsd.fileName = "$packageName.game.adgz"
                        // The package is queued and started in the download manager, as
                        // RequestApi.requestPackageDownload does.
                        val ciku = OffLineCiku().apply {
                            // fileName is read after the type 5 rename, so for game packages both
                            // package_name and name carry the .game.adgz name.
                            package_name = dsd.fileName
                            id = packageName
                            name = package_name
                            dtypeId = 8027
                            // size is dsd.length written as a decimal string.
                            size = dsd.length.toString()
                            package_type = packageType
                            this.dsdBean = dsd
                        }
                        // The second argument is true only for type 5 packages; the task is added
                        // before start is called on the same object.
                        DownloadTaskManager.getInstance().addTask(ciku, ciku.package_type == 5)
                        DownloadTaskManager.getInstance().start(ciku)
                        return BaseRequestBean(1, null)
                    }
                } else {
                    // State -1 carries a server time that is applied through AppDataManager; no
                    // second request follows here, so the call still ends with the no_network
                    // bean.
                    val serverTime = it.servertime
                    AppDataManager.applyServerTime(serverTime)
                    WelderexLogApi.nLog("本地时间偏差较大，校准时间重新请求")
                }
            }
        } catch (e: Exception) {
            // Exceptions from any step, including the lexicon delete and the download manager, are
            // logged and turn into the no_network bean.
            WelderexLogApi.exception(NetworkRepository.Requests.logTag, e)
        }
        return BaseRequestBean(-17, BaseApplication.getInstance().getString(R.string.no_network))
    }
}
