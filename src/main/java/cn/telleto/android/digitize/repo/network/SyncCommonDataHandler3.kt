/*
 * Stores the version part of a sync result under the given tag, together with the current
 * timestamp and the account uid. The record is saved through the shared version DAO.
 */
package cn.telleto.android.digitize.repo.network

import cn.telleto.android.digitize.pojo.SyncVersion
import cn.telleto.android.digitize.repo.database.impl.SyncDataVersionDaoHolder
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.repo.db.pojo.AppAccountInfo

// `syncCommonData()`.
internal class SyncCommonDataHandler3(
    private val userReadingRecordTag: String,
    private val accountInfo: AppAccountInfo
) : (String) -> Unit {
    // `syncCommonData()`.
    override fun invoke(resultValue: String) {
        val serverDateAndTime = SyncVersion()
        // The version is everything after the first pipe: "a|b|c" gives "b|c", and a string
        // without a pipe stays unchanged.
        val versionStr = resultValue.substring(resultValue.indexOf("|") + 1)
        serverDateAndTime.version = versionStr
        serverDateAndTime.serverTag = userReadingRecordTag
        serverDateAndTime.modify_date = WelderexAppEnvApi.getTs()
        // A null uid throws before the save, so no partial record is written.
        val uid = accountInfo.uid!!
        serverDateAndTime.uid = uid
        SyncDataVersionDaoHolder.dao.save(serverDateAndTime)
    }
}
