/*
 * Shows a dialog where the user picks which word sources feed the daily English word list and how
 * that list is sorted. initView wires every source checkbox to onCheckedChanged and restores the
 * saved choices from the activity-scoped WordShowViewModel. It then checks on the IO dispatcher
 * which sources hold data, and disables or hides the boxes for sources that hold none.
 * onCheckedChanged keeps the All box apart from the single sources and keeps at least one box
 * checked. dismiss writes the checked indices and the sort choice back to the view model before
 * closing, so the index order 0 to 10 must match across initView, the data check and dismiss.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.util.SparseIntArray
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.module.home.vm.WordShowViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.welderex.collection.api.DBCollectionApi
import welderex.hub.ApplicationHolder
import welderex.hub.DailySourceViews
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Implements OnCheckedChangeListener itself so that one handler serves all eleven source boxes;
 * the handler branches on the view id, so any other view given this listener is ignored.
 */
class DialogDailyStudyEnglishWordSetting : BaseDialogFragment(),
    CompoundButton.OnCheckedChangeListener {

    /**
     * Scoped to the hosting activity rather than to this fragment, so the source set and sort type
     * written in dismiss outlive the dialog and are shared with whatever else in that activity
     * reads the same view model; lazy because requireActivity only succeeds once the fragment is
     * attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(WordShowViewModel::class.java)
    }

    /**
     * Full screen width and content height; the third value is handed to BaseDialogFragment as it
     * stands.
     */
    override fun getDialogSize(): Triple<Int, Int, Float> =
        Triple(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.7f)

    override fun getLayoutId(): Int = R.layout.layout_dialog_daily_english_word_setting

    override fun initView() {
        // Listeners are attached before the saved state below is restored, so every restored check
        // also runs onCheckedChanged: restoring a single source unchecks All, and restoring All
        // unchecks the single sources.
        DailySourceViews.cbDailySourceAll(getRootView()).setOnCheckedChangeListener(this)
        DailySourceViews.cbDailySourceScb(getRootView()).setOnCheckedChangeListener(this)
        DailySourceViews.cbDailySourceCet4(getRootView()).setOnCheckedChangeListener(this)
        DailySourceViews.cbDailySourceCet6(getRootView()).setOnCheckedChangeListener(this)
        DailySourceViews.cbDailySourcePostgraduate(getRootView()).setOnCheckedChangeListener(this)
        DailySourceViews.cbDailySourceOxford(getRootView()).setOnCheckedChangeListener(this)
        DailySourceViews.cbDailySourceLanguageStudy(getRootView()).setOnCheckedChangeListener(this)
        DailySourceViews.cbDailySourceAcademic(getRootView()).setOnCheckedChangeListener(this)
        DailySourceViews.cbDailySourceSubject(getRootView()).setOnCheckedChangeListener(this)
        DailySourceViews.cbDailySourceDifferentRegions(getRootView()).setOnCheckedChangeListener(this)
        DailySourceViews.cbDailySourceDifferentRegister(getRootView()).setOnCheckedChangeListener(this)

        // The saved sources, by the same index order as dismiss()
        for (index in viewModel.dailyEnglishWordSourceSet) {
            // Indices outside 0 to 10 match no branch and are skipped, leaving that box in the
            // state the layout gives it.
            when (index) {
                0 -> DailySourceViews.cbDailySourceAll(getRootView()).isChecked = true
                1 -> DailySourceViews.cbDailySourceScb(getRootView()).isChecked = true
                2 -> DailySourceViews.cbDailySourceCet4(getRootView()).isChecked = true
                3 -> DailySourceViews.cbDailySourceCet6(getRootView()).isChecked = true
                4 -> DailySourceViews.cbDailySourcePostgraduate(getRootView()).isChecked = true
                5 -> DailySourceViews.cbDailySourceOxford(getRootView()).isChecked = true
                6 -> DailySourceViews.cbDailySourceLanguageStudy(getRootView()).isChecked = true
                7 -> DailySourceViews.cbDailySourceAcademic(getRootView()).isChecked = true
                8 -> DailySourceViews.cbDailySourceSubject(getRootView()).isChecked = true
                9 -> DailySourceViews.cbDailySourceDifferentRegions(getRootView()).isChecked = true
                10 -> DailySourceViews.cbDailySourceDifferentRegister(getRootView()).isChecked = true
            }
        }

        // Sort type: 0 = random, 1 = A to Z, 2 = Z to A
        when (viewModel.dailyEnglishWordSortType) {
            // A sort type outside 0 to 2 leaves no radio button checked; dismiss then finds no
            // match and keeps the stored sort type unchanged.
            0 -> DailySourceViews.rgDailyListSort(getRootView()).check(
                R.id.rb_daily_list_random
            )
            1 -> DailySourceViews.rgDailyListSort(getRootView()).check(
                R.id.rb_daily_list_atoz
            )
            2 -> DailySourceViews.rgDailyListSort(getRootView()).check(
                R.id.rb_daily_list_ztoa
            )
        }

        // View state is set on the main dispatcher after the lookups finish on IO, so the
        // checkboxes keep their layout visibility and enabled state until every source has been
        // probed.
        launch(Dispatchers.Main) {
            // Marks, by checkbox index, which word sources have data
            val haveData = async(Dispatchers.IO) {
                // Keys are checkbox indices and a value of 1 means data was found;
                // SparseIntArray.get returns 0 for a key that was never put, so a source without
                // data reads as 0 when the boxes are updated below.
                SparseIntArray().apply {
                    val application = ApplicationHolder.getContext()
                    // Index 1 is judged from the collection database rather than from a word list
                    // key: any returned uwid counts as data, while a null or empty result leaves
                    // index 1 unset.
                    val collectionWordUwids = DBCollectionApi.getAllCollectionWordUwids(1)
                    if (!collectionWordUwids.isNullOrEmpty()) {
                        put(1, 1)
                    }
                    // The All box counts as having data as soon as one of the numbered keys 1 to 5
                    // returns something; count makes the loop stop at the first hit, so if key 2
                    // has data, keys 3 to 5 are never read.
                    var count = 0;
                    for (index in 1..5){
                        // Each key is built by putting the numbered source string into the prefix
                        // string; a null or empty result counts as no data, and the loop moves on
                        // to the next number.
                        val exists: String? = viewModel.getCikuDataByKey(
                            application.getString(
                                R.string.daily_source_prefix_s,
                                application.getString(R.string.word_source_type_all_num,index)
                            ),
                            ".sugg"
                        )
                        if (!exists.isNullOrEmpty()) {
                            put(0, 1)
                            count++
                        }
                        if (count > 0){
                            break
                        }
                    }

                    // Indices 2 to 10 each check one source key, built the same way with the same
                    // second argument, and a non-empty result puts 1 under that index; each check
                    // is independent, so one source missing does not affect the others.
                    val cet4: String? = viewModel.getCikuDataByKey(
                        application.getString(
                            R.string.daily_source_prefix_s,
                            application.getString(R.string.word_source_type_cet4)
                        ),
                        ".sugg"
                    )
                    if (!cet4.isNullOrEmpty()) {
                        put(2, 1)
                    }

                    val cet6: String? = viewModel.getCikuDataByKey(
                        application.getString(
                            R.string.daily_source_prefix_s,
                            application.getString(R.string.word_source_type_cet6)
                        ),
                        ".sugg"
                    )
                    if (!cet6.isNullOrEmpty()) {
                        put(3, 1)
                    }

                    val postgraduate: String? = viewModel.getCikuDataByKey(
                        application.getString(
                            R.string.daily_source_prefix_s,
                            application.getString(R.string.word_source_type_postgraduate)
                        ),
                        ".sugg"
                    )
                    if (!postgraduate.isNullOrEmpty()) {
                        put(4, 1)
                    }

                    val oxford: String? = viewModel.getCikuDataByKey(
                        application.getString(
                            R.string.daily_source_prefix_s,
                            application.getString(R.string.word_source_type_oxford)
                        ),
                        ".sugg"
                    )
                    if (!oxford.isNullOrEmpty()) {
                        put(5, 1)
                    }

                    val languageStudy: String? = viewModel.getCikuDataByKey(
                        application.getString(
                            R.string.daily_source_prefix_s,
                            application.getString(R.string.word_source_type_language_study)
                        ),
                        ".sugg"
                    )
                    if (!languageStudy.isNullOrEmpty()) {
                        put(6, 1)
                    }

                    val academic: String? = viewModel.getCikuDataByKey(
                        application.getString(
                            R.string.daily_source_prefix_s,
                            application.getString(R.string.word_source_type_academic)
                        ),
                        ".sugg"
                    )
                    if (!academic.isNullOrEmpty()) {
                        put(7, 1)
                    }

                    val subject: String? = viewModel.getCikuDataByKey(
                        application.getString(
                            R.string.daily_source_prefix_s,
                            application.getString(R.string.word_source_type_subject)
                        ),
                        ".sugg"
                    )
                    if (!subject.isNullOrEmpty()) {
                        put(8, 1)
                    }

                    val differentRegions: String? = viewModel.getCikuDataByKey(
                        application.getString(
                            R.string.daily_source_prefix_s,
                            application.getString(R.string.word_source_type_different_regions)
                        ),
                        ".sugg"
                    )
                    if (!differentRegions.isNullOrEmpty()) {
                        put(9, 1)
                    }

                    val differentRegister: String? = viewModel.getCikuDataByKey(
                        application.getString(
                            R.string.daily_source_prefix_s,
                            application.getString(R.string.word_source_type_different_register)
                        ),
                        ".sugg"
                    )
                    if (!differentRegister.isNullOrEmpty()) {
                        put(10, 1)
                    }
                }
            }.await()

            // All and Scb are only enabled or disabled and stay visible in every case, while
            // indices 2 to 10 are also hidden when they have no data.
            DailySourceViews.cbDailySourceAll(getRootView()).isEnabled = haveData.get(0) > 0
            DailySourceViews.cbDailySourceScb(getRootView()).isEnabled = haveData.get(1) > 0

            // Only visibility and enabled state change here. A box checked earlier from the saved
            // state stays checked even when it is hidden, and dismiss still saves its index
            // because it reads isChecked alone.
            DailySourceViews.cbDailySourceCet4(getRootView()).isVisible = haveData.get(2) > 0
            DailySourceViews.cbDailySourceCet4(getRootView()).isEnabled = haveData.get(2) > 0

            DailySourceViews.cbDailySourceCet6(getRootView()).isVisible = haveData.get(3) > 0
            DailySourceViews.cbDailySourceCet6(getRootView()).isEnabled = haveData.get(3) > 0

            DailySourceViews.cbDailySourcePostgraduate(getRootView()).isVisible = haveData.get(4) > 0
            DailySourceViews.cbDailySourcePostgraduate(getRootView()).isEnabled = haveData.get(4) > 0

            DailySourceViews.cbDailySourceOxford(getRootView()).isVisible = haveData.get(5) > 0
            DailySourceViews.cbDailySourceOxford(getRootView()).isEnabled = haveData.get(5) > 0

            DailySourceViews.cbDailySourceLanguageStudy(getRootView()).isVisible = haveData.get(6) > 0
            DailySourceViews.cbDailySourceLanguageStudy(getRootView()).isEnabled = haveData.get(6) > 0

            DailySourceViews.cbDailySourceAcademic(getRootView()).isVisible = haveData.get(7) > 0
            DailySourceViews.cbDailySourceAcademic(getRootView()).isEnabled = haveData.get(7) > 0

            DailySourceViews.cbDailySourceSubject(getRootView()).isVisible = haveData.get(8) > 0
            DailySourceViews.cbDailySourceSubject(getRootView()).isEnabled = haveData.get(8) > 0

            DailySourceViews.cbDailySourceDifferentRegions(getRootView()).isVisible = haveData.get(9) > 0
            DailySourceViews.cbDailySourceDifferentRegions(getRootView()).isEnabled = haveData.get(9) > 0

            DailySourceViews.cbDailySourceDifferentRegister(getRootView()).isVisible = haveData.get(10) > 0
            DailySourceViews.cbDailySourceDifferentRegister(getRootView()).isEnabled = haveData.get(10) > 0
        }

        // Closing goes through the overridden dismiss, so the choices are written to the view
        // model before the dialog goes away.
        getRootView().findViewById<FloatingActionButton>(R.id.fab_close).setOnClickListener {
            dismiss()
        }
    }

    /**
     * The checked sources are gathered by the same index order as haveData, 0 for the first box
     * through 10 for the last, and saved as the English word sources.
     */
    override fun dismiss() {
        // Built fresh on every call, so a box left unchecked drops its index from the saved set;
        // for example, All checked alone saves {0}, and Cet4 with Oxford saves {2, 5}.
        val set: HashSet<Int> = HashSet()
        if (DailySourceViews.cbDailySourceAll(getRootView()).isChecked) {
            set.add(0)
        }
        if (DailySourceViews.cbDailySourceScb(getRootView()).isChecked) {
            set.add(1)
        }
        if (DailySourceViews.cbDailySourceCet4(getRootView()).isChecked) {
            set.add(2)
        }
        if (DailySourceViews.cbDailySourceCet6(getRootView()).isChecked) {
            set.add(3)
        }
        if (DailySourceViews.cbDailySourcePostgraduate(getRootView()).isChecked) {
            set.add(4)
        }
        if (DailySourceViews.cbDailySourceOxford(getRootView()).isChecked) {
            set.add(5)
        }
        if (DailySourceViews.cbDailySourceLanguageStudy(getRootView()).isChecked) {
            set.add(6)
        }
        if (DailySourceViews.cbDailySourceAcademic(getRootView()).isChecked) {
            set.add(7)
        }
        if (DailySourceViews.cbDailySourceSubject(getRootView()).isChecked) {
            set.add(8)
        }
        if (DailySourceViews.cbDailySourceDifferentRegions(getRootView()).isChecked) {
            set.add(9)
        }
        if (DailySourceViews.cbDailySourceDifferentRegister(getRootView()).isChecked) {
            set.add(10)
        }
        // The whole set is replaced, not merged with the earlier one, so this set alone is what
        // the next initView restores.
        viewModel.dailyEnglishWordSourceSet = set
        // If no radio button is checked, checkedRadioButtonId is -1, no branch matches, and
        // dailyEnglishWordSortType keeps its earlier value.
        when (DailySourceViews.rgDailyListSort(getRootView()).checkedRadioButtonId) {
            R.id.rb_daily_list_random -> viewModel.dailyEnglishWordSortType = 0
            R.id.rb_daily_list_atoz -> viewModel.dailyEnglishWordSortType = 1
            R.id.rb_daily_list_ztoa -> viewModel.dailyEnglishWordSortType = 2
        }

        // Called last so every view can still be read while the values are gathered.
        super.dismiss()
    }

    /**
     * Nothing is loaded here; all setup runs in initView.
     */
    override fun initData() {
    }

    /**
     * Keeps two rules across the eleven boxes: All is never left checked together with a single
     * source, and unchecking the last checked box puts a check back. Changing isChecked in code
     * calls this method again, but only for boxes whose state really changes, which keeps the
     * recursion to one level.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.cb_daily_source_all,
            R.id.cb_daily_source_scb,
            R.id.cb_daily_source_cet4,
            R.id.cb_daily_source_cet6,
            R.id.cb_daily_source_postgraduate,
            R.id.cb_daily_source_oxford,
            R.id.cb_daily_source_language_study,
            R.id.cb_daily_source_academic,
            R.id.cb_daily_source_subject,
            R.id.cb_daily_source_different_regions,
            R.id.cb_daily_source_different_register,
            -> {
                if (isChecked) {
                    // Checking All clears every single source. Each one that was checked comes
                    // back here with isChecked false, and since All is now checked, the
                    // empty-selection branch does nothing.
                    if (buttonView.id == R.id.cb_daily_source_all) {
                        DailySourceViews.cbDailySourceScb(getRootView()).isChecked = false
                        DailySourceViews.cbDailySourceCet4(getRootView()).isChecked = false
                        DailySourceViews.cbDailySourceCet6(getRootView()).isChecked = false
                        DailySourceViews.cbDailySourcePostgraduate(getRootView()).isChecked = false
                        DailySourceViews.cbDailySourceOxford(getRootView()).isChecked = false
                        DailySourceViews.cbDailySourceLanguageStudy(getRootView()).isChecked = false
                        DailySourceViews.cbDailySourceAcademic(getRootView()).isChecked = false
                        DailySourceViews.cbDailySourceSubject(getRootView()).isChecked = false
                        DailySourceViews.cbDailySourceDifferentRegions(getRootView()).isChecked = false
                        DailySourceViews.cbDailySourceDifferentRegister(getRootView()).isChecked = false
                    } else {
                        // Checking any single source clears All. All then comes back here with
                        // isChecked false and finds the single source still checked, so nothing
                        // more happens.
                        DailySourceViews.cbDailySourceAll(getRootView()).isChecked = false
                    }
                } else {
                    // Runs only when the uncheck left no box checked at all, for example when the
                    // user clears the only single source that was checked.
                    if (!DailySourceViews.cbDailySourceAll(getRootView()).isChecked
                        && !DailySourceViews.cbDailySourceScb(getRootView()).isChecked
                        && !DailySourceViews.cbDailySourceCet4(getRootView()).isChecked
                        && !DailySourceViews.cbDailySourceCet6(getRootView()).isChecked
                        && !DailySourceViews.cbDailySourcePostgraduate(getRootView()).isChecked
                        && !DailySourceViews.cbDailySourceOxford(getRootView()).isChecked
                        && !DailySourceViews.cbDailySourceLanguageStudy(getRootView()).isChecked
                        && !DailySourceViews.cbDailySourceAcademic(getRootView()).isChecked
                        && !DailySourceViews.cbDailySourceSubject(getRootView()).isChecked
                        && !DailySourceViews.cbDailySourceDifferentRegions(getRootView()).isChecked
                        && !DailySourceViews.cbDailySourceDifferentRegister(getRootView()).isChecked
                    ) {
                        // Checking All again here runs the checked branch above, which clears the
                        // single sources once more; they are already unchecked, so no further
                        // callbacks follow.
                        if (buttonView.id == R.id.cb_daily_source_all) {
                            DailySourceViews.cbDailySourceAll(getRootView()).isChecked = true
                            DailySourceViews.cbDailySourceScb(getRootView()).isChecked = false
                            DailySourceViews.cbDailySourceCet4(getRootView()).isChecked = false
                            DailySourceViews.cbDailySourceCet6(getRootView()).isChecked = false
                            DailySourceViews.cbDailySourcePostgraduate(getRootView()).isChecked = false
                            DailySourceViews.cbDailySourceOxford(getRootView()).isChecked = false
                            DailySourceViews.cbDailySourceLanguageStudy(getRootView()).isChecked = false
                            DailySourceViews.cbDailySourceAcademic(getRootView()).isChecked = false
                            DailySourceViews.cbDailySourceSubject(getRootView()).isChecked = false
                            DailySourceViews.cbDailySourceDifferentRegions(getRootView()).isChecked = false
                            DailySourceViews.cbDailySourceDifferentRegister(getRootView()).isChecked = false
                        } else {
                            // Only an enabled box is checked again, which brings it back through
                            // the checked branch and clears All (already unchecked). If the box is
                            // disabled, nothing is checked again and the selection stays empty, so
                            // dismiss would save an empty set.
                            if(buttonView.isEnabled){
                                buttonView.isChecked = true
                            }
                        }
                    }
                }
            }
        }
    }
}
