/*
 * Routes share, mini-program and customer-service requests from the app to WeChat, Weibo and QQ
 * through one stateless companion object. Each public share method first records a tracking event
 * from the channel string, then dispatches on one of five channel keys ("wechat_friends",
 * "wechat_moments", "sina_weibo", "qq", "qq_zone") to a per-channel helper or builds the SDK
 * request itself; any other key shows a not-supported toast. Before sending, branches usually
 * check that the target app is installed, that the matching API handle in AppHub.instance is
 * non-null and that the content is non-empty, and each failed check shows its own toast. QQ and QQ
 * Zone flows pass images as file paths, so bitmaps are first written to a shared file named
 * share_picture.png. Two helpers at the end encode a Long as a six-bits-per-character string and
 * decode it back.
 */
package com.welderex.framework.api

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.log.api.WelderexLogApi
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject

import welderex.hub.AlphabetHolder
import welderex.hub.AppHub
import welderex.hub.BitmapHelper
import welderex.hub.EventTracker
import welderex.hub.QqZoneShareHelper
import welderex.hub.ShareChannelEvents
import welderex.hub.SharedPrefDelegate
import welderex.hub.ShareHelper
import welderex.hub.WeChatShareHelper
import welderex.hub.WechatShareHelper
import welderex.hub.WeiboApiWrapper
import welderex.hub.WeiboShareHelper
import welderex.hub.trackPrefixedEvent

import java.io.IOException

/**
 * 第三方分享（微信好友、微信朋友圈、新浪微博、QQ、QQ空间），以及打开微信小程序和微信客服
 */
