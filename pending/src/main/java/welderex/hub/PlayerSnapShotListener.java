/*
 * Forwards player snapshot events: it builds a map tagged onSnapShot that holds the holder's
 * snapshot path and player id, then hands the bitmap and map to the holder's executor in an
 * IndexedRunnable with index 2.
 */
package welderex.hub;

import android.graphics.Bitmap;

import com.aliyun.player.IPlayer;

import java.util.HashMap;

public final class PlayerSnapShotListener implements IPlayer.OnSnapShotListener {
    public final PlayerHolder player;

    public PlayerSnapShotListener(PlayerHolder player) {
        this.player = player;
    }

    @Override
    public final void onSnapShot(Bitmap bitmap, int cols, int rows) {
        HashMap map = ActivityViewModelsHelper.hashMapOf("method", "onSnapShot");
        PlayerHolder holder = player;
        map.put("snapShotPath", holder.snapShotPath);
        map.put("playerId", holder.playerId);
        holder.executor.execute(new IndexedRunnable(this, bitmap, 2, map));
    }
}
