/*
 * Feeds a coroutine channel of triples (a Boolean plus two strings) from a streaming agent
 * request, but only for a logged-in user. The request gets a chunk handler that sends each triple
 * and closes the channel once the Boolean is true. It also gets an error handler that closes the
 * channel with the failure, and a JSON body builder with thinking enabled. awaitClose then keeps
 * the producer suspended until the channel is closed.
 */
package cn.telleto.android.digitize.repo.network

import cn.telleto.android.digitize.repo.database.impl.ChallengeSyncRepo
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.repo.network.api.AgentStreamApi
import com.welderex.framework.repo.network.constant.AppUrlConstant
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// aiCreationStreamRequest()
internal suspend fun ProducerScope<Triple<Boolean, String?, String?>>.produceAiCreationStream(
    content: String,
    categoryId: Int?,
    subId: Int?
) {
    if (WelderexAppAccountApi.isLogin()) {
        AgentStreamApi.requestStream(
            true,
            AppUrlConstant.AppAgentWorkflow.AGENT_REQ_COMPOSE_STREAM,
            content,
            AiCreationStreamChunkHandler(this),
            AiCreationStreamErrorHandler(this),
            AiCreationStreamIgnoreHandler(null),
            AiCreationStreamEnableThinkingDataBean(content, categoryId, subId)
        )
        //作用是对 flow值的取消订阅的补充动作进行处理后回调处理
        awaitClose(AiCreationStreamCloseHandler())
    } else {
        WelderexLogApi.nLog("${ChallengeSyncRepo.TAG}->aiCreationPurposeRequest() user unlogin")
        val result = Triple<Boolean, String?, String?>(false, null, null)
        // A logged-out user gets exactly one (false, null, null) triple, and close then ends the
        // flow after it.
        send(result)
        close()
    }
}
