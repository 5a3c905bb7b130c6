package welderex.hub

import android.view.View
import com.welderex.account.ui.DialogSchoolFinder

/** A school row's click: hands the name shown at [position] to the finder's onSchoolSelected, then closes the finder. */
class SchoolItemClickListener(
    private val dialog: DialogSchoolFinder,
    private val adapter: DialogSchoolFinder.SchoolAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.onSchoolSelected?.invoke(adapter.schoolNames?.getOrNull(position))
        dialog.dismiss()
    }
}
