// Stand-in for Aliyun ApsaraVideo player SDK (not served): the members this app calls.
package com.aliyun.player.nativeclass;

import java.util.List;

/** What the video service says about one video. */
public class MediaInfo {
    private String videoId;
    private List<TrackInfo> trackInfos;

    public String getVideoId() {
        return videoId;
    }

    public List<TrackInfo> getTrackInfos() {
        return trackInfos;
    }
}
