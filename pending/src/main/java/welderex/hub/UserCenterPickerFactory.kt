/*
 * Builds the dialog-style picker for the user center screen from the given formatter. A title
 * listener is attached to a custom title layout, and the created dialog is placed into a shared
 * reference so that the listener can reach it.
 */
package welderex.hub

import com.welderex.account.ui.WelderexUserCenterActivity

import kotlin.jvm.internal.Ref

object UserCenterPickerFactory {

    @JvmStatic
    fun createPicker(
        activity: WelderexUserCenterActivity,
        title: String?,
        pickerName: PickerFormatter
    ): PickerDialog {
        // the title layout listener gets the dialog only after it has been created
        val pickerRef = Ref.ObjectRef<PickerDialog>()
        val builder = PickerBuilder(activity, pickerName)
        val layoutRes = LayoutIds.layout_picker_view_title
        val titleListener = PickerTitleListener(title, pickerRef, 0)
        val options = builder.options
        options.layoutRes = layoutRes
        options.customListener = titleListener
        options.textGravity = 17
        options.lineSpacingMultiplier = 2.5f
        options.isDialog = true
        val picker = builder.create()
        // The listener was built before the dialog existed, so it only sees the picker through
        // pickerRef once this assignment runs; until then, element is null.
        pickerRef.element = picker
        return picker
    }

}
