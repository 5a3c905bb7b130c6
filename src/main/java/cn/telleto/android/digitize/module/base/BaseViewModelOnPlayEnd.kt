package cn.telleto.android.digitize.module.base

import cn.telleto.android.digitize.pojo.DictWord
import com.welderex.widget.AppAudioPlayView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

/**
 * 延迟300毫秒后播放列表中下一个音频
 *
 * @param iterator          发音迭代器
 * @param model             视图模型
 * @param activity          上下文
 * @param audioViews        音频视图列表
 * @param index             游标
 * @param authLimitCallback 权限受限回调
 * @param playEndCallback   播放结束回调
 */
suspend fun CoroutineScope.onPlayEnd(
    iterator: Iterator<DictWord.DictPronounce>,
    model: BaseViewModel,
    activity: BaseActivity,
    audioViews: List<AppAudioPlayView>,
    index: Ref.IntRef,
    authLimitCallback: () -> Unit,
    playEndCallback: () -> Unit
) {
    // Pauses 300 ms so consecutive sounds do not run together.
    delay(300L)
    // Iterator and index are passed on as is, so the next call resumes where this one ended.
    BaseViewModel.playNextPronInList(iterator, model, activity, audioViews, index, authLimitCallback, playEndCallback)
}
