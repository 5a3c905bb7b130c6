/*
 * Sets the add-study icon to the icon_action_add_studyed drawable, then asks the toolbar color
 * controller to update.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import welderex.hub.DrawableRes

class ViewedIconUpdate(private val activity: LessonUnitListActivity) {
    fun run() {
        activity.binding.addStudyIcon.setImageResource(DrawableRes.icon_action_add_studyed)
        activity.toolbarColorController.update()
    }
}
