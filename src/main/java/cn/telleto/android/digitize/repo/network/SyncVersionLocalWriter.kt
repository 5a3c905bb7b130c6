/*
 * Saves a SyncVersion for the account and serverTag, taking the version as the text after the
 * first '|' in the result and the modify date as the current ts.
 */
package cn.telleto.android.digitize.repo.network

import cn.telleto.android.digitize.pojo.SyncVersion
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import welderex.hub.SyncVersionAccess

class SyncVersionLocalWriter(
    private val serverTag: String,
    private val account: AppAccountInfo
) : Function1<String, Unit> {

    override fun invoke(resultValue: String) {
        val ver = SyncVersion()
        // For example, 500|12 stores 12, and a result with no '|' gives index -1, so the whole
        // string is stored.
        val index = resultValue.indexOf("|")
        ver.version = resultValue.substring(startIndex = index + 1)
        ver.serverTag = serverTag
        ver.modify_date = WelderexAppEnvApi.ts
        // A null uid throws here, so nothing is saved.
        ver.uid = account.uid!!
        SyncVersionAccess.saveSyncVersion(ver)

    }

}
