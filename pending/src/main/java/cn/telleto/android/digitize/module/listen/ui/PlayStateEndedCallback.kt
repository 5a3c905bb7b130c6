/*
 * When needListener is true, invoking this callback posts LiveEvent(true) to playStateLiveData;
 * when it is false, invoking it does nothing.
 */
package cn.telleto.android.digitize.module.listen.ui

import welderex.hub.Callback
import welderex.hub.LiveEvent

private class PlayStateEndedCallback(private val needListener: Boolean, private val fragment: AutoplayWordFragment) : Callback {
  override fun invoke() {
    if (needListener) {
      fragment.getListenViewModel().playStateLiveData.postValue(LiveEvent(true))
    }
  }
}
