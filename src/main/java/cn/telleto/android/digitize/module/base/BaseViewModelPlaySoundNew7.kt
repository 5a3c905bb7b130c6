package cn.telleto.android.digitize.module.base

import cn.telleto.android.digitize.pojo.DictWord
import com.welderex.widget.AppAudioPlayView
import welderex.hub.PlaySoundNewCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlin.jvm.internal.Ref

/**
 * 播放列表中所有音频
 *
 * @param pronList 发音列表
 * @param pronChannel 发音通道
 * @param model    视图模型
 * @param activity 协程作用域
 * @param audioView 播放视图，可为null
 * @param uwid     单词id
 * @param needAuth 是否需要认证
 * @param playedPos 已播放位置
 * @param playEndCallback 播放完毕回调
 */
suspend fun CoroutineScope.playSoundNew7(
    pronList: ArrayList<DictWord.DictPronounce>?,
    pronChannel: Channel<DictWord.DictPronounce>,
    model: BaseViewModel,
    activity: CoroutineScope,
    audioView: AppAudioPlayView?,
    uwid: String,
    needAuth: Boolean,
    playedPos: Ref.IntRef,
    playEndCallback: (() -> Unit)?
) {
    // A null list gives length 0, so the loop never runs and nothing is received.
    val listLen = pronList?.size ?: 0
    // Each pass suspends in receive until an item arrives; a 3-item list receives at most 3 items.
    repeat(listLen) {
        // 接收下一个发音
        val pronounce = pronChannel.receive()

        // 检查发音数据
        if (pronounce.name == null || pronounce.name!!.isEmpty()) {
            // return@repeat only leaves this pass, like continue; the loop moves on to the next
            // receive.
            return@repeat
        }
        // 播放音频
        model.playSoundNew(
            activity,
            audioView,
            uwid,
            pronounce.name,
            pronounce.lang,
            needAuth,
            null,
            PlaySoundNewCallback(
                model,
                playedPos,
                pronList,
                playEndCallback,
                pronChannel
            )
        )

    }
}
