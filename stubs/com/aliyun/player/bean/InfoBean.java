// Stand-in for Aliyun ApsaraVideo player SDK (not served): the members this app calls.
package com.aliyun.player.bean;

/** A playback info event (positions, buffering); a player that plays nothing sends none. */
public class InfoBean {
}
