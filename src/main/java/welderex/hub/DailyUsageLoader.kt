/*
 * Reads the fragment's "extra_bundle_dtype" argument, defaulting to "117" when the key is absent,
 * and asks the home view model to load word details with the study view model and true. Nothing
 * happens when the fragment has no arguments.
 */
package welderex.hub

import cn.telleto.android.digitize.module.home.fragment.DailyUsageFragment

class DailyUsageLoader(private val fragment: DailyUsageFragment) : Function0<Unit> {
    override fun invoke() {
        if (this.fragment.getArguments() != null) {
            val stringExtra =
                this.fragment.getArguments()!!.getString("extra_bundle_dtype", "117")
            if (stringExtra != null) {
                this.fragment.homeModuleViewModel.loadWordDetails(
                    this.fragment.studyViewModel,
                    stringExtra,
                    true
                )
            }
        }
    }
}
