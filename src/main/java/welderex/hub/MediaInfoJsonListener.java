/*
 * Downloader prepared-listener that serializes the received MediaInfo to JSON with Gson and sends
 * that string as the success value of a Flutter MethodChannel result.
 */
package welderex.hub;

import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.player.nativeclass.MediaInfo;
import com.google.gson.Gson;

import io.flutter.plugin.common.MethodChannel;

public final class MediaInfoJsonListener implements AliMediaDownloader.OnPreparedListener {
    public final MethodChannel.Result result;

    public MediaInfoJsonListener(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public final void onPrepared(MediaInfo mediaInfo) {
        MediaInfo mediaInoblock = mediaInfo;
        String json = new Gson().toJson(mediaInoblock);
        mediaInoblock.getTrackInfos();
        this.result.success(json);
    }
}
