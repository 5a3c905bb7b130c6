/*
 * Splash fragment that shows the launch image and keeps a loading percentage in an observable
 * watched by LoadingProgressCallback.
 */
package cn.telleto.android.digitize.module.init.ui

import android.widget.ImageView
import androidx.databinding.ObservableInt
import androidx.lifecycle.lifecycleScope
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.LoadingProgressCallback
import kotlinx.coroutines.launch

class InitLoadingFragment: BaseFragment() {

    val progress = ObservableInt()

    override fun getLayoutResId() = R.layout.fragment_init_loading

    override fun initData() {
        progress.addOnPropertyChangedCallback(LoadingProgressCallback(this))
    }

    override fun initView() {
        requireView().requireViewById<ImageView>(R.id.iv_splash_img).setImageResource(R.drawable.splash_screen)
    }

    /**
     * The value is set inside lifecycleScope, so the update is dropped once the fragment's
     * lifecycle ends.
     */
    fun updateLoadingProgress(progress: Int, size: Int) {
        lifecycleScope.launch {
            // Multiplying before dividing keeps precision: 3 of 12 gives 25 and 1 of 3 gives 33.
            // size must be nonzero.
            this@InitLoadingFragment.progress.set(progress * 100 / size)
        }
    }
}
