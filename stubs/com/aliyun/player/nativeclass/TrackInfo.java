// Stand-in for Aliyun ApsaraVideo player SDK (not served): the members this app calls.
package com.aliyun.player.nativeclass;

/** One selectable stream of a media item. */
public class TrackInfo {
    public int index;
    public String vodDefinition;

    public enum Type {
        TYPE_VOD
    }
}
