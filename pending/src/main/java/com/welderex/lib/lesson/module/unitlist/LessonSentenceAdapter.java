/*
 * Binds each lesson row of a unit list, whose item is a LessonChapterInfo.BaseInfo, into a
 * LayoutLessonSequenceItemBinding. The row's state comes from LessonGlobals.lessonConfig, the
 * fragment's view model and the item itself. bind first works out free-study, multi-select,
 * downloaded and completed flags, writing the last two back into the item. From these it decides
 * which of the lock, play, download, progress and select layers show, and which icons they use.
 * Clicks are sent to listener objects that hold the fragment, the item and this adapter. The
 * selectionEnabled and multiSelectEnabled flags are read on each bind, so changing them affects
 * rows as they are bound again.
 */
package com.welderex.lib.lesson.module.unitlist;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.welderex.framework.base.BaseBindingHolder;
import com.welderex.framework.base.BaseListAdapter;
import com.welderex.framework.repo.media.AppMediaDownloadManager;
import com.welderex.framework.ui.view.AppCircleProgressBar;
import com.welderex.lib.lesson.api.LessonGlobals;
import com.welderex.lib.lesson.databinding.LayoutLessonSequenceItemBinding;
import com.welderex.lib.lesson.pojo.LessonChapterInfo;
import com.welderex.lib.lesson.pojo.LessonConfig;
import com.welderex.log.api.WelderexLogApi;

import welderex.hub.ColorRes2;
import welderex.hub.R;
import welderex.hub.LazyValue;
import welderex.hub.NullChecks;
import welderex.hub.ViewUtils2;

import java.util.ArrayList;
import java.util.List;

public final class LessonSentenceAdapter extends BaseListAdapter {

    public final LessonUnitListFragment fragment;
    public final int sectionType;
    /**
     * Lazily computed from the fragment on first use. It is read in bind to decide whether the
     * download layer can show.
     */
    public final LazyValue supportDownload;

    /**
     * Either flag turns media rows into selectable rows, hiding their play, download, lock and
     * progress layers.
     */
    public boolean selectionEnabled;
    public boolean multiSelectEnabled;

    public LessonSentenceAdapter(LessonUnitListFragment fragment, List list, int i) {
        super(list, LessonUnitListFragment$LessonSentenceAdapter$1.INSTANCE);
        this.fragment = fragment;
        this.sectionType = i;
        this.supportDownload = kotlin.a_2.a(new LessonUnitListFragment$LessonSentenceAdapter$isSupportDownload$2(fragment));
    }

