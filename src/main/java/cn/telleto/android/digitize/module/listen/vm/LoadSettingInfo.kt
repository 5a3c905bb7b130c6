package cn.telleto.android.digitize.module.listen.vm

/** Loads the stored autoplay settings into viewModel (see getSettingInfoStep) before its words load. */
internal suspend fun loadSettingInfo(viewModel: AutoPlayViewModel) {
    viewModel.getSettingInfoStep()
}
