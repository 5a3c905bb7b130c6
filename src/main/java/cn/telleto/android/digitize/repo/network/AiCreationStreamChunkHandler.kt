/*
 * Forwards each streamed callback as a triple into the producer's channel, and closes the channel
 * once the Boolean argument is true, which ends collection.
 */
package cn.telleto.android.digitize.repo.network

import kotlinx.coroutines.channels.ProducerScope

internal class AiCreationStreamChunkHandler(private val producerScope: ProducerScope<Triple<Boolean, String?, String?>>) :
    (Boolean, String?, String?) -> Unit {
    /**
     * trySend does not suspend, so a value is not delivered if the channel is full or already
     * closed.
     */
    override fun invoke(chunk: Boolean, id: String?, name_score: String?) {
        //发射一个新值到通道中
        producerScope.trySend(Triple(chunk, id, name_score))
        if (chunk) {
            //关闭通道（flow流的接收方将收到该操作的信号并停止接收）
            producerScope.close()
        }
    }
}
