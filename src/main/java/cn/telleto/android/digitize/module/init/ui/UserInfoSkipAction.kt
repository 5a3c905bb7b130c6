/*
 * Runs when the user skips the collection page, as a callable object that is invoked with no
 * arguments. It clears the uploaded flag and starts the home screen (tablet or phone action,
 * limited to this package) when pageFrom is 0. It then hands a full data sync to the thread API
 * and closes the page.
 */
package cn.telleto.android.digitize.module.init.ui

import android.content.Intent

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.repo.network.RequestApi

import com.welderex.framework.api.WelderexAppThreadApi
import com.welderex.framework.api.WelderexAppUiApi

internal class UserInfoSkipAction(private val owner: UserInfoCollectActivity) : () -> Unit {
    override fun invoke() {
        // Cleared here on purpose, so a caller that means "collected" must set it to true
        // afterwards.
        owner.roleInfoUploaded = false
        if (owner.pageFrom == 0) {
            BaseApplication.prepareHome()
            val intent = if (WelderexAppUiApi.isTabletDevice()) {
                Intent().apply { action = "action.dict.home.pad" }
            } else {
                Intent().apply { action = "action.dict.home" }
            }
            intent.setPackage(owner.packageName)
            owner.startActivity(intent)
        }
        WelderexAppThreadApi.executeTask {
            RequestApi.syncAllData()
        }
        owner.closePage()
    }
}
