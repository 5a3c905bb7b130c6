package cn.telleto.android.digitize.module.home.fragment

import welderex.hub.DialogHelper

/**
 * Shows the quiz purchase dialog; both of its callbacks reload the quiz.
 */
class ShowQuizPurchaseDialog(private val fragment: HomeFuluQuizFragment) : () -> Unit {
    override fun invoke() {
        // If no dialog is returned, neither callback is set and nothing reloads.
        DialogHelper.showPurchaseForFragmentNoTips(fragment, 205)?.apply {
            dismissCallback2 = QuizRetryAction(fragment)
            dismissCallback = QuizReloadAction(fragment)
        }
    }
}
