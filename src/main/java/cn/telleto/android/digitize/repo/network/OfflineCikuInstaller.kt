/*
 * Install step for a downloaded offline lexicon. It takes the file name from the URL and looks
 * that name up in the server's package list. When a match is found, it unloads the dictionary and
 * decompresses it. On success it stores the package version and posts lexiconInstalled as true to
 * the app view model. It returns true when no matching package exists.
 */
package cn.telleto.android.digitize.repo.network

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.CikuBaoBean
import cn.telleto.android.digitize.pojo.OffLinePackageInfo
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.fileNameFromUrl

// `offlineCiku()`.
internal class OfflineCikuInstaller(private val httpResult: CikuBaoBean) : (String) -> Boolean {
   // `installAction`.
   override fun invoke(url: String): Boolean {
      val packageName: String = url.fileNameFromUrl() // 词库名称，用于内部统一区别
      val packages: List<OffLinePackageInfo>? = httpResult.packages
      var pts: OffLinePackageInfo? = null
      // The first package whose packagename equals the file name wins. A null list means there is
      // no match, and nothing is installed.
      if (packages != null) {
         for (info in packages) {
            if (info.packagename.equals(packageName)) {
               pts = info
               break
            }
         }
      }

      WelderexLogApi.debug(RequestApi.logTag,"offlineCiku() installAction url=$url packageName=$packageName v=${pts?.v}")

      var installResult = true
      if (pts != null) {
         var dictName = packageName
         // Example: a URL ending in xyz.adgz gives package name xyz.adgz and dictionary name xyz.
         // replace removes every occurrence of .adgz, not just the suffix.
         dictName = dictName.replace(".adgz", "")
         val dbApi = WelderexAppLexiconApi.Companion
         dbApi.releaseADict(dictName)
         // When decompression fails, the version is not stored and no install event is posted.
         installResult = dbApi.decompressLexicon(false, null, dictName, true, true)
         if(installResult){
            // The version is saved under 157_ followed by the package id, and a null v is stored
            // as an empty string.
            SharedPreferenceDelegate.putString("157_" + pts.id, pts.v?:"")
            val viewModel = BaseApplication.getInstance().viewModelProviderLazy.value
            viewModel.lexiconInstalled.postValue(true)
         }
      }
      return installResult
   }
}
