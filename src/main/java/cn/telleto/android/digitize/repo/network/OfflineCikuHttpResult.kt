/*
 * Adds uid and auth to the body only for an account whose uid is non-empty and not "0". The client
 * cid is always added.
 */
package cn.telleto.android.digitize.repo.network

import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import org.json.JSONObject

// `offlineCiku()`.
internal class OfflineCikuHttpResult(private val accountInfo: AppAccountInfo?) : (JSONObject) -> Unit {
   override fun invoke(cdata: JSONObject) {
      if (accountInfo != null && accountInfo.uid?.isNotEmpty() == true && accountInfo.uid != "0") {
         cdata.put("uid", accountInfo.uid)
         cdata.put("auth", accountInfo.auth)
      }
     
      val cid = WelderexAppRequestApi.getCid()
      cdata.put("cid", cid)
   }
}
