package welderex.hub

import com.tencent.mm.opensdk.openapi.IWXAPI

/** Hands out the WeChat API the hub registered (null until then or without WeChat). */
object WechatApiManager {
    val instance: WechatApiManager get() = this

    fun getWxApi(): IWXAPI? = AppHub.instance.wechatApi
}
