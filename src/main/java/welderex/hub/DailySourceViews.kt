// The app's missing DailySourceViews: the check boxes and sort group of the daily English-word settings dialog, looked up by id in its root view.
package welderex.hub

import android.view.View
import android.widget.CheckBox
import android.widget.RadioGroup

object DailySourceViews {
    private fun box(root: View, id: Int): CheckBox = root.findViewById<CheckBox>(id)!!

    @JvmStatic fun cbDailySourceAll(root: View): CheckBox = box(root, R.id.cb_daily_source_all)
    @JvmStatic fun cbDailySourceScb(root: View): CheckBox = box(root, R.id.cb_daily_source_scb)
    @JvmStatic fun cbDailySourceCet4(root: View): CheckBox = box(root, R.id.cb_daily_source_cet4)
    @JvmStatic fun cbDailySourceCet6(root: View): CheckBox = box(root, R.id.cb_daily_source_cet6)
    @JvmStatic fun cbDailySourcePostgraduate(root: View): CheckBox = box(root, R.id.cb_daily_source_postgraduate)
    @JvmStatic fun cbDailySourceOxford(root: View): CheckBox = box(root, R.id.cb_daily_source_oxford)
    @JvmStatic fun cbDailySourceLanguageStudy(root: View): CheckBox = box(root, R.id.cb_daily_source_language_study)
    @JvmStatic fun cbDailySourceAcademic(root: View): CheckBox = box(root, R.id.cb_daily_source_academic)
    @JvmStatic fun cbDailySourceSubject(root: View): CheckBox = box(root, R.id.cb_daily_source_subject)
    @JvmStatic fun cbDailySourceDifferentRegions(root: View): CheckBox = box(root, R.id.cb_daily_source_different_regions)
    @JvmStatic fun cbDailySourceDifferentRegister(root: View): CheckBox = box(root, R.id.cb_daily_source_different_register)

    /** The radio group holding the sort choices (random, A to Z, Z to A). */
    @JvmStatic fun rgDailyListSort(root: View): RadioGroup = root.findViewById<RadioGroup>(R.id.rg_daily_list_sort)!!
}
