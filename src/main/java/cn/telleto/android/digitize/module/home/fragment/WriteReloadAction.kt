package cn.telleto.android.digitize.module.home.fragment

/**
 * Action lambda to reload the write.
 */
class WriteReloadAction(private val fragment: HomeFuluWriteFragment) : () -> Unit {
    override fun invoke() {
        // Behaves the same as WriteRetryAction and only reloads the write view model.
        fragment.mViewModel.refresh()
    }
}
