/*
 * Hosts the user-info collection page. Four lazily built adapters (role, child, grade and major)
 * are bound to the layout, and each gets its own item listener. The view model's LiveData feeds
 * observers that are told apart by an integer. The roleInfoUploaded flag is persisted through a
 * shared-preference delegate. onUserInfoCollected sets that flag to true only after the skip
 * action has cleared it, so swapping those two steps would leave it false.
 */
package cn.telleto.android.digitize.module.init.ui

import android.content.Intent
import android.os.Bundle

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.databinding.ActivityUserInfoCollectBinding
import cn.telleto.android.digitize.module.base.BaseVmDbActivity
import cn.telleto.android.digitize.module.init.vm.UserInfoCollectViewModel
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.repo.io.api.EventLogger

import welderex.hub.ApplicationHolder
import welderex.hub.UserInfoChildListener
import welderex.hub.UserInfoCollectAdapter
import welderex.hub.UserInfoCollectObserver
import welderex.hub.UserInfoGradeListener
import welderex.hub.UserInfoOptionListener
import welderex.hub.setOnSingleClickListener

class UserInfoCollectActivity : BaseVmDbActivity<UserInfoCollectViewModel, ActivityUserInfoCollectBinding>() {
    /**
     * Read from the "extra_page_from" extra with a default of 0; only the value 0 makes leaving
     * this page start the home screen.
     */
    internal var pageFrom = 0

    private val roleAdapter by lazy {
        UserInfoCollectAdapter(this, false)
    }

    private val childAdapter by lazy {
        UserInfoCollectAdapter(this, false)
    }

    //年级adapter
    val gradeAdapter by lazy {
        UserInfoCollectAdapter(this, false)
    }

    //专业adapter
    val majorAdapter by lazy {
        // The major adapter is the only one built with true as its second argument.
        UserInfoCollectAdapter(this, true)
    }

    /**
     * Stored under key "102_1" with a default of false; roleInfoUploaded reads and writes through
     * this delegate.
     */
    private val roleInfoUploadedStore = SharedPreferenceDelegate<Boolean>(
        "102_1", false
    )
    internal var roleInfoUploaded by roleInfoUploadedStore

    /** After the collected info is saved: the page closes as skipping does, with the info marked uploaded. */
    fun onUserInfoCollected() { UserInfoSkipAction(this)(); roleInfoUploaded = true }

    override fun initViews() {

    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_user_info_collect
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // selectedTab is observed twice, by observers numbered 0 and 2, so each change to it
        // reaches both; gradeRoleData goes to observer 1.
        viewModel.selectedTab.observe(this, UserInfoCollectObserver(this, 0))
        viewModel.gradeRoleData.observe(this, UserInfoCollectObserver(this, 1))
        viewModel.selectedTab.observe(this, UserInfoCollectObserver(this, 2))
    }

    override fun readIntentExtras() {
        pageFrom = intent.getIntExtra("extra_page_from", 0)
    }

    override fun initView() {

        databind.vm = viewModel
        databind.roleAdapter = roleAdapter
        databind.childAdapter = childAdapter
        databind.gradeAdapter = gradeAdapter
        databind.majorAdapter = majorAdapter
        // Role and major share one listener type, told apart by 0 and 1; the grade adapter gets
        // its own listener class.
        roleAdapter.itemListener = UserInfoOptionListener(this, 0)
        childAdapter.itemListener = UserInfoChildListener(this, 13)
        gradeAdapter.itemListener = UserInfoGradeListener(this)
        majorAdapter.itemListener = UserInfoOptionListener(this, 1)

        // The submit button gets its own listener object and not the single-click helper used for
        // the close icon.
        databind.materialButton.setOnClickListener(UserInfoSubmitClickListener(this))

        // Closing the page logs the event, opens the home page when launched from init, then finishes
        databind.ivInfoClose.setOnSingleClickListener(300) {
            EventLogger.onEvent(ApplicationHolder.getApplication(), "app_012")
            if (pageFrom == 0) {
                BaseApplication.prepareHome()
                // Tablets get the ".pad" home action, and every other device gets the plain home
                // action.
                val intent = if (WelderexAppUiApi.isTabletDevice()) {
                    Intent().apply { action = "action.dict.home.pad" }
                } else {
                    Intent().apply { action = "action.dict.home" }
                }
                // Limits the implicit intent to activities in this app's own package.
                intent.setPackage(packageName)
                startActivity(intent)
            }
            closePage()
        }
    }
}
