/*
 * Reports thumbnail preparation results to the plugin's event sink as a map whose method key names
 * the outcome.
 */
package welderex.hub;

import com.alibaba.fplayer.flutter_aliplayer.a_2;
import com.aliyun.thumbnail.ThumbnailHelper;

import java.util.HashMap;

public final class ThumbnailPrepareListener implements ThumbnailHelper.OnPrepareListener {
    public final a_2 plugin;

    public ThumbnailPrepareListener(a_2 plugin) {
        this.plugin = plugin;
    }

    @Override
    public final void onPrepareFail() {
        HashMap map =
                ActivityViewModelsHelper.hashMapOf("method", "thumbnail_onPrepared_Fail");
        EventSinkHolder holder = plugin.e;
        // When the plugin has no holder, the event is dropped.
        if (holder != null) {
            holder.target.eventSink.success(map);
        }
    }

    @Override
    public final void onPrepareSuccess() {
        HashMap map =
                ActivityViewModelsHelper.hashMapOf("method", "thumbnail_onPrepared_Success");
        EventSinkHolder holder = plugin.e;
        if (holder != null) {
            holder.target.eventSink.success(map);
        }
    }
}