    /**
     * The order of steps matters. Later visibility calls overwrite earlier ones, so the
     * multi-select block near the end wins over the play and download choices above it.
     */
    @Override
    public final void bind(BaseBindingHolder bindingHolder, Object obj) {
        LessonChapterInfo.BaseInfo info = (LessonChapterInfo.BaseInfo) obj;
        NullChecks.checkNotNullParameter(bindingHolder, "bindingHolder");
        ViewBinding binding = bindingHolder.binding;
        NullChecks.checkNotNullParameter(info, "item");
        LessonUnitListFragment fragment = this.fragment;
        fragment.getClass();
        boolean isMediaType = LessonUnitListFragment.isMediaType(info);
        LessonConfig config = LessonGlobals.lessonConfig;
        // The free-study button is considered only when a config exists, the config is not free,
        // the user lacks full access, and the row's id is found in the config's free list. A null
        // free list gives false.
        boolean isShowFreeStudy = false;
        if (config != null) {
            WelderexLogApi.INSTANCE.debug(getDebugTag(), "isShowFreeStudyButton() id=" + info.getId() + " free=" + config.getFree());
            if (!config.isFree() && !fragment.getViewModel().hasFullAccess) {
                ArrayList<String> free = config.getFree();
                isShowFreeStudy = free != null ? kotlin.collections.d.A(free, info.getId()) : false;
            }
        }

        boolean isSupportMultiSelect = false;
        if (isMediaType && (this.selectionEnabled || this.multiSelectEnabled)) {
            isSupportMultiSelect = true;
        }

        // Both flags are stored on the item before use, so isFinished and the download icons below
        // see fresh values.
        info.setDownloaded(fragment.isDownloaded(info));
        info.setLearnCompleted(fragment.getViewModel().isLearnCompleted(info.getId()));
        boolean isFinished = info.isStartBtnStatedNormal() && info.isLearnCompleted();

        LayoutLessonSequenceItemBinding viewBinding = (LayoutLessonSequenceItemBinding) binding;
        TextView tvSentence = viewBinding.tvSentence;
        FrameLayout layerLock = viewBinding.layerLock;
        ImageView ivSelect = viewBinding.ivSelect;
        AppCircleProgressBar progressBar = viewBinding.progressBar;
        ImageView layerPlay = viewBinding.layerPlay;
        ImageView layerDownload = viewBinding.layerDownload;

        tvSentence.setText(info.getTitle());
        tvSentence.setTypeface((Typeface) fragment.typeface.getValue());
        Context context = this.context;
        if (context != null) {
            tvSentence.setTextColor(ContextCompat.getColor(context, info.isStartBtnStatedNormal() ? ColorRes2.font_color_main : ColorRes2.theme_color));
        }

        View viewBottomDiver = viewBinding.viewBottomDivider;
        int bindingAdapterPosition = bindingHolder.getBindingAdapterPosition();
        List dataList = this.dataList;
        NullChecks.checkNotNull(dataList);
        // The bottom divider is hidden on the last row. For example, with 5 rows, position 4 is
        // not below 4, so that row has no divider.
        ViewUtils2.setVisible(viewBottomDiver, bindingAdapterPosition < dataList.size() - 1);
        ViewUtils2.setVisible(progressBar, false);
        ViewUtils2.setVisible(layerLock, !info.isStartBtnStatedNormal());
        // A normal row offered for free study shows the free-study button until it is finished,
        // and only then shows the play layer. For example, free and unfinished gives button on and
        // play off, while free and finished gives button off and play on.
        ViewUtils2.setVisible(viewBinding.btnFreeStudy, isShowFreeStudy && info.isStartBtnStatedNormal() && !isFinished);
        ViewUtils2.setVisible(layerPlay, info.isStartBtnStatedNormal() && (!isShowFreeStudy || isFinished));

        // A row that fails isAccessible still counts as accessible when the config supports
        // download. When it is not accessible, the play layer shows the lock icon.
        boolean isAccessible = false;
        if (LessonGlobals.lessonConfig != null) {
            boolean isAccessible2 = isAccessible(info);
            LessonConfig unit = LessonGlobals.lessonConfig;
            if (!isAccessible2) {
                isAccessible = !(unit != null && !unit.isSupportDownload());
            } else {
                isAccessible = true;
            }

            // Icons are chosen in order of priority: lock, then completed, then media play, then
            // quiz for type 4, then document.
            layerPlay.setImageResource(!isAccessible ? R.drawable.ic_sentence_start_play_lock : info.isLearnCompleted() ? R.drawable.ic_sentence_study_completed : isMediaType ? R.drawable.ic_sentence_start_play : info.getType() == 4 ? R.drawable.ic_sentence_start_quiz : R.drawable.ic_sentence_start_doc);
            // A locked row whose play layer was hidden above is forced visible, so the lock icon
            // is seen.
            if (!isAccessible && !ViewUtils2.isVisible(layerPlay)) {
                ViewUtils2.setVisible(layerPlay, true);
            }
        }

        ViewUtils2.setVisible(layerDownload, (Boolean) this.supportDownload.getValue() && isMediaType && !isShowFreeStudy);

        View layerPlayFrame = viewBinding.layerPlaying;
        boolean isStartNormal = info.isStartBtnStatedNormal();
        boolean isPlaying = info.isPlaying();
        Drawable background = layerPlayFrame.getBackground();
        AnimationDrawable animationDrawable = background instanceof AnimationDrawable ? (AnimationDrawable) background : null;
        // The playing animation runs only for a row whose start button is normal and which is
        // playing. Every other row stops it, so a recycled view never keeps animating.
        if (animationDrawable != null) {
            if ((!isStartNormal || !isPlaying) && animationDrawable.isRunning()) {
                animationDrawable.stop();
            } else if (isStartNormal && isPlaying && !animationDrawable.isRunning()) {
                animationDrawable.start();
            }
        }

        // A status of 0 shows the undone icon. Downloading hides the icon and shows the progress
        // bar with the item's progress. Downloaded shows the done icon. Any other status leaves
        // the icon as it was.
        int downloadStatus = info.getDownloadStatus();
        AppMediaDownloadManager.Companion.getClass();
        if (downloadStatus == 0) {
            if (!fragment.getViewModel().downloadAllowed && !fragment.getViewModel().hasFullAccess) {
                // do nothing
            }
            layerDownload.setImageResource(R.drawable.ic_unit_download_undone);
        } else if (downloadStatus == AppMediaDownloadManager.STATUS_DOWNLOADING) {
            ViewUtils2.setVisible(layerDownload, false);
            ViewUtils2.setVisible(progressBar, true);
            progressBar.setProgress(info.getDownloadProgress());
        } else if (downloadStatus == AppMediaDownloadManager.STATUS_DOWNLOADED) {
            layerDownload.setImageResource(R.drawable.ic_unit_download_done);
        }

        // A downloaded item always ends with the done icon, whatever its download status says.
        if (info.isDownloaded()) {
            layerDownload.setImageResource(R.drawable.ic_unit_download_done);
        }

        // Each listener is rebuilt on every bind, so a recycled view never keeps another row's
        // item.
        ViewUtils2.setOnThrottledClick(viewBinding.layerContent, 300L, new LessonUnitListFragment$LessonSentenceAdapter$onBind$3(bindingHolder));
        ViewUtils2.setOnThrottledClick(layerPlay, 300L, new LessonUnitListFragment$LessonSentenceAdapter$onBind$4(isSupportMultiSelect, fragment, info, this));
        ViewUtils2.setOnThrottledClick(layerDownload, 300L, new LessonUnitListFragment$LessonSentenceAdapter$onBind$5(fragment, info));

        ViewUtils2.setVisible(viewBinding.viewDownloadedTag, isSupportMultiSelect && info.isDownloaded());
        // In selection mode only the select icon and the downloaded tag stay as action views.
        // Every other layer set above is hidden here.
        if (isSupportMultiSelect) {
            ViewUtils2.setVisible(progressBar, false);
            ViewUtils2.setVisible(layerPlay, false);
            ViewUtils2.setVisible(layerDownload, false);
            ViewUtils2.setVisible(layerLock, false);
        }

        boolean matched = LessonUnitListFragment.matchesFilter(fragment, this.selectionEnabled, this.multiSelectEnabled, info);
        ViewUtils2.setOnThrottledClick(ivSelect, 300L, new LessonUnitListFragment$LessonSentenceAdapter$onBind$6(info, fragment, this));
        ViewUtils2.setVisible(ivSelect, isSupportMultiSelect);
        // Rows that fail the filter show a disabled radio. Other rows show selected or unselected
        // from the item's own flag.
        ivSelect.setImageResource(!matched ? R.drawable.ic_rb_disable : info.isSelected() ? R.drawable.ic_rb_selected : R.drawable.ic_rb_unselected);
    }

    /**
     * Returns false without a config. It returns true when the config is free, the user has full
     * access, or activation is needed. Otherwise the answer comes from the config's free list and
     * the item's id, and is false when there is no free list.
     */
    public final boolean isAccessible(LessonChapterInfo.BaseInfo item) {
        LazyValue lazy = LessonGlobals.lazyInstance;
        LessonConfig config = LessonGlobals.lessonConfig;
        if (config == null) {
            return false;
        }
        if (config.isFree() || this.fragment.getViewModel().hasFullAccess || config.isNeedActivate()) {
            return true;
        }
        ArrayList<String> free = config.getFree();
        return free != null && kotlin.collections.d.A(free, item.getId());
    }
}
