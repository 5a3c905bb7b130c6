package welderex.hub

import cn.telleto.android.digitize.module.lesson.ui.StudyWordsIndexActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Names each review-words tab after the activity's tab titles (the job of CallbackDispatcher kind 11). */
class StudyWordsTabConfigurator(private val activity: StudyWordsIndexActivity) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = activity.tabTitles?.get(position)
    }
}
