/*
 * Bridges the player's seek-complete callback to the owning holder. It reads the holder's player
 * id and event holder fresh on each call.
 */
package welderex.hub;

import com.aliyun.player.IPlayer;

import java.util.HashMap;

/**
 * Sends an "onSeekComplete" event with the player id to the event sink.
 */
public final class SeekCompleteListener implements IPlayer.OnSeekCompleteListener {
  public final PlayerHolder owner;

  @Override
  public final void onSeekComplete() {
    HashMap event;
    event = CalendarUtils.hashMapOf("method", "onSeekComplete");
    event.put("playerId", this.owner.playerId);
    PlayerEventHolder game = this.owner.eventHolder;
    // Nothing is sent while the holder has no event holder attached, and the event map is dropped.
    if (game != null) {
      game.target.eventSink.success(event);
    }
  }

  public SeekCompleteListener (PlayerHolder holder) {
    super();
    owner = holder;
  }
}
