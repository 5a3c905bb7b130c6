/*
 * Refreshes the main page's server data as a suspending MainActivity extension. It first checks
 * for updates and asks onRestart whether the page must restart, and it stops early if so.
 * Otherwise it updates the home-module structure, saving video info unpacked from the named
 * dictionary, then runs auth, price and data syncs one after another. Any Exception is logged
 * instead of thrown, and the elapsed time is logged at the end.
 */
package welderex.hub

import cn.telleto.android.digitize.module.home.ui.MainActivity
import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel
import cn.telleto.android.digitize.repo.network.NetworkRepository
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.log.api.WelderexLogApi
import org.json.JSONObject

suspend fun MainActivity.initServerData(

    onRestart: ((success: Boolean) -> Unit)?,
    onFinished: (() -> Unit)?
) {

    val start = System.currentTimeMillis()
    try {

        NetworkRepository.checkUpdate(this)
        // The restart flag is read through a delegated preference that defaults to false.
        val needRestartMainPage by dPref("need_restart_main_page", false)

        onRestart?.invoke(needRestartMainPage)
        // Returning here also skips the timing log at the end, since it leaves the function.
        if (needRestartMainPage) return
        if (NetworkRepository.updateHomeModuleStructInfo2 { pageSchemaUrl, cikuName, isSuccess ->
                if (isSuccess) {
                    val zipDictFile = WelderexAppLexiconApi.getADict(cikuName)
                    // Reads the "data/data.json" entry of the dictionary archive, decodes the
                    // bytes as a String and parses JSON. A missing dictionary or entry gives null,
                    // and saving is skipped.
                    val videoInfo = zipDictFile
                        ?.searchByKeyBytes("data/data.json")
                        ?.let { String(it) }
                        ?.let { JSONObject(it) }

                    if (videoInfo != null)
                        AppDataManager.saveVideoInfo(pageSchemaUrl, videoInfo)

                    // Each successful result also calls onFinished from inside the callback.
                    onFinished?.invoke()
                }
            } && onFinished != null
        ) onFinished()

        // The syncs run in sequence. An exception in any step skips the remaining steps and goes
        // to the catch below.
        WelderexAppRequestApi.auth(listOf("2054914", "2054913", "2054912"))

        NetworkRepository.updateHomeModulePrice2()

        WelderexAppRequestApi.priceDetails()
        NetworkRepository.syncLimitList()
        NetworkRepository.syncPriceData("pages")
        NetworkRepository.syncAllData()

    } catch (e: Exception) {
        WelderexLogApi.exception(HomeModelViewModel.logTags(HomeModelViewModel.logTarget), e)
    }
    // Runs after both success and a caught exception, measuring from the start of the function.
    WelderexLogApi.dLog("initServerData() time=${System.currentTimeMillis() - start}")
}
