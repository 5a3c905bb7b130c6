/*
 * One click listener serves several screens: the type number picks the action and the class that
 * target is cast to. Types 0 to 4 open the lookup history, navigate to the category page, reload
 * study review data, retry a stroke dialog load, or close the collection screen. Any other type
 * treats target as a TimePickerDialog. A target of the wrong class for its type throws a
 * ClassCastException on click.
 */
package welderex.hub

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.dict.ui.LookupHistoryActivity
import cn.telleto.android.digitize.module.dict.ui.SearchEnglishHistoryFragment
import cn.telleto.android.digitize.module.dict.ui.WordIndexV5ListFragment
import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragment
import cn.telleto.android.digitize.widgets.dialog.DialogStrokeShow
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.ui.collection.ui.CollectionActivity
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActionClickListener2(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val fragment = target as SearchEnglishHistoryFragment
                val intent = Intent(fragment.context, LookupHistoryActivity::class.java)
                intent.putExtra("extra_gtype", "8207")
                fragment.startActivity(intent)
                (fragment.activity as? BaseActivity)?.let { base ->
                    base.applyEnterTransition()
                }
            }
            1 -> {
                val fragment = target as WordIndexV5ListFragment
                val navController = NavHostFragment.findNavController(fragment)
                navController.navigateSafely(R.id.action_to_category_fragment)
            }
            2 -> {
                val fragment = target as StudyReviewFragment
                // A disabled view does nothing, so no sync, loading or reload happens.
                if (view.isEnabled) {
                    // The user label sync runs in the view model's scope before the network check
                    // and whatever its result.
                    fragment.viewModel.viewModelScope.syncUserLabel(StudyReviewTagBuilder(fragment))
                    // The reload goes ahead when the network is available or the app is the
                    // educational devices free build; otherwise only an error dialog is shown.
                    if (WelderexAppRequestApi.isNetworkAvailable(BaseApplication.application) || WelderexAppEnvApi.isEducationalDevicesFreeApp) {
                        val loading = fragment.getString(R.string.loading)
                        fragment.showLoading(loading, false)
                        // The fragment itself is the coroutine scope
                        fragment.launch(Dispatchers.Main) {
                            fragment.loadReviewData()
                        }
                    } else {
                        DialogHelper.DialogFactory.showNetworkError(fragment.context)
                    }
                }
            }
            3 -> {
                val show = target as DialogStrokeShow
                // contentView must be non-null here, or the !! throws. The retry row is hidden
                // before the load is retried.
                val v = show.contentView!!.findViewById<LinearLayout>(R.id.ll_retry)
                v.visibility = View.GONE
                show.retryLoad()
            }
            4 -> {
                val activity = target as CollectionActivity
                // Closes the collection screen and nothing else.
                activity.finish()
            }
            else -> {
                // Every type above 4, and any negative type, ends up here.
                val dialog = target as TimePickerDialog
                // The hour label's click: the picker shows the hours again, then the dialog vibrates.
                dialog.view?.findViewById<RadialPickerLayout>(com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker)
                    ?.setCurrentItemShowing(TimePickerDialog.HOUR_INDEX, true)
                // Vibration is attempted whether or not the picker view was found.
                dialog.tryVibrate()
            }
        }
    }
}
