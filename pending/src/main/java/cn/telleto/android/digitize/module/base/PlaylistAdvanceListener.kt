/*
 * Moves a pronunciation playlist on when a sound finishes, passing the iterator, url list, shared
 * index and both callbacks to playNextPronInList.
 */
package cn.telleto.android.digitize.module.base

import welderex.hub.StringCallback

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.runBlocking

import java.util.Iterator

class PlaylistAdvanceListener(
    private val targetUrl: String,
    private val urlIterator: Iterator<String>,
    private val viewModel: BaseViewModel,
    private val activity: BaseActivity,
    private val urls: List<String?>,
    private val index: Ref.IntRef,
    private val onPlayEnd: () -> Unit,
    private val onAllDone: () -> Unit
) : StringCallback {

    override fun onPlayEnd(url: String) {
        // Only the sound this listener was registered for advances the list
        if (url == targetUrl) {
            // runBlocking holds the calling thread until the suspend call playNextPronInList
            // completes, and only then does onPlayEnd return.
            runBlocking {
                playNextPronInList(urlIterator, viewModel, activity, urls, index, onPlayEnd, onAllDone)
            }
        }
    }
}
