/*
 * One observer class serves two kinds of observed value on WordDetailV5TabFragment, chosen by
 * type. Type 0 takes a list of ints and runs TabTitleUpdater on the main dispatcher. Any other
 * type reads an Int status code: -16 and -12 trigger an account status check, and -14 launches
 * checkAuth.
 */
package cn.telleto.android.digitize.module.dict.ui

import androidx.lifecycle.Observer
import com.welderex.account.api.WelderexAccountModuleApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import welderex.hub.checkAuth

class WordDetailObserver(private val target: WordDetailV5TabFragment, private val type: Int) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        when(type) {
            0 -> {
                val it = o as List<*>
                target.launch(Dispatchers.Main) {
                    @Suppress("UNCHECKED_CAST") TabTitleUpdater(it as List<Int>, target)(this)
                }
            }
            else -> {
                // Null and any unlisted code fall through with no action; 3 is matched but its
                // branch is empty.
                when (o as Int?) {
                    -16 -> WelderexAccountModuleApi.checkAccountStatus(target.activity)
                    -14 -> target.launch {
                        target.checkAuth(this)
                    }
                    -12 -> WelderexAccountModuleApi.checkAccountStatus(target.activity)
                    3 -> {
                    }
                }
            }
        }
    }
}
