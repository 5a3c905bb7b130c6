/*
 * Hosts the home study screen as Compose content with two entry points, memorize and dictation,
 * each of which is logged through EventTracker and then checked against the login state. Memorize
 * units come from an activity-scoped view model and are observed so that their daily counts are
 * totalled into this fragment's own view model states. Units are reloaded when a shared update
 * flag turns non-empty, and learn time is loaded once in initViews and again on every resume.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.base.compose.BaseVMComposeFragment
import cn.telleto.android.digitize.module.common.dictation.ui.DictationMainActivity
import cn.telleto.android.digitize.module.home.ui.MemorizeSelectionActivity
import cn.telleto.android.digitize.module.lesson.ui.UserReviewIndexActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.DictationSelectBookViewModel
import welderex.hub.EventTracker
import welderex.hub.MemorizeUnitViewModel
import welderex.hub.VocabularyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeStudyMissionFragment : BaseVMComposeFragment<DictationSelectBookViewModel>() {
    /**
     * Scoped to the host activity, so any other fragment of that activity that asks for this view
     * model type gets the same instance.
     */
    private val missionViewModel by activityViewModels<MemorizeUnitViewModel>()

    @Composable
    override fun Content(){
        VocabularyApp(
            viewModel = viewModel,
            onMemorizeClick = {
                EventTracker.instance.trackEvent(getString(R.string.memorize_word), "app_010_")
                val memorizeUnits = missionViewModel.memorizeUnits.value
                if (!WelderexAppAccountApi.isLogin()) {
                    // Memorize passes no follow-up intent, so it opens the account module without
                    // a screen queued for after login, unlike dictation below.
                    BaseApplication.openAccountModule(activity, null, null, null)
                } else if (!memorizeUnits.isNullOrEmpty()) {
                    // Any loaded unit means there is something to review; a null or empty list
                    // sends the user to pick units instead.
                    startActivity(Intent(context, UserReviewIndexActivity::class.java))
                } else{
                    startActivity(Intent(context, MemorizeSelectionActivity::class.java))
                }
            },
            onDictationClick = {
                EventTracker.instance.trackEvent(getString(R.string.dictation_main_title), "app_010_")
                val intent = Intent(context, DictationMainActivity::class.java)
                if (!WelderexAppAccountApi.isLogin()) {
                    BaseApplication.openAccountModule(requireActivity(), null, null, intent)
                } else {
                    startActivity(intent)
                }
            }
        )
    }
    override fun afterInitViews() {
        // Reload the memorize units whenever the home memorize data is flagged as updated
        studyEventHolder?.homeMemorizeDataUpdated?.observe(viewLifecycleOwner) { message ->
            WelderexLogApi.debug(logTag(), "createObserver() observed homeMemorizeDataUpdated")
            // Resetting the flag below triggers this observer again, and this check stops that
            // second call from reloading the units.
            if (!message.isNullOrEmpty()) {
                missionViewModel.loadMemorizeUnits()
                // Reset the flag so the next update is observed again
                studyEventHolder?.homeMemorizeDataUpdated?.value = ""
            }
        }
        // Update the word card counters from the memorize units
        missionViewModel.memorizeUnits.observe(viewLifecycleOwner){memorizeList->
            WelderexLogApi.debug(logTag(), "createObserver() observed memorizeList")
            // With two units whose todayRemainCount is 3 and 5, selectedTime becomes 8;
            // selectedCount sums todayLearnedWords in the same way.
            var selectedTime = 0
            var selectedCount = 0
            // The number of units is used as the page count.
            val page = memorizeList.size
            for (unit in missionViewModel.memorizeUnits.value ?: emptyList()) {
                selectedTime += unit.todayRemainCount
            }
            for (unit in missionViewModel.memorizeUnits.value ?: emptyList()) {
                selectedCount += unit.todayLearnedWords
            }
            viewModel.selectedTimeState.value=selectedTime
            viewModel.selectedCountState.value=selectedCount
            viewModel.pageState.value=page
        }
    }

    fun onPageEnter() {

    }

    override fun initViews() {
        missionViewModel.loadMemorizeUnits()
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadLearnTime()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so learn time is reloaded each time the user comes back to this
        // screen.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadLearnTime()
        }
    }
}
