// Stand-in for Aliyun ApsaraVideo player SDK (not served): the members this app calls.
package com.aliyun.player.source;

/** A video or audio named by its address: a URL or a local file path. */
public class UrlSource {
    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
