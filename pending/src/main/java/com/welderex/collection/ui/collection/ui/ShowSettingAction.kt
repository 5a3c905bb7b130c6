/*
 * Opens the show-setting dialog for the fragment and sends each toggle change from it back to the
 * fragment as an English check type update.
 */
package com.welderex.collection.ui.collection.ui

import com.welderex.collection.ui.dialog.DialogCollectionShowSetting

class ShowSettingAction(private val fragment: CollectionSentenceMainFragment) : () -> Unit {
    override fun invoke() {
        // Walks the items without using them
        fragment.sentenceItems?.forEach { _ -> }
        // Fails fast when the check types are missing
        fragment.getEnglishCheckTypes() as MutableSet<String>
        // Returns without opening the dialog when the fragment is not attached to an activity.
        val activity = fragment.activity ?: return
        DialogCollectionShowSetting.newInstance(5, 1, false, true).apply {
            show(activity.supportFragmentManager, "DialogCollectionShowSetting")
            // The listener is attached after show is called, and every toggle after that is
            // forwarded.
            onToggleChanged = { toggleType, isVisible -> fragment.updateEnglishCheckType(toggleType, isVisible) }
        }
    }
}