class WelderexAppShareApi {
    /**
     * Every member is reached statically, and nothing is stored between calls; the only shared
     * state is the AppHub API handles, the preference-backed values and the share_picture.png file
     * that several branches overwrite.
     */
    companion object {
        /**
         * 分享网页(使用bitmap图片).用于获取网络图片转bitmap后作为参数传入
         * @param shareChannel 分享渠道
         * @param context 授权提供者context(Activity Context)
         * @param title 网页的标题
         * @param url 网页的链接
         * @param summary 网页的描述
         * @param bitmap 网页的图片
         */
        fun shareWebPage(
            shareChannel: String,
            context: Activity,
            title: String,
            url: String,
            summary: String?,
            bitmap: Bitmap?
        ) {
            // Bitmap overload: the bitmap is passed as is, and a null bitmap is handled per
            // channel inside shareWebPageBitmap. Calling shareWebPage with only five arguments
            // selects the path overload below, so a null image here must be typed as Bitmap? to
            // avoid an ambiguous call.
            shareWebPageBitmap(shareChannel, context, title, url, summary, bitmap)
        }

        /**
         * 分享网页(使用图片文件路径)
         * @param shareChannel 分享渠道
         * @param context 授权提供者context(Activity Context)
         * @param title 网页的标题
         * @param url 网页的链接
         * @param summary 网页的描述
         * @param imagePath 网页的图片文件路径
         */
        fun shareWebPage(
            shareChannel: String,
            context: Activity,
            title: String,
            url: String,
            summary: String?,
            imagePath: String? = null
        ) {
            // Path overload: imagePath defaults to null, and shareWebPageInternal decodes or falls
            // back per channel.
            shareWebPageInternal(shareChannel, context, title, url, summary, imagePath)
        }

        /**
         * 获取QQ应用是否安装
         */
        fun isQQInstalled(): Boolean = WelderexAppMarketApi.isOtherAppInstalled("com.tencent.mobileqq")

        /**
         * 返回分享渠道的状态，true表示分享渠道是可用的
         */
        fun isShareChannelAvailable(shareChannel: String): Boolean {
            // Checks only that the SDK handle for the channel is non-null, not that the app is
            // installed; "qq" and "qq_zone" share the same tencentApi handle, and any unknown
            // channel gives false.
            return when (shareChannel) {
                "wechat_friends" -> {
                    AppHub.instance.wechatApi != null
                }
                "sina_weibo" -> {
                    AppHub.instance.weiboApi != null
                }
                "qq" -> {
                    AppHub.instance.tencentApi != null
                }
                "qq_zone" -> {
                    AppHub.instance.tencentApi != null
                }
                "wechat_moments" -> {
                    AppHub.instance.wechatApi != null
                }

                else -> false
            }
        }

        /**
         * 获取微信应用是否安装
         */
        fun isWechatInstalled(): Boolean = WelderexAppMarketApi.isOtherAppInstalled("com.tencent.mm")

        /**
         * 获取微博应用是否安装
         */
        fun isWeiboInstalled(): Boolean = WelderexAppMarketApi.isOtherAppInstalled("com.sina.weibo")

        /** 分享到小程序
         * @param shareUrl 分享url
         * @param title 标题
         * @param description 描述
         * @param thumbBitmap 图片
         * @param appletId 被分享的小程序原始ID
         * @param path 小程序页面的路径，为空时默认使用小程序配置的主页路径
         * @param miniProgramType 小程序类型(release, test, debug, preview, beta，其他值按test处理)
         */
        fun shareToMiniProgram(
            shareUrl: String?,
            title: String?,
            description: String?,
            thumbBitmap: Bitmap?,
            appletId: String,
            path: String?,
            miniProgramType: String?,
        ): Boolean {
            // Stays false unless the final sendReq is reached, so every failed check (WeChat
            // missing, null API, empty title or description) returns false after its toast.
            var isSucceed = false
            if (!isWechatInstalled()) {
                WelderexAppUiApi.showToast(R.string.hub_share_weixin_not_install)
            } else {
                val iwxapi = AppHub.instance.wechatApi
                if (null != iwxapi) {
                    // Both title and description must be non-empty, while shareUrl and path may be
                    // null.
                    if (title.isNullOrEmpty() || description.isNullOrEmpty()) {
                        WelderexAppUiApi.showToast(R.string.hub_share_content_cannot_be_empty)
                    } else {
                        val miniProgram = WXMiniProgramObject().apply {
                            this.webpageUrl = shareUrl
                            this.userName = appletId
                            this.path = path
                            // Maps the type string to a number: "release" gives 0, "test" or
                            // "debug" gives 1, "preview" or "beta" gives 2, and null or any other
                            // string also gives 1.
                            this.miniprogramType = when (miniProgramType) {
                                "release" -> 0
                                "test", "debug" -> 1
                                "preview", "beta" -> 2
                                else -> 1
                            }
                        }
                        val mMediaMessage = WXMediaMessage(miniProgram).apply {
                            this.title = title
                            this.description = description
                            try {
                                // Without a caller bitmap, the thumbnail is decoded from a
                                // resource whose id is read from the preference-backed delegate
                                // under key "0024".
                                if (null == thumbBitmap) {
                                    // 默认缩略图的资源id
                                    val defaultLogoResId by SharedPrefDelegate("0024", 0)
                                    this.setThumbImage(
                                        BitmapFactory.decodeResource(
                                            AppBaseApplication.instance.resources,
                                            defaultLogoResId
                                        )
                                    )
                                } else {
                                    this.setThumbImage(thumbBitmap)
                                }

                            } catch (e: IOException) {
                                // Only an IOException from setting the thumbnail is caught and
                                // logged; the message is still sent, possibly without a thumbnail.
                                WelderexLogApi.exception(WechatShareHelper.instance.tag, e)
                            }
                        }
                        val req = SendMessageToWX.Req().apply {
                            // The transaction id comes from WechatShareHelper with the
                            // "miniProgram" tag, and the scene is a WeChat chat session.
                            this.transaction = WechatShareHelper.instance.uniqueTransactionId("miniProgram")
                            this.message = mMediaMessage
                            this.scene = SendMessageToWX.Req.WXSceneSession
                        }
                        // Returns what sendReq reports, which covers only handing the request to
                        // the SDK.
                        isSucceed = iwxapi.sendReq(req)
                    }
                } else {
                    WelderexAppUiApi.showToast(R.string.hub_share_error)
                }
            }
            return isSucceed
        }

        /**
         * 调用微信客服（唤起客服会话界面）
         */
        fun openCustomerSession(): Boolean {
            // Gives false on every early exit, and the result of sendReq otherwise.
            var isSucceed = false
            if (!isWechatInstalled()) {
                WelderexAppUiApi.showToast(R.string.hub_share_weixin_not_install)
                // Only this not-installed path records the "app_06" event; the other failures only
                // show toasts.
                EventTracker.instance.trackEvent("app_06")
            } else {
                val iwxapi = AppHub.instance.wechatApi
                if (null != iwxapi) {
                    // The installed WeChat must report wxAppSupportAPI of at least 0x2800073A, or
                    // the low-version toast is shown and false is returned.
                    if (iwxapi.wxAppSupportAPI >= 0x2800073A) {
                        // corpId and cpUrl are read through preference-backed delegates under keys
                        // "006780" and "006781", and the literal second argument is used when no
                        // value is stored.
                        val corpId by SharedPrefDelegate(
                            "006780",
                            "YOUR_CORP_ID"
                        )
                        val cpUrl by SharedPrefDelegate(
                            "006781",
                            "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                        )
                        val openService = WXOpenCustomerServiceChat.Req().apply {
                            this.corpId = corpId
                            this.url = cpUrl
                        }
                        // Sends the customer-service chat request and returns the SDK's answer.
                        isSucceed = iwxapi.sendReq(openService)
                    } else {
                        WelderexAppUiApi.showToast(R.string.hub_open_wx_error_version_low)
                    }
                } else {
                    WelderexAppUiApi.showToast(R.string.hub_open_wx_error)
                }
            }
            return isSucceed
        }

        /**
         * 分享图片(使用bitmap图片).
         * @param shareChannel 分享渠道
         * @param context 授权提供者context(Activity Context)
         * @param bitmap 图片bitmap
         */
        fun shareImage(
            shareChannel: String,
            context: Activity,
            bitmap: Bitmap?
        ) {
            // The tracking event is recorded before the channel is checked, so an unsupported
            // channel is still tracked before its toast.
            val channelName = ShareChannelEvents.mapShareChannel(shareChannel)
            EventTracker.instance.trackEvent(channelName)
            when (shareChannel) {
                "wechat_friends" -> {
                    WechatShareHelper.instance.shareImage(context, bitmap)
                }
                "sina_weibo" -> {
                    WeiboShareHelper.instance.shareImage(context, bitmap)
                }
                "qq" -> {
                    // The QQ helper takes a file path, so a non-null bitmap is written to disk
                    // first, and a null bitmap stops with the picture-exception toast.
                    ShareHelper.instance.run {
                        if (null == bitmap) {
                            WelderexAppUiApi.showToast(R.string.hub_sharing_failed_picture_exception)
                        } else {
                            // Builds a fixed path under the "image/" storage folder; every QQ or
                            // QQ Zone share with a bitmap overwrites the same share_picture.png.
                            val imagePath = WelderexAppFileApi.getFileStoragePath("image/") + "share_picture.png"
                            BitmapHelper.BitmapUtil.saveBitmapToFile(bitmap, imagePath)
                            shareImage(context, imagePath)
                        }
                    }
                }
                "qq_zone" -> {
                    QqZoneShareHelper.instance.run {
                        if (null == bitmap) {
                            WelderexAppUiApi.showToast(R.string.hub_sharing_failed_picture_exception)
                        } else {
                            val imagePath = WelderexAppFileApi.getFileStoragePath("image/") + "share_picture.png"
                            BitmapHelper.BitmapUtil.saveBitmapToFile(bitmap, imagePath)
                            shareImage(context, imagePath)
                        }
                    }
                }
                "wechat_moments" -> {
                    // "wechat_moments" goes to WeChatShareHelper, while "wechat_friends" goes to
                    // WechatShareHelper; both receive the nullable bitmap unchanged.
                    WeChatShareHelper.instance.shareImage(context, bitmap)
                }
                else -> WelderexAppUiApi.showToast(R.string.hub_prompt_not_support)
            }
        }

        /**
         * 分享图片(使用图片文件地址)
         * @param shareChannel 分享渠道
         * @param context 授权提供者context(Activity Context)
         * @param shareImagePath 图片地址
         */
        fun shareImage(
            shareChannel: String,
            context: Activity,
            shareImagePath: String,
        ) {
            // Tracks the event first, then checks in order: app installed, API handle present,
            // file exists, and only then decodes.
            val channelName = ShareChannelEvents.mapShareChannel(shareChannel)
            EventTracker.instance.trackEvent(channelName)
            when (shareChannel) {
                "wechat_friends" -> {
                    // Inside run the receiver is the helper, so tag and the two-argument
                    // shareImage refer to WechatShareHelper members.
                    WechatShareHelper.instance.run {
                        if (!isWechatInstalled()) {
                            WelderexAppUiApi.showToast(R.string.hub_share_weixin_not_install)
                        } else {
                            if (null == AppHub.instance.wechatApi) {
                                WelderexAppUiApi.showToast(R.string.hub_share_error)
                            } else {
                                // A missing file stops with the picture-exception toast before
                                // BitmapFactory is reached.
                                if (!WelderexAppFileApi.isFileExist(shareImagePath)) {
                                    WelderexAppUiApi.showToast(R.string.hub_sharing_failed_picture_exception)
                                } else {
                                    try {
                                        // decodeFile can still return null for an unreadable
                                        // image, and that null is passed to the helper; exceptions
                                        // thrown here are logged under the helper's tag.
                                        shareImage(context, BitmapFactory.decodeFile(shareImagePath))
                                    } catch (e: Exception) {
                                        WelderexLogApi.exception(tag, e)
                                    }
                                }
                            }
                        }
                    }
                }
                "sina_weibo" -> {
                    // Same check order as the WeChat branch, but with the Weibo install check and
                    // the weiboApi handle.
                    WeiboShareHelper.instance.run {
                        if (!isWeiboInstalled()) {
                            WelderexAppUiApi.showToast(R.string.hub_share_sina_weibo_not_install)
                        } else {
                            if (null == AppHub.instance.weiboApi) {
                                WelderexAppUiApi.showToast(R.string.hub_share_error)
                            } else {
                                if (!WelderexAppFileApi.isFileExist(shareImagePath)) {
                                    WelderexAppUiApi.showToast(R.string.hub_sharing_failed_picture_exception)
                                } else {
                                    try {
                                        // The decoded bitmap is assigned to lastBitmap before the
                                        // share call, and that same value is then passed to
                                        // shareImage.
                                        lastBitmap = BitmapFactory.decodeFile(shareImagePath)
                                        shareImage(context, lastBitmap)
                                    } catch (e: Exception) {
                                        WelderexLogApi.exception(tag, e)
                                    }
                                }
                            }
                        }
                    }
                }
                "qq" -> {
                    // QQ and QQ Zone take the path straight through and leave the existence and
                    // install checks to their helpers.
                    ShareHelper.instance.shareImage(context, shareImagePath)
                }
                "qq_zone" -> {
                    QqZoneShareHelper.instance.shareImage(context, shareImagePath)
                }
                "wechat_moments" -> {
                    // Same as the friends branch but with WeChatShareHelper, whose own shareImage
                    // and tag are used.
                    WeChatShareHelper.instance.run {
                        if (!isWechatInstalled()) {
                            WelderexAppUiApi.showToast(R.string.hub_share_weixin_not_install)
                        } else {
                            if (null == AppHub.instance.wechatApi) {
                                WelderexAppUiApi.showToast(R.string.hub_share_error)
                            } else {
                                if (!WelderexAppFileApi.isFileExist(shareImagePath)) {
                                    WelderexAppUiApi.showToast(R.string.hub_sharing_failed_picture_exception)
                                } else {
                                    try {
                                        shareImage(context, BitmapFactory.decodeFile(shareImagePath))
                                    } catch (e: Exception) {
                                        WelderexLogApi.exception(tag, e)
                                    }
                                }
                            }
                        }
                    }
                }
                else -> WelderexAppUiApi.showToast(R.string.hub_prompt_not_support)
            }
        }

        /**
         * 分享文字
         * @param shareChannel 分享渠道
         * @param context 授权提供者context(Activity Context)
         * @param content 分享文字内容
         */
        fun shareText(
            shareChannel: String,
            context: Activity,
            content: String
        ) {
            // Tracks the channel event, then each branch checks install state, API handle and
            // non-empty content in that order.
            val channelName = ShareChannelEvents.mapShareChannel(shareChannel)
            EventTracker.instance.trackEvent(channelName)
            when (shareChannel) {
                "wechat_friends" -> {
                    WechatShareHelper.instance.run {
                        if (!isWechatInstalled()) {
                            WelderexAppUiApi.showToast(R.string.hub_share_weixin_not_install)
                        } else {
                            val iwxapi = AppHub.instance.wechatApi
                            if (null == iwxapi) {
                                WelderexAppUiApi.showToast(R.string.hub_share_error)
                            } else {
                                // An empty string stops here; whitespace-only content is still
                                // sent.
                                if (content.isEmpty()) {
                                    WelderexAppUiApi.showToast(R.string.hub_share_content_cannot_be_empty)
                                } else {
                                    //初始化WXTextObject对象
                                    val textObj = WXTextObject()
                                    textObj.text = content  //填写分享的内容

                                    //初始化WXMediaMessage对象
                                    val msg = WXMediaMessage()
                                    msg.mediaObject = textObj
                                    // The content is set both as the text object's text and as the
                                    // message description.
                                    msg.description = content   //填写分享的内容

                                    //构造一个Req
                                    val req = SendMessageToWX.Req().apply {
                                        transaction = uniqueTransactionId("text")
                                        message = msg
                                        scene = SendMessageToWX.Req.WXSceneSession //分享到会话
                                        // The moments branch below builds the same request and
                                        // changes only scene to WXSceneTimeline.
                                        userOpenId = null
                                    }
                                    //调用api接口，发送数据到微信
                                    iwxapi.sendReq(req)
                                }
                            }
                        }
                    }
                }
                "sina_weibo" -> {
                    WeiboShareHelper.instance.run {
                        if (!isWeiboInstalled()) {
                            WelderexAppUiApi.showToast(R.string.hub_share_sina_weibo_not_install)
                        } else {
                            val iwbapi = AppHub.instance.weiboApi
                            if (null == iwbapi) {
                                WelderexAppUiApi.showToast(R.string.hub_share_error)
                            } else {
                                if (content.isEmpty()) {
                                    WelderexAppUiApi.showToast(R.string.hub_share_content_cannot_be_empty)
                                } else {
                                    val weiboMessage = WeiboMultiMessage().apply {
                                        textObject = TextObject().apply {
                                            this.text = content
                                        }
                                    }
                                    // Only an AppDispatcherActivity can take the WeiboApiWrapper
                                    // as activityResultListener2, and it is set before
                                    // shareMessage; with any other Activity only an error is
                                    // logged, and the share still goes ahead.
                                    if (context is AppDispatcherActivity) {
                                        context.activityResultListener2 =
                                            WeiboApiWrapper(iwbapi)
                                    } else {
                                        WelderexLogApi.eLog("$tag->shareText() failed context($context) must be AppDispatcherActivity!")
                                    }
                                    // Passes the message with the boolean argument true to the
                                    // Weibo API.
                                    iwbapi.shareMessage(context, weiboMessage, true)
                                }
                            }
                        }
                    }
                }
                "qq" -> {
                    // For QQ text, the install, handle and empty-content checks run, and a
                    // non-empty content then only shows the not-supported toast; QQ Zone below
                    // does the same.
                    ShareHelper.instance.run {
                        if (!isQQInstalled()) {
                            WelderexAppUiApi.showToast(R.string.hub_share_qq_not_install)
                        } else {
                            if (null == AppHub.instance.tencentApi) {
                                WelderexAppUiApi.showToast(R.string.hub_share_error)
                            } else {
                                if (content.isEmpty()) {
                                    WelderexAppUiApi.showToast(R.string.hub_share_content_cannot_be_empty)
                                } else {
                                    // No SDK call is made on this path.
                                    WelderexAppUiApi.showToast(R.string.hub_prompt_not_support)
                                }
                            }
                        }
                    }
                }
                "qq_zone" -> {
                    QqZoneShareHelper.instance.run {
                        if (!isQQInstalled()) {
                            WelderexAppUiApi.showToast(R.string.hub_share_qq_not_install)
                        } else {
                            if (null == AppHub.instance.tencentApi) {
                                WelderexAppUiApi.showToast(R.string.hub_share_error)
                            } else {
                                if (content.isEmpty()) {
                                    WelderexAppUiApi.showToast(R.string.hub_share_content_cannot_be_empty)
                                } else {
                                    WelderexAppUiApi.showToast(R.string.hub_prompt_not_support)
                                }
                            }
                        }
                    }
                }
                "wechat_moments" -> {
                    // Mirrors the friends text branch through WeChatShareHelper, with the
                    // transaction tag "text".
                    WeChatShareHelper.instance.run {
                        if (!isWechatInstalled()) {
                            WelderexAppUiApi.showToast(R.string.hub_share_weixin_not_install)
                        } else {
                            val iwxapi = AppHub.instance.wechatApi
                            if (null == iwxapi) {
                                WelderexAppUiApi.showToast(R.string.hub_share_error)
                            } else {
                                if (content.isEmpty()) {
                                    WelderexAppUiApi.showToast(R.string.hub_share_content_cannot_be_empty)
                                } else {
                                    //初始化WXTextObject对象
                                    val textObj = WXTextObject()
                                    textObj.text = content  //填写分享的内容

                                    //初始化WXMediaMessage对象
                                    val msg = WXMediaMessage()
                                    msg.mediaObject = textObj
                                    msg.description = content   //填写分享的内容

                                    //构造一个Req
                                    val req = SendMessageToWX.Req().apply {
                                        transaction = uniqueTransactionId("text")
                                        message = msg
                                        // This scene is the only difference from the friends
                                        // request: the text goes to the timeline, not to a chat.
                                        scene = SendMessageToWX.Req.WXSceneTimeline //分享到朋友圈
                                        userOpenId = null
                                    }
                                    //调用api接口，发送数据到微信
                                    iwxapi.sendReq(req)
                                }
                            }
                        }
                    }
                }
                else -> WelderexAppUiApi.showToast(R.string.hub_prompt_not_support)
            }
        }

        /**
         * 打开小程序
         * @param appletId 被打开的小程序原始ID
         * @param path 小程序页面的路径，为空时默认使用小程序配置的主页路径
         * @param miniProgramType 小程序类型(release, test, debug, preview, beta，其他值按test处理)
         */
        fun openApplets(
            appletId: String,
            path: String?,
            miniProgramType: String?,
        ): Boolean {
            // Returns false on a missing app or null API, and otherwise the sendReq result.
            var isSucceed = false
            if (!isWechatInstalled()) {
                WelderexAppUiApi.showToast(R.string.hub_share_weixin_not_install)
                // Records an event built from the applet id and the "app_05_" prefix, and only
                // when WeChat is not installed.
                EventTracker.trackPrefixedEvent(appletId, "app_05_")
            } else {
                val iwxapi = AppHub.instance.wechatApi
                if (null == iwxapi) {
                    WelderexAppUiApi.showToast(R.string.hub_share_error)
                } else {
                    val message = WXLaunchMiniProgram.Req().apply {
                        userName = appletId                       // 拉起的小程序的username
                        this.path = path                          // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                        // Uses the same mapping as shareToMiniProgram ("release" gives 0,
                        // "test"/"debug" gives 1, "preview"/"beta" gives 2), but the fallback is
                        // the SDK's MINIPROGRAM_TYPE_TEST constant, not a literal.
                        this.miniprogramType = when (miniProgramType) {
                            "release" -> 0
                            "test", "debug" -> 1
                            "preview", "beta" -> 2
                            else -> WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST
                        } // 可选打开 开发版，体验版和正式版
                    }
                    // A null path is passed as is, so the mini program's own home page is used.
                    isSucceed = iwxapi.sendReq(message)
                }
            }
            return isSucceed
        }

        /***
         * 从字符串解码出时间戳
         * @param decompStr 编码后的字符串
         */
        fun decodeShareTs(decompStr: String): Long {
            // Reads the string as base-64 digits, with the last character as the lowest six bits;
            // each character adds its alphabet index shifted by 6 times its distance from the end.
            var result: Long = 0L
            // For example, with two characters whose alphabet indices are 1 and 36: the last gives
            // 36 shl 0 = 36, the first gives 1 shl 6 = 64, and the result is 100.
            for (i in decompStr.length - 1 downTo 0) {
                for (j in AlphabetHolder.alphabet.value.indices) {
                    if (decompStr[i] == AlphabetHolder.alphabet.value[j]) {
                        // Every alphabet position equal to the character adds to the result, and a
                        // character not found in the alphabet adds nothing; an encodeShareTs
                        // output has at most 11 characters, so its shifts stay below 64.
                        result += j.toLong() shl (6 * (decompStr.length - 1 - i))
                    }
                }
            }
            return result
        }

        /***
         * 将一个时间戳编码成字符串
         * @param tenHexNumber 一个长整型时间戳
         */
        fun encodeShareTs(tenHexNumber: Long): String {
            // 64 chars is more than enough room: a Long needs at most 11 six-bit digits, which are
            // filled from the right end of buf.
            val buf = CharArray(64)
            var charPos = 64
            // radix is 64 and mask is 63, so each step takes the lowest six bits as an index; the
            // alphabet must have at least 64 entries.
            val radix = 1 shl 6
            val mask = (radix - 1).toLong()
            var number = tenHexNumber
            do {
                // For 100: 100 and 63 = 36 gives alphabet[36], then 100 ushr 6 = 1 gives
                // alphabet[1] before it, so the result is alphabet[1] followed by alphabet[36].
                buf[--charPos] = AlphabetHolder.alphabet.value[(number and mask).toInt()]
                // ushr shifts in zeros, so a negative value ends after 11 characters instead of
                // looping forever; the do-while turns zero into the single character alphabet[0].
                number = number ushr 6
            } while (number != 0L)
            // Returns the characters from the first one written up to the end of buf.
            return buf.concatToString(charPos, CharArray(64).size)
        }

        /**
         * @param shareChannel 分享渠道
         * @param context 授权提供者context(Activity Context)
         * @param title 网页的标题
         * @param url 网页的链接
         * @param summary 网页的描述
         * @param imagePath 图片文件路径地址
         */
        private fun shareWebPageInternal(
            shareChannel: String,
            context: Activity,
            title: String,
            url: String,
            summary: String?,
            imagePath: String?
        ) {
            // Tracks the event, then for the WeChat and Weibo channels turns the optional path
            // into a bitmap, while QQ gets the path as is.
            val channelName = ShareChannelEvents.mapShareChannel(shareChannel)
            EventTracker.instance.trackEvent(channelName)
            when (shareChannel) {
                "wechat_friends" -> {
                    WechatShareHelper.instance.run {
                        // A missing file, a null path or an exception while decoding all give a
                        // null thumbnail, and the share continues without an image and without a
                        // toast.
                        val thumb = if (WelderexAppFileApi.isFileExist(imagePath)) {
                            try {
                                BitmapFactory.decodeFile(imagePath)
                            } catch (e: Exception) {
                                null
                            }
                        } else {
                            null
                        }
                        shareWebpage(context, title, url, summary, thumb)
                    }
                }
                "sina_weibo" -> {
                    WeiboShareHelper.instance.run {
                        val bitmap = if (WelderexAppFileApi.isFileExist(imagePath)) {
                            try {
                                BitmapFactory.decodeFile(imagePath)
                            } catch (e: Exception) {
                                null
                            }
                        } else {
                            null
                        }
                        shareWebpage(context, title, url, summary, bitmap)
                    }
                }
                "qq" -> {
                    // The QQ helper gets the raw, possibly null path and does its own checks.
                    ShareHelper.instance.shareWebPage(context, title, url, summary, imagePath)
                }
                "qq_zone" -> {
                    QqZoneShareHelper.instance.run {
                        if (!isQQInstalled()) {
                            WelderexAppUiApi.showToast(R.string.hub_share_qq_not_install)
                        } else {
                            val mTencent = AppHub.instance.tencentApi
                            if (null == mTencent) {
                                WelderexAppUiApi.showToast(R.string.hub_share_error)
                            } else {
                                // Only the title must be non-empty here; a null summary becomes an
                                // empty string in the bundle.
                                if (title.isEmpty()) {
                                    WelderexAppUiApi.showToast(R.string.hub_share_content_cannot_be_empty)
                                } else {
                                    // Fills the bundle keys read by the Tencent API's
                                    // shareToQzone, with fixed values for req_type and cflag.
                                    val bundle = Bundle().apply {
                                        putInt("req_type", 1)
                                        putString("title", title)
                                        putString("summary", summary ?: "")
                                        putString("targetUrl", url)
                                        // A null or empty path, or one containing "android_asset",
                                        // is replaced by the default logo saved to
                                        // share_picture.png; any other path goes into imageUrl
                                        // unchanged.
                                        if (imagePath.isNullOrEmpty() || imagePath.contains(
                                                "android_asset"
                                            )
                                        ) {
                                            // This local imagePath hides the parameter, so both
                                            // imageUrl and the saved file use the fixed
                                            // share_picture.png path.
                                            val imagePath = WelderexAppFileApi.getFileStoragePath("image/") + "share_picture.png"
                                            putString(
                                                "imageUrl",
                                                imagePath
                                            )
                                            // 默认分享图片的资源id
                                            val defaultLogoResId by SharedPrefDelegate("0024", 0)
                                            // The file is written before shareToQzone is called,
                                            // even though imageUrl was put into the bundle first;
                                            // the logo's resource id comes from the "0024"
                                            // preference delegate.
                                            BitmapHelper.BitmapUtil.saveBitmapToFile(
                                                BitmapFactory.decodeResource(
                                                    AppBaseApplication.instance.resources,
                                                    defaultLogoResId
                                                ), imagePath
                                            )
                                        } else {
                                            putString(
                                                "imageUrl",
                                                imagePath
                                            )
                                        }
                                        putString(
                                            "appName",
                                            AppBaseApplication.instance.getString(R.string.app_name)
                                        )//应用名称
                                        // appName is taken from the app's own app_name string
                                        // resource.
                                        putInt("cflag", 1)
                                    }
                                    // shareListener is the QqZoneShareHelper member reached
                                    // through run, and it receives the share result.
                                    mTencent.shareToQzone(
                                        context,
                                        bundle,
                                        shareListener
                                    )
                                }
                            }
                        }
                    }
                }
                "wechat_moments" -> {
                    WeChatShareHelper.instance.run {
                        // Same null-on-failure decode as the friends branch, passed to
                        // WeChatShareHelper for the timeline.
                        val thumb = if (WelderexAppFileApi.isFileExist(imagePath)) {
                            try {
                                BitmapFactory.decodeFile(imagePath)
                            } catch (e: Exception) {
                                null
                            }
                        } else {
                            null
                        }
                        shareWebpage(context, title, url, summary, thumb)
                    }
                }

                else -> WelderexAppUiApi.showToast(R.string.hub_prompt_not_support)
            }
        }

        /**
         * 分享网页
         * @param title 网页的标题
         * @param url 网页的链接
         * @param summary 网页的描述
         * @param bitmap 网页的图片
         */
        private fun shareWebPageBitmap(
            shareChannel: String,
            context: Activity,
            title: String,
            url: String,
            summary: String?,
            bitmap: Bitmap?
        ) {
            // Tracks the event; WeChat and Weibo take the bitmap directly, while QQ and QQ Zone
            // save it to a file first.
            val channelName = ShareChannelEvents.mapShareChannel(shareChannel)
            EventTracker.instance.trackEvent(channelName)
            // shareBitmap is a var because the QQ branches may replace a null bitmap with the
            // default logo.
            var shareBitmap = bitmap
            when (shareChannel) {
                "wechat_friends" -> {
                    WechatShareHelper.instance.run {
                        shareWebpage(context, title, url, summary, shareBitmap)
                    }
                }
                "sina_weibo" -> {
                    WeiboShareHelper.instance.run {
                        shareWebpage(context, title, url, summary, shareBitmap)
                    }
                }
                "qq" -> {
                    ShareHelper.instance.run {
                        if (!isQQInstalled()) {
                            WelderexAppUiApi.showToast(R.string.hub_share_qq_not_install)
                        } else {
                            val mTencent = AppHub.instance.tencentApi
                            if (null == mTencent) {
                                WelderexAppUiApi.showToast(R.string.hub_share_error)
                            } else {
                                if (title.isEmpty()) {
                                    WelderexAppUiApi.showToast(R.string.hub_share_content_cannot_be_empty)
                                } else {
                                    // Falls back to the resource id stored under "0024" when the
                                    // caller gave no bitmap.
                                    if (null == shareBitmap) {
                                        // 默认分享图片的资源id
                                        val defaultLogoResId by SharedPrefDelegate("0024", 0)
                                        shareBitmap = BitmapFactory.decodeResource(
                                            AppBaseApplication.instance.resources,
                                            defaultLogoResId
                                        )
                                    }
                                    // Both QQ branches write to the same share_picture.png, so
                                    // each share overwrites the image of the last one.
                                    val imagePath = WelderexAppFileApi.getFileStoragePath("image/") + "share_picture.png"
                                    // If the fallback decode also gives null, nothing is written
                                    // and the path is shared with whatever file is already there.
                                    if (null != shareBitmap) {
                                        BitmapHelper.BitmapUtil.saveBitmapToFile(shareBitmap, imagePath)
                                    }
                                    // Unqualified inside run, this resolves to ShareHelper's
                                    // shareWebPage, which receives the saved file path.
                                    shareWebPage(context, title, url, summary, imagePath)
                                }
                            }
                        }
                    }
                }
                "qq_zone" -> {
                    QqZoneShareHelper.instance.run {
                        if (!isQQInstalled()) {
                            WelderexAppUiApi.showToast(R.string.hub_share_qq_not_install)
                        } else {
                            val mTencent = AppHub.instance.tencentApi
                            if (null == mTencent) {
                                WelderexAppUiApi.showToast(R.string.hub_share_error)
                            } else {
                                if (title.isEmpty()) {
                                    WelderexAppUiApi.showToast(R.string.hub_share_content_cannot_be_empty)
                                } else {
                                    if (null == shareBitmap) {
                                        // 默认分享图片的资源id
                                        val defaultLogoResId by SharedPrefDelegate("0024", 0)
                                        shareBitmap = BitmapFactory.decodeResource(
                                            AppBaseApplication.instance.resources,
                                            defaultLogoResId
                                        )
                                    }
                                    val imagePath = WelderexAppFileApi.getFileStoragePath("image/") + "share_picture.png"
                                    if (null != shareBitmap) {
                                        BitmapHelper.BitmapUtil.saveBitmapToFile(shareBitmap, imagePath)
                                    }
                                    // Passes the saved path to ShareHelper.instance.shareWebPage,
                                    // not to a QqZoneShareHelper method, after the checks above.
                                    ShareHelper.instance.shareWebPage(context, title, url, summary, imagePath)
                                }
                            }
                        }
                    }
                }
                "wechat_moments" -> {
                    WeChatShareHelper.instance.run {
                        // Hands the possibly null bitmap to WeChatShareHelper with no install or
                        // handle check here.
                        shareWebpage(context, title, url, summary, shareBitmap)
                    }
                }
                else -> WelderexAppUiApi.showToast(R.string.hub_prompt_not_support)
            }
        }
    }
}
