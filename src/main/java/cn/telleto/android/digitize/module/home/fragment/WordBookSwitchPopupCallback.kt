/*
 * Callback that forwards each received payload JSON string, unchanged, to the fragment's word-book
 * switch notifier.
 */
package cn.telleto.android.digitize.module.home.fragment

internal class WordBookSwitchPopupCallback(
    private val fragment: ReadFlutterFragment,
) : Function1<String, Unit> {
    override fun invoke(payloadJson: String) {
        ReadFlutterFragment.notifyWordBookSwitchChanged(fragment, payloadJson)
    }
}
