/*
 * Handles the downloader's prepared callback. It logs the video id and track count, then, when at
 * least one track exists, selects the first track, starts the download and tells each repository
 * listener. The callback's MediaInfo drives only the logging and the track choice, while listeners
 * receive the id of the AppMediaInfo given at construction.
 */
package welderex.hub;

import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.welderex.framework.repo.media.AppMediaDownloadManager;
import com.welderex.framework.repo.media.pojo.AppMediaInfo;
import com.welderex.log.api.WelderexLogApi;

import java.util.Iterator;
import java.util.List;

/**
 * Once the Aliyun downloader has prepared the media, selects its first track, starts the
 * download and notifies the repository's listeners.
 */
public final class MediaDownloadPreparedListener implements AliMediaDownloader.OnPreparedListener {
    public final AppMediaDownloadManager mediaRepo;
    public final AliMediaDownloader downloader;
    public final AppMediaInfo mediaInfo;

    public MediaDownloadPreparedListener(AliMediaDownloader downloader,
                                         AppMediaDownloadManager repo,
                                         AppMediaInfo mediaInfo) {
        this.mediaRepo = repo;
        this.downloader = downloader;
        this.mediaInfo = mediaInfo;
    }

    @Override
    public void onPrepared(MediaInfo mediaInfo) {
        String tag = mediaRepo.getLogTag();
        StringBuilder message = new StringBuilder("onPrepared() videoId=")
                .append(mediaInfo != null ? mediaInfo.getVideoId() : null).append(" trackInfos=");
        List<TrackInfo> trackInfos;
        // A null media info or a null track list logs a count of 0 instead of failing.
        int trackCount = mediaInfo != null && (trackInfos = mediaInfo.getTrackInfos()) != null
                ? trackInfos.size() : 0;
        WelderexLogApi.INSTANCE.debug(tag, message.append(trackCount).toString());
        // Nothing is selected, started or announced when the media info is null or has no tracks.
        if (mediaInfo != null) {
            List<TrackInfo> tracks = mediaInfo.getTrackInfos();
            if (tracks != null && !tracks.isEmpty()) {
                // The selection uses the first TrackInfo's index field, not its position in the
                // list.
                int idx = mediaInfo.getTrackInfos().get(0).index;
                downloader.selectItem(idx);
                downloader.start();
                // The listener list is a CopyOnWriteArrayList; its snapshot iterator lets listeners
                // change during notification without ConcurrentModificationException.
                Iterator<AppMediaDownloadManager.DownloadListener> it =
                        mediaRepo.getListeners().iterator();
                while (it.hasNext()) {
                    AppMediaDownloadManager.DownloadListener repoInfo = it.next();
                    repoInfo.onDownloadStart(this.mediaInfo.getMediaId());
                }
            }
        }
    }
}
