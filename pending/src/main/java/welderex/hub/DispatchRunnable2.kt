/*
 * Runs one of several deferred callbacks chosen by an integer method code, casting the untyped
 * target and argument to the types that branch expects. Code 0 plays a dictionary word's sound for
 * an autoplay fragment, 2 hands a result to its observer, 1 forwards handwriting recognition
 * characters to a board's listener, and any other code drives a time picker layout. A code paired
 * with objects of the wrong types fails with a ClassCastException when run.
 */
package welderex.hub

import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.listen.ui.AutoplayWordFragment
import cn.telleto.android.digitize.pojo.DictWord
import com.welderex.framework.repo.network.pojo.AppHcrRequestData
import com.welderex.ocr.widget.AppHandWritingBoardView
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

class DispatchRunnable2(val method: Int, val target: Any, val argument: Any) : Runnable {
    override fun run() {
        when (method) {
            0 -> {
                val autoplayWordFragment = target as AutoplayWordFragment
                val dictWord = argument as DictWord
                // Any exception thrown while starting playback is caught and discarded, so it
                // never leaves run; the casts above sit outside this guard.
                runCatching {
                    // A word with a non-empty parentUwid plays through the single word sound view;
                    // otherwise playback goes through the adapter's list of sound views, which is
                    // passed as null when pronounceAdapter is null.
                    if (!dictWord.parentUwid.isNullOrEmpty()) {
                        autoplayWordFragment.viewModel.playSoundNew(autoplayWordFragment, autoplayWordFragment.binding.sivWordSound, dictWord.uwid, true, SoundPlayListener(autoplayWordFragment))
                    } else {
                        autoplayWordFragment.viewModel.playSoundByList(autoplayWordFragment.activity as BaseActivity?, autoplayWordFragment.pronounceAdapter?.getSoundViews(), dictWord.uwid, callback = SoundListPlayListener(autoplayWordFragment))
                    }
                }
            }

            2 -> {
                val resultObserver = target as ResultObserver
                val resultInfo = argument as ResultInfo
                resultObserver.handleResult(resultInfo)
            }

            1 -> {
                val appHandWritingBoardView = target as AppHandWritingBoardView
                val appHcrRequestData = argument as AppHcrRequestData
                // With no recognizer listener set, the recognized characters are dropped.
                appHandWritingBoardView.recognizerListener?.onHcrResult(appHcrRequestData.chars)
            }

            else -> {
                val radialPickerLayout = target as RadialPickerLayout
                // The argument must be an array whose first element is a Boolean, which is passed
                // to b below.
                val param = argument as Array<*>
                radialPickerLayout.w = true
                radialPickerLayout.d = radialPickerLayout.b(radialPickerLayout.y, param[0] as Boolean, false)
                radialPickerLayout.d = radialPickerLayout.e(radialPickerLayout.currentItemShowing, radialPickerLayout.d)
                radialPickerLayout.d(radialPickerLayout.d, true, radialPickerLayout.currentItemShowing)
                (radialPickerLayout.f as TimePickerDialog).e0(radialPickerLayout.d)
            }
        }
    }
}
