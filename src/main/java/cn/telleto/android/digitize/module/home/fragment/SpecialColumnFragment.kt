/*
 * Compose fragment that draws HomeModuleDashboard from its view model and sends each tapped module
 * type to an activity, logging an analytics event with the "app_010_" tag first. Module data is
 * refreshed on every resume.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.base.compose.BaseVMComposeFragment
import cn.telleto.android.digitize.module.fulu.ui.FuluChnVocabularyActivity
import cn.telleto.android.digitize.module.fulu.ui.FuluCkxxActivity
import cn.telleto.android.digitize.module.fulu.ui.FuluStudyActivity
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.EventTracker
import welderex.hub.HomeModuleDashboard
import welderex.hub.ModuleDashboardViewModel
import kotlinx.coroutines.launch

class SpecialColumnFragment : BaseVMComposeFragment<ModuleDashboardViewModel>() {

    override fun initViews() {

    }

    @Composable
    override fun Content() {
        HomeModuleDashboard(viewModel){
            type ->
            if (type == "252") {
                EventTracker.instance.logEvent(getString(R.string.title_fulu_ckxx), "app_010_")
                startActivity(Intent(context, FuluCkxxActivity::class.java))

            } else if (type == "254") {
                EventTracker.instance.logEvent(getString(R.string.title_zgtsch), "app_010_")
                startActivity(Intent(context, FuluChnVocabularyActivity::class.java))

            }else {
                DBStudyBookApi.getStudyBook( id = type)?.let {
                    it.title?.run {
                        EventTracker.instance.logEvent(this, "app_010_")
                    }
                }
                val intent = Intent(context, FuluStudyActivity::class.java)
                intent.putExtra("extra_fulu_key", type)
                startActivity(intent)
            }
        }
    }

    override fun initData() {

    }

    override fun afterInitViews() {

    }

    override fun onResume() {
        super.onResume()
        // The refresh runs in the view model's scope, so leaving the screen does not cancel it.
        viewModel.viewModelScope.launch {
            viewModel.refreshModulesData()
        }
    }
}
