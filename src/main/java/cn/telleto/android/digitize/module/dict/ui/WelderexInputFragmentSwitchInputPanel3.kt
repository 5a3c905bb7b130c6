package cn.telleto.android.digitize.module.dict.ui

import android.content.Intent

import cn.telleto.android.digitize.module.camera.ui.TextRecognitionActivity

/**
 * Serves as a no-argument callback: each invocation opens the text recognition screen from the
 * wrapped fragment.
 */
class WelderexInputFragmentSwitchInputPanel3(
    private val fragment: WelderexInputFragment,
) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent(fragment.context, TextRecognitionActivity::class.java)
        // Launched through the fragment, so it must be attached to a host when invoked.
        fragment.startActivity(intent)
    }
}
