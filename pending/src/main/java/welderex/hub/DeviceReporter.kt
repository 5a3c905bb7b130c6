/*
 * Sends a device's identifiers and data to a report service and turns the reply into an
 * ApdidResult, and also uploads compressed log text. reportDeviceInfo builds a DataReportRequest,
 * starts a ReportTask thread, and polls the static ReportClient.reportResult under a shared lock
 * until it is set or the wait runs out. It then copies fields out of the reply's resultData. Both
 * methods read the companion's reportClient, which must be assigned first or the !! throws
 * NullPointerException.
 */
package welderex.hub

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult
import kotlin.BuilderInference
import kotlin.SinceKotlin
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.experimental.ExperimentalTypeInference
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class DeviceReporter : DeviceReportService {

    companion object {
        @JvmField
        var instance: DeviceReporter? = null

        /**
         * 设备指纹上报服务
         */
        @JvmField
        var reportClient: ReportClient? = null

        /**
         * Serializes device reports, because every call clears and then polls the one static
         * ReportClient.reportResult, and two calls at once could read each other's reply.
         */
        private val reportLock = Any()

        /**
         * 构建由挂起代码块逐步产出元素的迭代器
         */
        @SinceKotlin("1.3")
        @OptIn(ExperimentalTypeInference::class)
        @JvmStatic
        fun <T> buildIterator(@BuilderInference block: suspend IteratorBuilder<T>.() -> Unit): IteratorBuilder<T> {
            val iterator = IteratorBuilder<T>()
            // The coroutine is created but not started; storing it in nextStep lets
            // IteratorBuilder resume it later, and the builder serves as both the block's receiver
            // and its completion continuation.
            iterator.nextStep = block.createCoroutineUnintercepted(iterator, iterator)
            return iterator
        }
    }

    /**
     * 上报设备指纹
     */
    @Throws(InterruptedException::class)
    fun reportDeviceInfo(deviceInfo: DeviceInfo?): ApdidResult? {
        var params: DataReportRequest? = null
        // A null deviceInfo leaves params null, so no request is sent and the method returns null.
        if (deviceInfo != null) {
            params = DataReportRequest()
            params.os = deviceInfo.os
            params.rpcVersion = deviceInfo.rpcVersion
            params.bizType = "1"
            val bizData: MutableMap<String, String> = HashMap()
            bizData["apdid"] = deviceInfo.apdid
            bizData["apdidToken"] = deviceInfo.apdidToken
            bizData["umidToken"] = deviceInfo.umidToken
            bizData["dynamicKey"] = deviceInfo.dynamicKey
            params.bizData = bizData
            params.deviceData = deviceInfo.deviceData
        }

        val client = reportClient!!
        val result: DataReportResult?
        if (params == null) {
            result = null
        } else {
            if (client.dataReportService != null) {
                result = synchronized(reportLock) {
                // Cleared before the task starts so that a reply left from an earlier report
                // cannot end this wait at once.
                ReportClient.reportResult = null
                Thread(ReportTask(client, params)).start()
                // 轮询等待上报结果，最长约 5 分钟
                var i = 300000
                // The counter starts at 300000 and drops by 50 per 50 ms sleep, so at most 6001
                // sleeps happen; if nothing arrives, the block yields null.
                while (ReportClient.reportResult == null && i >= 0) {
                    Thread.sleep(50L)
                    i -= 50
                }
                ReportClient.reportResult
                }
            } else {
                result = null
            }
        }

        val apdidResult = ApdidResult()
        apdidResult.success = false
        apdidResult.resultCode = ""
        apdidResult.degrade = ""
        // A missing reply returns null rather than the failed defaults set above; degrade keeps
        // its empty default unless resultData holds apse_degrade.
        if (result == null) {
            return null
        }
        apdidResult.success = result.success
        apdidResult.resultCode = result.resultCode
        val resultData = result.resultData
        if (resultData != null) {
            apdidResult.apdid = resultData["apdid"]
            apdidResult.apdidToken = resultData["apdidToken"]
            apdidResult.dynamicKey = resultData["dynamicKey"]
            apdidResult.timeInterval = resultData["timeInterval"]
            apdidResult.webrtcUrl = resultData["webrtcUrl"]
            apdidResult.empty = ""
            val drmSwitch = resultData["drmSwitch"]
            // Only the first and third characters are kept: "101" gives drmSwitchFirst "1" and
            // drmSwitchThird "1", while "10" sets only drmSwitchFirst.
            if (StringTools.isNotBlank(drmSwitch)) {
                if (drmSwitch!!.length >= 1) {
                    apdidResult.drmSwitchFirst = "" + drmSwitch[0]
                }
                if (drmSwitch.length >= 3) {
                    apdidResult.drmSwitchThird = "" + drmSwitch[2]
                }
            }
            if (resultData.containsKey("apse_degrade")) {
                apdidResult.degrade = resultData["apse_degrade"]
            }
        }
        return apdidResult
    }

    /**
     * 上报设备日志
     */
    @Throws(JSONException::class)
    fun uploadLog(log: String?): Boolean {
        val client = reportClient!!
        var ret = false
        // A blank or null log returns false without calling the service.
        if (!StringTools.isBlank(log)) {
            val reportService = client.reportService
            if (reportService != null) {
                var res: String? = null
                try {
                    // Any failure from the call is swallowed and leaves res null, so the method
                    // returns false.
                    res = reportService.logCollect(StringTools.compressToBase64(log))
                } catch (e: Throwable) {
                }
                if (!StringTools.isBlank(res)) {
                    // A non-blank reply that is not JSON or lacks success throws JSONException to
                    // the caller, and a non-Boolean success throws ClassCastException.
                    val jsonObject = JSONObject(res)
                    ret = if (jsonObject["success"] as Boolean) {
                        true
                    } else {
                        false
                    }
                }
            }
        }
        return ret
    }
}
