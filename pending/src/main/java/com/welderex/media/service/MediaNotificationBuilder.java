/*
 * Holds the expanded and collapsed RemoteViews of a media notification and switches their play
 * button between the play and pause images. After each change it reposts the stored notification
 * so the new image shows. Both views must be assigned before either method runs, and the
 * notification should be too. The NotificationManager is resolved lazily on first use.
 */
package com.welderex.media.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.widget.RemoteViews;

import com.welderex.framework.base.AppBaseApplication;

import kotlin.Lazy;
import welderex.hub.MediaDrawable;
import welderex.hub.MediaViewId;
import welderex.hub.NullChecks;

import kotlin.LazyKt;

public final class MediaNotificationBuilder {
    public final Lazy notificationManager;
    public final AppBaseApplication application;
    public RemoteViews collapseContentView;
    public RemoteViews expandContentView;
    public Notification notification;

    public MediaNotificationBuilder(AppBaseApplication application) {
        this.application = application;
        this.notificationManager = LazyKt.lazy(new MediaNotificationBuilder$notificationManager$2(this));
    }

    /**
     * Sets the pause image in both views, expanded view first. If the expanded view is unset it
     * throws naming expandContentView before changing anything. If only the collapsed view is
     * unset, the expanded view has already changed when the exception is thrown.
     */
    public final void showPauseIcon() {
        RemoteViews remoteViews = this.expandContentView;
        if (remoteViews != null) {
            remoteViews.setImageViewResource(MediaViewId.iv_media_play_expand, MediaDrawable.media_audio_tc_pause_black);
            remoteViews = this.collapseContentView;
            if (remoteViews != null) {
                remoteViews.setImageViewResource(MediaViewId.iv_media_play, MediaDrawable.media_audio_tc_pause_black);
                NotificationManager manager = (NotificationManager)this.notificationManager.getValue();
                if (manager != null) {
                    // Reposting under the same id 2560 replaces the shown notification instead of
                    // adding one; a null manager leaves the views changed but not posted.
                    manager.notify(2560, this.notification);
                    return;
                }
                return;
            }
            NullChecks.throwUninitializedPropertyAccessException("collapseContentView");
            throw null;
        }
        NullChecks.throwUninitializedPropertyAccessException("expandContentView");
        throw null;
    }

    /**
     * Mirror of showPauseIcon using the play image, with the same order of checks and the same
     * exceptions.
     */
    public final void showPlayIcon() {
        RemoteViews remoteViews = this.expandContentView;
        if (remoteViews != null) {
            remoteViews.setImageViewResource(MediaViewId.iv_media_play_expand, MediaDrawable.media_audio_tc_play_black);
            remoteViews = this.collapseContentView;
            if (remoteViews != null) {
                remoteViews.setImageViewResource(MediaViewId.iv_media_play, MediaDrawable.media_audio_tc_play_black);
                NotificationManager manager = (NotificationManager)this.notificationManager.getValue();
                if (manager != null) {
                    manager.notify(2560, this.notification);
                    return;
                }
                return;
            }
            NullChecks.throwUninitializedPropertyAccessException("collapseContentView");
            throw null;
        }
        NullChecks.throwUninitializedPropertyAccessException("expandContentView");
        throw null;
    }
}
