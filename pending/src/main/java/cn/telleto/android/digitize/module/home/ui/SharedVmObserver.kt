/*
 * Routes each observed value to one of three screens chosen by kind: 0 and 1 treat owner as a home
 * fragment and reload memorize data, while any other kind treats it as the microlesson activity
 * and searches. The owner must match kind and the value must be a String, or the casts throw.
 */
package cn.telleto.android.digitize.module.home.ui

import android.view.View
import androidx.lifecycle.Observer
import cn.telleto.android.digitize.utils.ViewClickUtils
import com.welderex.log.api.WelderexLogApi

/*
 * 共享观察器：按 kind 分派到首页栏目、首页主页或微课目录页的处理逻辑
 */
class SharedVmObserver(
    val owner: Any,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val obs = owner as cn.telleto.android.digitize.module.home.ui.HomeColumnFragment
                val it = value as String
                WelderexLogApi.error(obs.logTag, "SharedVM:homeDataUpdated:$it")
                // Every update triggers a refresh, with an empty list passed in.
                obs.refreshMemorizeDatas(arrayListOf())
            }
            1 -> {
                val obs = owner as cn.telleto.android.digitize.module.home.ui.HomeMainFragmentV5
                val it = value as String
                WelderexLogApi.error(obs.logTag, "SharedVM:homeDataUpdated:$it")
                // Only the value "all" reloads; other values are just logged.
                if (it == "all") obs.getMemorizeDatas(arrayListOf())
            }
            else -> {
                val obs = owner as cn.telleto.android.digitize.module.home.ui.MicrolessonIndexActivity
                val it = value as String
                ViewClickUtils.debounce(
                    obs,
                    obs.viewModel::callSearch
                ).invoke(it)
                // An empty query hides the delete button; any text shows it.
                obs.binding.searchInputLayoutBd.deleteInputBtn.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}
