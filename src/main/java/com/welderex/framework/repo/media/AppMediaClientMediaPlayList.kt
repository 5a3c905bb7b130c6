/*
 * Returns a new empty media-item list on each call, so callers never share one.
 */
package com.welderex.framework.repo.media

import com.welderex.framework.repo.media.pojo.AppMediaInfo

object AppMediaClientMediaPlayList : () -> ArrayList<AppMediaInfo> {

    override fun invoke(): ArrayList<AppMediaInfo> {
        return arrayListOf()
    }

}
