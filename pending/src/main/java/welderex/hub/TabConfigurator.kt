package welderex.hub

import cn.telleto.android.digitize.module.home.ui.VideoMicrolessonTabsActivity
import com.google.android.material.tabs.TabLayoutMediator

/** Names each microlesson tab after its category (the job of CallbackDispatcher kind 17). */
class TabConfigurator(activity: VideoMicrolessonTabsActivity) :
    TabLayoutMediator.TabConfigurationStrategy by CallbackDispatcher(activity, 17)
