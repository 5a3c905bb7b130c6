/*
 * Gives a new ReadingFirstHintDialogFragment on each call, with no shared state.
 */
package cn.telleto.android.digitize.module.home.fragment

internal object ReadingFirstHintDialogFactory : () -> ReadingFirstHintDialogFragment {

    override fun invoke(): ReadingFirstHintDialogFragment = ReadingFirstHintDialogFragment()
}
