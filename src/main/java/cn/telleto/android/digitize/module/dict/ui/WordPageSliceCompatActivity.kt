/*
 * Reuses the parent screen unchanged except that view lookups are held in compatViewCache instead.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.view.View

class WordPageSliceCompatActivity : WordPageSliceActivity() {

    private val compatViewCache = mutableMapOf<Int, View?>()

    override fun findCachedView(resId: Int): View? {
        return compatViewCache.getOrPut(resId) {
            findViewById(resId)
        }
    }

}
