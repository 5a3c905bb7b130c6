/*
 * Saves the version of a sync result for the listen tag it was given. The record also carries the
 * current timestamp and the account uid, and is saved through the shared version DAO.
 */
package cn.telleto.android.digitize.repo.network

import cn.telleto.android.digitize.pojo.SyncVersion
import cn.telleto.android.digitize.repo.database.impl.SyncDataVersionDaoHolder
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.repo.db.pojo.AppAccountInfo

// `syncCommonData()`.
internal class SyncCommonDataHandler4(
    private val listenTag: String,
    private val accountInfo: AppAccountInfo
) : (String) -> Unit {
    // `syncCommonData()`.
    override fun invoke(resultValue: String) {
        val serverDateAndTime = SyncVersion()
        // Example: "x|15" gives "15"; without a pipe, indexOf returns -1 and the whole result
        // becomes the version.
        val versionStr = resultValue.substring(resultValue.indexOf("|") + 1)
        serverDateAndTime.version = versionStr
        serverDateAndTime.serverTag = listenTag
        serverDateAndTime.modify_date = WelderexAppEnvApi.getTs()
        // The account must have a uid, because a null uid throws before saving.
        val uid = accountInfo.uid!!
        serverDateAndTime.uid = uid
        SyncDataVersionDaoHolder.dao.save(serverDateAndTime)
    }
}
