// Stand-in for Aliyun ApsaraVideo player SDK (not served): the members this app calls.
package com.aliyun.player;

/** The VOD player made by AliPlayerFactory. */
public interface AliPlayer extends IPlayer {
}
