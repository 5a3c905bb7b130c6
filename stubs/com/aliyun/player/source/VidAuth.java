// Stand-in for Aliyun ApsaraVideo player SDK (not served): the members this app calls.
package com.aliyun.player.source;

/** A video named by its id, with the play credential and region. */
public class VidAuth {
    private String vid;
    private String playAuth;
    private String region;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
