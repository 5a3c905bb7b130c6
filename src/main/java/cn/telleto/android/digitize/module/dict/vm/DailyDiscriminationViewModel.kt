package cn.telleto.android.digitize.module.dict.vm

import cn.telleto.android.digitize.module.base.BaseViewModel

/**
 * Activity-scoped view model of DiscriminationListActivity; the list fragment keeps its own state.
 */
class DailyDiscriminationViewModel : BaseViewModel()
