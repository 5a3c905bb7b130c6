/*
 * Deletes the downloads of selected lesson entries in the fragment's adapter list and resets their
 * local download fields so they show as not downloaded. Rows are walked once, in order. The row's
 * beanType decides which object is checked and deleted: the row's children, the row itself, or its
 * parentLessonBean. Each delete request goes to the fragment's view model before the bean's fields
 * are cleared.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListFragment

internal class BatchDeleteRunner(private val fragment: LessonUnitListFragment) {

    fun run() {
        // Without adapter items there is nothing to delete.
        val list = fragment.adapter.items ?: return
        for (row in list) {
            if (row.beanType == 300) {
                val children = row.children
                if (children != null) {
                    for (child in children) {
                        if (child.isSelected) {
                            fragment.viewModel.deleteDownload(child)
                            // Resetting status to 0 and clearing isDownloaded mirrors the deletion
                            // on the bean itself.
                            child.downloadStatus = 0
                            child.isDownloaded = false
                        }
                    }
                }
            } else if (row.beanType == 200) {
                if (row.isSelected) {
                    fragment.viewModel.deleteDownload(row)
                    row.downloadStatus = 0
                    row.isDownloaded = false
                }
            } else {
                // Any other row acts only through its parentLessonBean, and only when that parent
                // is selected.
                val parent = row.parentLessonBean
                if (parent != null) {
                    if (parent.isSelected) {
                        fragment.viewModel.deleteDownload(parent)
                        parent.downloadStatus = 0
                        parent.isDownloaded = false
                    }
                }
            }
        }
    }
}
