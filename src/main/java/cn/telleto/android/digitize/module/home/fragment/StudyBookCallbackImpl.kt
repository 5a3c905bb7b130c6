/*
 * Answers study-book module requests by delegating to the study-book database API, using the
 * server time or the logged-in user's id, and opens the account module on request.
 */
package cn.telleto.android.digitize.module.home.fragment

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import welderex.hub.ModuleListener

/**
 * Implementation of StudyBook Module Callback.
 */
class StudyBookCallbackImpl(private val fragment: HomeCoursesFragment) : ModuleListener {
    override fun saveProductTime(productUid: String?): Boolean {
        // A null or empty id returns false without any database call. Otherwise the product is
        // saved with the current server time.
        return !productUid.isNullOrEmpty() && DBStudyBookApi.saveProductTime(productUid, WelderexAppEnvApi.getServertime())
    }

    override fun hasActiveProduct(productUid: String?): Boolean {
        // Unlike the save and remove methods, this one passes a null or empty id straight to the
        // database check.
        return DBStudyBookApi.hasActiveProduct(WelderexAppAccountApi.getCurrentLoginUserUid(), productUid)
    }

    override fun removeUserProduct(productUid: String?): Boolean {
        return !productUid.isNullOrEmpty() && DBStudyBookApi.removeUserProduct(productUid)
    }

    override fun openAccount() {
        BaseApplication.openAccountModule(fragment.getActivity(), null, null, null)
    }
}
