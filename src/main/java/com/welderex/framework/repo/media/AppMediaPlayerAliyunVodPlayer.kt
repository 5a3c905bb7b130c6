/*
 * Asks AliPlayerFactory for a player bound to the application context each time it is invoked;
 * nothing is cached here.
 */
package com.welderex.framework.repo.media

import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.welderex.framework.base.AppBaseApplication

object AppMediaPlayerAliyunVodPlayer : () -> AliPlayer? {
    override fun invoke(): AliPlayer {
        return AliPlayerFactory.createAliPlayer(AppBaseApplication.app())
    }
}
