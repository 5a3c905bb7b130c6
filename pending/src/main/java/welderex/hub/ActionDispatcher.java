/*
 * Routes many unrelated callback interfaces through one class. The constructor records a typeId
 * and stores a target object. Each method casts target to the type it expects, such as a calendar
 * view, an activity, a buffered stream, a date format, a backend config or an iFlytek session
 * info, so a method called on an instance holding a different target fails with a
 * ClassCastException. Among the methods, only pause and resume branch on typeId; the others rely
 * on the caller pairing them with the right target. The static lock serializes the native MSC
 * login, upload and download calls across all instances.
 */
package welderex.hub;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo;
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo;
import androidx.compose.ui.unit.IntSize;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.telleto.android.digitize.databinding.FragmentMicrolessonsListBinding;
import cn.telleto.android.digitize.module.base.FloatingSearchActivity;
import cn.telleto.android.digitize.module.dict.ui.JyccSuggestionActivity;
import cn.telleto.android.digitize.module.exam.fragment.ExamTestMultiInputFragment;
import cn.telleto.android.digitize.module.exam.vm.ExamQuestionViewModel;
import cn.telleto.android.digitize.module.home.fragment.MicrolessonIndexListFragment;
import cn.telleto.android.digitize.module.pdf.PdfJsInterface;
import cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo;
import cn.telleto.android.digitize.widgets.dialog.DialogEnglishWordDetailSetting;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.alipay.sdk.app.AuthTask;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.google.firebase.encoders.EncodingException;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.WeekBar;
import com.haibin.calendarview.WeekViewPager;
import com.welderex.account.repo.system.LoginHelper;
import com.welderex.asr.dao.huawei.HuaweiSpeechRecognizer;
import com.welderex.framework.base.AppDispatcherActivity;
import com.welderex.framework.repo.db.pojo.AppPromotionInfo;
import com.welderex.framework.repo.io.api.ApiCallback;
import com.welderex.framework.repo.io.api.PromotionApi;
import com.welderex.framework.repo.operation.api.OperationRouter;
import com.welderex.framework.ui.fragment.AppInputPanelFragment;
import com.welderex.lib.lesson.databinding.ActivityLessonPhoneticDetailBinding;
import com.welderex.lib.lesson.repo.media.LessonPhoneticDetailActivity;
import com.welderex.lib.lesson.repo.media.LessonSpeechEvaluateController$FailureReason;
import com.welderex.lib.ocr.OCR;
import com.welderex.lib.ocr.OcrRecognitionActivity;
import com.welderex.lib.ocr.PhotoOcrCallback;
import com.welderex.lib.ocr.PhotoTranslationActivity;
import com.welderex.lib.ocr.bean.OcrResult;
import com.welderex.lib.ocr.callback.OcrRunCallback;
import com.welderex.lib.ocr.paddle.OcrResultModel;
import com.welderex.log.api.WelderexLogApi;
import com.welderex.media.components.WelderexVideoPlayerFragment;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.msc.util.log.DebugLog;
import com.iflytek.msc.MSC;
import com.iflytek.msc.MSCSessionInfo;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.NoWhenBranchMatchedException;

public final class ActionDispatcher implements ContentMarker, Recordable, ActionCallback, Pausable, Cancellable, PageListener, DateFormatterCallback, Selectable, ScrollHelper, Tracker, ViewListener, Resettable, Loadable, OcrRunCallback, PreLoginResultListener, Measurable, Sharable, Closeable {

    /**
     * Shared monitor held by qmspLogin, downloadData and uploadData, so no two native MSC calls
     * made through this class run at once, even from different instances.
     */
    public static final Object lock = new Object();
    /**
     * Shared fallback factory, passed second in the factory array when typeId 1 builds its
     * DelegatingAdapter.
     */
    public static final FallbackAdapterFactory fallbackHolder = new FallbackAdapterFactory(22);

    // Selects which of the merged behaviours this instance performs.
    public final int typeId;
    /**
     * The object the chosen behaviour acts on. Its runtime type depends on the constructor and
     * typeId, and every method casts it without checking.
     */
    public Object target;

    /**
     * Leaves target null; it has to be assigned before any method that casts it is called. The
     * flag is not stored.
     */
    public ActionDispatcher(int typeId, boolean flag) {
        this.typeId = typeId;
    }

    public ActionDispatcher(int typeId) {
        this.typeId = typeId;
        // typeId 1 builds a DelegatingAdapter over the app factory and the fallback. typeId 10
        // builds the month-and-year formatter used by formatDate. typeId 14 takes the shared
        // default source. Any other id gets an empty MSCSessionInfo, which the native upload and
        // download calls fill with an error code.
        switch (typeId) {
            case 1: {
                // The registry and charset holders are read so that they get initialized.
                SchemaRegistry registry = SchemaRegistry.instance;
                AdapterFactory[] factories = {AppContext.adapterFactory, fallbackHolder};
                DelegatingAdapter adapter = new DelegatingAdapter(factories);
                Charset charset = DefaultCharsets.charset;
                target = adapter;
                break;
            }
            case 10:
                // "LLLL" is SimpleDateFormat's standalone month name and "yyyy" the year. The
                // locale is fixed when the instance is built, so a later change of the default
                // locale does not affect it.
                target = new SimpleDateFormat("LLLL yyyy", Locale.getDefault());
                break;
            case 14:
                target = DefaultSource.instance;
                break;
            default:
                target = new MSCSessionInfo();
                break;
        }
    }

    public ActionDispatcher(Object obj, int typeId) {
        this.typeId = typeId;
        this.target = obj;
    }

    /**
     * Fixed typeId 20; the context is kept inside a ContextHolder rather than as the target
     * itself.
     */
    public ActionDispatcher(Context context) {
        this.typeId = 20;
        ContextHolder holder = new ContextHolder();
        holder.context = context;
        target = holder;
    }

    public ActionDispatcher(InputStream is, BufferPool pool) {
        this.typeId = 19;
        // Fixed typeId 19; release and reset later act on this wrapper, not on the caller's raw
        // stream.
        RecyclableBufferedInputStream bufferedStream = new RecyclableBufferedInputStream(is, pool);
        this.target = bufferedStream;
        // Allows rewinding over the first 5 MiB.
        bufferedStream.mark(5242880);
    }

    /**
     * Converts the padding into a content range along the grid's main axis. The start stays as
     * given, and the end becomes the viewport length minus the end padding. For example, a
     * vertical grid with a viewport height of 800, start 16 and end 24 gives ContentRange(16,
     * 776).
     */
    public ContentRange calculateGridPadding(GridPadding gridPadding) {
        float start = gridPadding.start;
        float end = gridPadding.end;
        LazyGridLayoutInfo layoutInfo = (LazyGridLayoutInfo) this.target;
        Orientation orientation = layoutInfo.getOrientation();
        int viewportSize;
        // Vertical grids measure the viewport height and horizontal grids measure its width,
        // because only the scrolling axis matters here.
        switch (orientation) {
            case Vertical:
                viewportSize = IntSize.getHeight_impl(layoutInfo.getViewportSize_YbymL2g());
                break;
            case Horizontal:
                viewportSize = IntSize.getWidth_impl(layoutInfo.getViewportSize_YbymL2g());
                break;
            default:
                // Raised only for an orientation outside the two enum constants handled above.
                throw new NoWhenBranchMatchedException();
        }
        return new ContentRange(start, viewportSize - end);
    }

    public ArrayList getVisibleItemInfos() {
        Iterable<LazyGridItemInfo> visibleItemsInfo = ((LazyGridLayoutInfo) this.target).getVisibleItemsInfo();
        // Presizes the list from the iterable's size when CollectionUtils can determine it. Each
        // visible item is then wrapped in a GridItemInfo, keeping the layout's order.
        ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(visibleItemsInfo));
        for (LazyGridItemInfo info : visibleItemsInfo) {
            list.add(new GridItemInfo(info));
        }
        return list;
    }

    public void setCalendarDate(Calendar calendar, boolean isFormCalendarView) {
        int year = calendar.getYear();
        CalendarView calendarView = (CalendarView) this.target;
        CalendarConfig config = calendarView.b;
        // When the calendar's year and month equal config.currentDate while c's current item
        // differs from config.currentMonthItem, the method leaves all state untouched and returns.
        if (year == config.currentDate.getYear() && calendar.getMonth() == config.currentDate.getMonth() && calendarView.c.getCurrentItem() != config.currentMonthItem) {
            return;
        }
        config.indexCalendar = calendar;
        // The selection moves only in select mode 0 or when the change came from the calendar view
        // itself. Otherwise only indexCalendar moves and the earlier selection is kept.
        if (config.selectMode == 0 || isFormCalendarView) {
            config.selectedCalendar = calendar;
        }
        calendarView.d.a(calendar);
        calendarView.c.b();
        WeekBar weekBar = calendarView.g;
        if (weekBar != null) {
            // The week bar gets the same guard as the selection above, so it is refreshed only
            // when the selection actually moved.
            if (config.selectMode == 0 || isFormCalendarView) {
                weekBar.a(calendar, config.weekStart);
            }
        }
    }

    /**
     * Resets the progress display for a freshly loaded video. Elapsed time is shown as "00:00"
     * next to the duration string, and the bar's maximum is set to getDuration, so later progress
     * values must use that same unit.
     */
    public void updateVideoProgress() {
        WelderexVideoPlayerFragment fragment = (WelderexVideoPlayerFragment) this.target;
        TextView tvProgress = ((FragmentVideoPlayerBinding) fragment.binding).tvProgress;
        int id = ResourceIds.video_progress;
        String videoDuration = ((FragmentVideoPlayerBinding) fragment.binding).videoView.getVideoDuration();
        tvProgress.setText(fragment.getString(id, "00:00", videoDuration));
        ProgressBar bar = ((FragmentVideoPlayerBinding) fragment.binding).progressBar;
        int duration = ((FragmentVideoPlayerBinding) fragment.binding).videoView.getDuration();
        bar.setMax(duration);

        ImageView ivPlayState = ((FragmentVideoPlayerBinding) fragment.binding).ivPlayState;
        // The icon shows the opposite of the current state: the pause icon while playing and the
        // play icon otherwise.
        int res = fragment.isPlaying ? DrawableIds.media_ic_video_pause : DrawableIds.media_ic_video_play;
        ivPlayState.setImageResource(res);
    }

    public void scrollCalendarToDate(Calendar calendarIndex, boolean isFormCalendarView) {
        CalendarView calendarView = (CalendarView) this.target;
        CalendarConfig config = calendarView.b;
        config.indexCalendar = calendarIndex;
        // Besides the same rule as setCalendarDate, re-selecting the already selected day also
        // counts as a selection, so it stays in sync.
        if (config.selectMode == 0 || isFormCalendarView || calendarIndex.equals(config.selectedCalendar)) {
            config.selectedCalendar = calendarIndex;
        }
        // The month page index is counted from the first allowed month. For example, with minYear
        // Y, minYearMonth 1 and a target in year Y+2, month 3, the result is 2*12 + 3 - 1 = 26.
        int indexYear = (calendarIndex.getYear() - config.minYear) * 12;
        int targetPosition = indexYear + config.indexCalendar.getMonth() - config.minYearMonth;
        WeekViewPager weekPager = calendarView.d;
        // Stale highlights are cleared only in non-zero select modes. In mode 0 the selection has
        // already followed indexCalendar above.
        boolean isUpdateWeekView = weekPager.d.selectMode != 0;
        if (isUpdateWeekView) {
            // Clear the selection of week views that no longer contain the selected day
            for (int i = 0; i < weekPager.getChildCount(); i++) {
                DayView dayView = (DayView) weekPager.getChildAt(i);
                // Setting selectedIndex to -1 and calling invalidate makes a week row that no
                // longer contains the selected day redraw without a highlight.
                if (!dayView.calendars.contains(dayView.config.selectedCalendar)) {
                    dayView.selectedIndex = -1;
                    dayView.invalidate();
                }
            }
        }
        calendarView.c.setCurrentItem(targetPosition, false);
        calendarView.c.b();
        if (calendarView.g != null) {
            // In a multi-select mode driven from outside the calendar view, the week bar is left
            // alone unless the index and the selection are the same day.
            if (!(config.selectMode == 0 || isFormCalendarView)) {
                Calendar indexCalendar = config.indexCalendar;
                Calendar selectedCalendar = config.selectedCalendar;
                if (!indexCalendar.equals(selectedCalendar)) {
                    return;
                }
            }
            calendarView.g.a(calendarIndex, config.weekStart);
        }
    }

    @Override
    public void applySpeedSetting(int i) {
        // Maps the spinner position to a playback speed string: 0 gives "0.7", 2 gives "1.3", and
        // any other position, including 1, gives "1". The value is written through the dialog's
        // fourth delegated property.
        DialogEnglishWordDetailSetting dialog = (DialogEnglishWordDetailSetting) this.target;
        String value = "0.7";
        if (i != 0) {
            value = "1";
            if (i != 1) {
                value = "1";
                if (i != 2) {
                } else {
                    value = "1.3";
                }
            }
        }
        dialog.speedPreference.setValue(value, DialogEnglishWordDetailSetting.delegatedProperties[3]);
    }

    @Override
    public void onAction() {
        AuthTask.a((AuthTask) target);
    }

    @Override
    public void release() {
        ((RecyclableBufferedInputStream) this.target).s();
    }

    @Override
    public void onEvaluateSuccess(String sessionKey, int score, String audioPath, SpeechResult result) {
        WelderexLogApi api = WelderexLogApi.INSTANCE;
        api.dLog("LessonPhoneticDetailActivity onEvaluateSuccess() key=" + sessionKey + " score=" + score + " path=" + audioPath);
        // Keeps the score twice: in scoreMap for the current screen, and in SharedPreferences
        // under the key from getScoreKey. apply() performs the write asynchronously.
        LessonPhoneticDetailActivity activity = (LessonPhoneticDetailActivity) this.target;
        Integer valueOf = Integer.valueOf(score);
        activity.scoreMap.put(sessionKey, valueOf);
        ((SharedPreferences) activity.preferences.getValue()).edit().putInt(activity.getScoreKey(sessionKey), score).apply();
        // Clearing evaluatingKey before refreshItem makes the row redraw as no longer evaluating;
        // onScoreSaved runs after both stores are updated.
        activity.evaluatingKey = null;
        activity.refreshItem(sessionKey, "payload_record_state");
        activity.onScoreSaved();
    }

    @Override
    public void runOcrOnBitmap(Bitmap bitmap) {
        // Shows the picked bitmap, leaves camera mode and raises the loading flag before starting
        // recognition. postValue lets these LiveData updates be made from any thread. The bitmap
        // is kept in sourceBitmap for later use, and PhotoOcrCallback receives the result.
        PhotoTranslationActivity activity = (PhotoTranslationActivity) this.target;
        activity.getBinding().photoEditorView.setImageBitmap(bitmap);
        activity.getViewModel().getCameraMode().postValue(Boolean.FALSE);
        activity.getViewModel().getLoading().postValue(Boolean.TRUE);
        activity.sourceBitmap = bitmap;
        OCR ocr = activity.ocr;
        ocr.run(bitmap, new PhotoOcrCallback(activity));
    }

    @Override
    public void pause() {
        // typeId 8 drives an AppAudioTrackPlayer. Every other typeId is treated as a
        // HuaweiSpeechRecognizer, so a target of any other type fails at the cast.
        switch (this.typeId) {
            case 8: {
                AppAudioTrackPlayer player = (AppAudioTrackPlayer) this.target;
                WelderexLogApi api = WelderexLogApi.INSTANCE;
                api.nLog("DaoAppAudioTrackPlayer->pausePlayer()");
                try {
                    // A player that is not playing is left alone, so the listener hears
                    // onAudioPause only for a real transition.
                    if (player.isPlaying()) {
                        AudioTrack audioTrack = player.audioTrack;
                        if (audioTrack != null) {
                            audioTrack.pause();
                        }
                        AudioListener audioListener = player.listener;
                        if (audioListener != null) {
                            audioListener.onAudioPause();
                        }
                    }
                } catch (Exception e) {
                    // If pausing throws, the track is stopped instead, which leaves playback
                    // halted rather than half paused.
                    WelderexLogApi.INSTANCE.exception("DaoAppAudioTrackPlayer", e);
                    AudioTrack audioTrack = player.audioTrack;
                    if (audioTrack != null) {
                        audioTrack.stop();
                    }
                }
                break;
            }
            default:
                ((HuaweiSpeechRecognizer) target).pause();
                break;
        }
    }

    @Override
    public void hideInputPanel(boolean z) {
        // The panel is hidden only when the flag is false; a true flag does nothing.
        if (!z) {
            AppInputPanelFragment f = ((FloatingSearchActivity) target).inputPanelFragment;
            if (f != null) {
                f.hidePanel();
            }
        }
    }

    @Override
    public void onNoop(int i) {
    }

    @Override
    public void onRecordStart(String sessionKey) {
        LessonPhoneticDetailActivity activity = (LessonPhoneticDetailActivity) this.target;
        // Starting a recording claims recordingKey for this session, clears any evaluating state
        // and zeroes the progress. The row redraws through the "payload_record_state" payload, so
        // only the recording state is rebound.
        activity.recordingKey = sessionKey;
        activity.evaluatingKey = null;
        activity.recordProgress = 0.0;
        activity.refreshItem(sessionKey, "payload_record_state");
    }

    @Override
    public Object reset() throws IOException {
        RecyclableBufferedInputStream bufferedStream = (RecyclableBufferedInputStream) this.target;
        // Rewinds to the mark set in the stream constructor. By the InputStream contract, a reset
        // is only guaranteed while no more bytes than the mark limit have been read since the
        // mark.
        bufferedStream.reset();
        return bufferedStream;
    }

    private final void reserved() {
    }

    @Override
    public void scrollToIndex(IndexIndicatorInfo indexIndicatorInfo) {
        MicrolessonIndexListFragment fragment = (MicrolessonIndexListFragment) this.target;
        String indicator = indexIndicatorInfo.text;
        // Uses the indicator's text, or fallbackText when the text is null. When both are null,
        // the method returns before the tip is shown.
        if (indicator == null) {
            indicator = indexIndicatorInfo.fallbackText;
            if (indicator == null) {
                return;
            }
        }
        ((FragmentMicrolessonsListBinding) fragment.getBinding()).tvIndexScrollerTip.setVisibility(View.VISIBLE);
        ((FragmentMicrolessonsListBinding) fragment.getBinding()).tvIndexScrollerTip.setText(indicator);
        // The code_slash string selects a separate path that jumps to the last header entry
        // instead of searching for a match.
        if (kotlin.text.d.l(fragment.getString(R.string.code_slash), indicator, true)) {
            // Jump to the last header entry
            FuluIndexData indexData = fragment.getAdapter();
            List data;
            int size;
            if (indexData != null && (data = indexData.data) != null) {
                size = data.size();
            } else {
                // With no adapter data, the size defaults to 1 here, so the backward scan still
                // inspects position 0 once; the forward branch below defaults to 0 and scans
                // nothing.
                size = 1;
            }
            // Scans from the end and stops at the first item whose view type is 0. That item is
            // scrolled to the top with offset 0, and its def becomes the index adapter's
            // currentIndex.
            for (int position = size - 1; -1 < position; position--) {
                FuluWordsAdapter wordsAdapter = fragment.getAdapter();
                VideoMicrolessonContentInfo item;
                if (wordsAdapter != null) {
                    item = (VideoMicrolessonContentInfo) wordsAdapter.getItem(position);
                } else {
                    item = null;
                }
                if (item != null && item.getViewType() == 0) {
                    LinearLayoutManager layoutManager = fragment.layoutManager;
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(position, 0);
                    }
                    FuluIndexAdapter indexAdapter = fragment.getAdapter();
                    if (indexAdapter == null) {
                        return;
                    }
                    indexAdapter.currentIndex = item.getDef();
                    return;
                }
            }
            return;
        }
        FuluIndexData indexData = fragment.getAdapter();
        List data;
        int size;
        if (indexData != null && (data = indexData.data) != null) {
            size = data.size();
        } else {
            size = 0;
        }
        for (int position = 0; position < size; position++) {
            FuluWordsAdapter wordsAdapter = fragment.getAdapter();
            if (wordsAdapter != null) {
                VideoMicrolessonContentInfo item = (VideoMicrolessonContentInfo) wordsAdapter.getItem(position);
                // The first view-type-0 item whose def passes the same check against the indicator
                // is scrolled to the top. When no item passes, the list stays where it is, but the
                // tip stays visible.
                if (item != null && item.getViewType() == 0 && kotlin.text.d.l(item.getDef(), indicator, true)) {
                    LinearLayoutManager layoutManager = fragment.layoutManager;
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(position, 0);
                    }
                    FuluIndexAdapter indexAdapter = fragment.getAdapter();
                    if (indexAdapter == null) {
                        break;
                    }
                    indexAdapter.currentIndex = item.getDef();
                    return;
                }
            }
        }
    }

    @Override
    public void onClose() {
        AppInputPanelFragment f = ((JyccSuggestionActivity) target).inputPanelFragment;
        if (f != null) {
            f.closePanel();
        }
    }

    @Override
    public void onRecordCancel(String sessionKey) {
        LessonPhoneticDetailActivity activity = (LessonPhoneticDetailActivity) this.target;
        activity.evaluatingKey = null;
        activity.recordingKey = null;
        activity.recordProgress = 0.0;
        activity.refreshItem(sessionKey, "payload_record_state");
    }

    @Override
    public Bitmap getBitmap() {
        return (Bitmap) this.target;
    }

    @Override
    public void onEvaluateFailure(String sessionKey, LessonSpeechEvaluateController$FailureReason reason, Integer errorCode) {
        WelderexLogApi.INSTANCE.eLog("LessonPhoneticDetailActivity onEvaluateFailure() key=" + sessionKey + " reason=" + reason + " errorCode=" + errorCode);
        if (sessionKey == null) {
            return;
        }
        LessonPhoneticDetailActivity activity = (LessonPhoneticDetailActivity) this.target;
        activity.evaluatingKey = null;
        activity.refreshItem(sessionKey, "payload_record_state");
    }

    @Override
    public void onRecordResume(String sessionKey) {
        LessonPhoneticDetailActivity activity = (LessonPhoneticDetailActivity) this.target;
        // Only the session that currently holds recordingKey can resume, so a callback for a stale
        // session is ignored.
        if (!sessionKey.equals(activity.recordingKey)) {
            return;
        }
        activity.evaluatingKey = sessionKey;
        activity.refreshItem(sessionKey, "payload_record_state");
    }

    @Override
    public void onFail(Throwable throwable) {
        OcrRecognitionActivity activity = (OcrRecognitionActivity) this.target;
        // The failure text is shown on screen and the throwable is logged under the activity's tag
        // with its stack trace.
        activity.getBinding().resultText.setText("识别失败：" + throwable);
        Log.e(activity.getLogTag(), "onFail: 识别失败！", throwable);
    }

    @Override
    public void onQuery(String query) {
        ((PdfJsInterface) this.target).popupDictCallback(false, query);
    }

    @Override
    public void onSuccess(OcrResult ocrResult) {
        String simpleText = ocrResult.getSimpleText();
        Bitmap imgWithBox = ocrResult.getImgWithBox();
        float inferenceTime = ocrResult.getInferenceTime();
        Iterable outputRawResult = ocrResult.getOutputRawResult();
        // Builds a report of the recognized text and the inference time in ms. One line per raw
        // result is appended, numbered from 0, with the direction label, both confidences, the
        // word indexes and the box points.
        String message = "识别文字=\n" + simpleText + "\n识别时间=" + inferenceTime + " ms\n更多信息=\n";
        OcrRecognitionActivity ocrRecActivity = (OcrRecognitionActivity) this.target;
        OCR ocr = ocrRecActivity.ocr;
        Vector labels = ocr.getWordLabels();
        int idx = 0;
        for (Object result : outputRawResult) {
            OcrResultModel model = (OcrResultModel) result;
            List<Integer> indexes = model.getWordIndex();
            for (Integer index : indexes) {
                // Each word index is looked up in the OCR's label vector, so any index outside
                // that vector makes Vector.get throw.
                Log.i(ocrRecActivity.getLogTag(), "onSuccess: text = " + labels.get(index.intValue()));
            }
            String clsLabel = model.getClsLabel();
            float clsConfidence = model.getClsConfidence();
            float confidence = model.getConfidence();
            List wordIndex = model.getWordIndex();
            List points = model.getPoints();
            message = "" + message + idx + ": 文字方向：" + clsLabel + "；文字方向置信度：" + clsConfidence + "；识别置信度 " + confidence + "；文字索引位置 " + wordIndex + "；文字位置：" + points + "\n";
            idx++;
        }
        ocrRecActivity.getBinding().resultText.setText(message);
        // The annotated image comes from the OcrResult with boxes already drawn; the source bitmap
        // is not shown here.
        ocrRecActivity.getBinding().resultImg.setImageBitmap(imgWithBox);
    }

    @Override
    public void onTokenFailed(String sessionId, String token) {
        WelderexLogApi api = WelderexLogApi.INSTANCE;
        api.eLog(LoginHelper.getTag() + "->accelerateLoginPage->onTokenFailed() data0=" + sessionId + " data1=" + token);
        // A failed token is reported to the stored ApiCallback as false; the session id and token
        // are only logged.
        LoginHelper.notifyResult((ApiCallback) this.target, false);
    }

    @Override
    public void onTokenSuccess(String token) {
        // Exceptions from notifying the callback are caught and logged, so they never reach the
        // login SDK that called this.
        try {
            WelderexLogApi api = WelderexLogApi.INSTANCE;
            api.nLog(LoginHelper.getTag() + "->accelerateLoginPage->onTokenSuccess()");
            LoginHelper.notifyResult((ApiCallback) this.target, true);
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception(LoginHelper.getTag(), e);
        }
    }

    @Override
    public void resume() {
        // Only typeId 8 has resume behaviour. Other types, including the speech recognizer that
        // pause handles, do nothing here.
        switch (this.typeId) {
            case 8: {
                WelderexLogApi api = WelderexLogApi.INSTANCE;
                api.nLog("DaoAppAudioTrackPlayer->playbackNow()");
                AppAudioTrackPlayer player = (AppAudioTrackPlayer) this.target;

                api.nLog("DaoAppAudioTrackPlayer->startPlayer()");
                try {
                    AudioTrack audioTrack = player.audioTrack;
                    // Playback starts even when the player reports that it is not playing, and
                    // onAudioStart is raised after play(). Failures are only logged.
                    if (audioTrack != null) {
                        audioTrack.play();
                    }
                    AudioListener audioListener = player.listener;
                    if (audioListener != null) {
                        audioListener.onAudioStart();
                    }
                } catch (Exception e) {
                    WelderexLogApi.INSTANCE.exception("DaoAppAudioTrackPlayer", e);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void updateProgress(String sessionKey, double progress) {
        LessonPhoneticDetailActivity activity = (LessonPhoneticDetailActivity) target;
        // Progress for any session other than the one recording is dropped, so a late callback
        // cannot overwrite the current row.
        if (!sessionKey.equals(activity.recordingKey)) {
            return;
        }
        // Negative values are clamped to 0. Values above any upper bound pass through unchanged.
        if (progress < 0.0) {
            progress = 0.0;
        }
        activity.recordProgress = progress;
        // The row position comes from positionMap. When the session has no position, the progress
        // is stored but no UI update is posted. Posting to the RecyclerView runs
        // RecordProgressTask on the UI thread.
        Number position = (Integer) activity.positionMap.get(sessionKey);
        if (position != null) {
            int pos = position.intValue();
            ((ActivityLessonPhoneticDetailBinding) activity.getBinding()).rvPhonetic.post(new RecordProgressTask(activity, pos, progress, sessionKey));
        }
    }

    @Override
    public void onNoAction() {
    }

    @Override
    public void onMessage(String result) {
        AppInputPanelFragment f = ((JyccSuggestionActivity) this.target).inputPanelFragment;
        if (f != null) {
            f.applyResult(result);
        }
    }

    @Override
    public void hideIndexTip() {
        ((FragmentMicrolessonsListBinding) ((MicrolessonIndexListFragment) this.target).getBinding()).tvIndexScrollerTip.setVisibility(View.GONE);
    }

    @Override
    public void onSessionIdle(String sessionKey) {
    }

    @Override
    public void onExamProgress(int i) {
        // Only progress values above 10 hide the detail arrow, and it is never shown again from
        // here.
        if (i > 10) {
            ((ExamQuestionViewModel) ((ExamTestMultiInputFragment) this.target).getViewModel()).showDetailArrow.postValue(Boolean.FALSE);
        }
    }

    @Override
    public void onPromotionClick(ImageView bannerView, AppPromotionInfo promotionInfo) {
        // The click is counted locally first and then reported with the "app_04_" tag. A null nid
        // is sent as an empty string so the request still goes out, and the router opens the
        // promotion last.
        WelderexLogApi.INSTANCE.nLog(PromotionConfig.TAG + "->updatePromotionClickTimes() nid=" + promotionInfo.getNid());
        PromotionClickCounter.increment(promotionInfo.getNid());
        PromotionApi promotionApi = ApiProvider.promotionApi();
        String nid = promotionInfo.getNid();
        String reportedNid = nid == null ? "" : nid;
        promotionApi.reportClick(reportedNid, "app_04_");
        OperationRouter router = PromotionConfig.router;
        AppDispatcherActivity activity = (AppDispatcherActivity) this.target;
        router.openPromotion(activity, bannerView, promotionInfo, null);
    }

    public BackendResponse sendRequest(TaskDispatcher task) throws IOException {
        BackendConfig config = (BackendConfig) this.target;
        URL url = (URL) task.target;
        TransportLogger.debug("CctTransportBackend", "Making request to: %s", url);
        // Posts one gzip-compressed JSON batch and turns the outcome into a BackendResponse
        // holding a status code, an optional redirect URL and the wait in milliseconds before the
        // next request. Network and encoding failures become synthetic 500 and 400 codes instead
        // of exceptions.
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(config.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed automatically, so the Location header can be returned to the
        // caller.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/" + "2.3.3" + " android/");
        // The header must match the body, which is written through a GZIPOutputStream below.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        // The API key header is added only when the task carries a key.
        String apiKey = (String) task.apiKey;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        try (OutputStream os = connection.getOutputStream();
             OutputStream gzipOs = new GZIPOutputStream(os)) {
            // The JSON encoder is built from the registry's object encoders, value encoders,
            // fallback encoder and null-handling flag, and writes through the buffered writer into
            // the compressing stream.
            MakeChunksCallback encoderHolder = config.dataEncoder;
            EventData body = (EventData) task.body;
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(gzipOs));
            EncoderRegistry registry = (EncoderRegistry) encoderHolder.target;
            JsonEncoder encoder = new JsonEncoder(bw, registry.objectEncoders, registry.valueEncoders, registry.fallbackEncoder, registry.ignoreNullValues);
            encoder.encode(body);
            encoder.finish();
            // Flushing before the resources close pushes buffered characters into the gzip stream.
            // The GZIP stream closes before the connection stream, which completes the compressed
            // body.
            encoder.writer.flush();
        } catch (ConnectException | UnknownHostException e) {
            // This catch comes first because both of its exceptions are IOExceptions; placed after
            // the second catch, unreachable hosts would be reported as 400.
            Log.e("TransportRuntime.".concat("CctTransportBackend"), "Couldn't open connection, returning with 500", e);
            return new BackendResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Log.e("TransportRuntime.".concat("CctTransportBackend"), "Couldn't encode request, returning with 400", e);
            return new BackendResponse(400, null, 0L);
        }
        int statusCode = connection.getResponseCode();
        Log.i("TransportRuntime.".concat("CctTransportBackend"), StringConcat.prefixed(statusCode, "Status Code: "));
        Log.i("TransportRuntime.".concat("CctTransportBackend"), "Content-Type: " + connection.getHeaderField("Content-Type"));
        Log.i("TransportRuntime.".concat("CctTransportBackend"), "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
        // Only 301, 302 and 307 are treated as redirects, with the Location value parsed into a
        // URL. Any other status that is not 200 is returned without a body.
        if (statusCode == 302 || statusCode == 301 || statusCode == 307) {
            String headerLocation = connection.getHeaderField("Location");
            return new BackendResponse(statusCode, new URL(headerLocation), 0L);
        }
        if (statusCode != 200) {
            return new BackendResponse(statusCode, null, 0L);
        }
        // The response is decompressed only when the server declares gzip content encoding. Only
        // nextRequestWaitMillis is taken from the parsed log response.
        try (InputStream ips = connection.getInputStream();
             InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(ips) : ips) {
            long nextRequestMillis = LogResponseParser.parse(new BufferedReader(new InputStreamReader(stream))).nextRequestWaitMillis;
            return new BackendResponse(statusCode, null, nextRequestMillis);
        }
    }

    @Override
    public CharSequence formatDate(CalendarDay day) {
        // Relies on a typeId 10 instance, whose target is the month-and-year SimpleDateFormat.
        return ((SimpleDateFormat) this.target).format(day.d());
    }

    /**
     * Holds both the instance monitor and the shared lock. The native call writes its error code
     * into the MSCSessionInfo target, so that object must come from the default constructor
     * branch.
     */
    public synchronized byte[] downloadData(Context ctx, SessionParams params) throws SpeechError, UnsupportedEncodingException {
        byte[] result = null;

        synchronized (lock) {
            String session = MspHelper.buildSessionParams(ctx, params);
            DebugLog.LogD("[MSPSession downloadData]enter time:" + System.currentTimeMillis());
            MspSessionTracker.track();
            result = MSC.QMSPDownloadData(session.getBytes(params.getParamEncoding()), (MSCSessionInfo) this.target);

            MspSessionTracker.track();

            DebugLog.LogD("[MSPSession downloadData]leavel:" + ((MSCSessionInfo) this.target).errorcode + ",data len = " + (result == null ? 0 : result.length));
            // A non-zero error code or a null payload both raise SpeechError with the stored code,
            // so a successful return always has data.
            if (((MSCSessionInfo) this.target).errorcode != 0 || result == null) {
                throw new SpeechError(((MSCSessionInfo) this.target).errorcode);
            }
        }
        return result;
    }

    public synchronized byte[] uploadData(Context ctx, String fileName, byte[] data, SessionParams params) throws SpeechError, UnsupportedEncodingException {
        byte[] result = null;
        synchronized (lock) {
            String session = MspHelper.buildSessionParams(ctx, params);
            DebugLog.LogD("[MSPSession uploadData]enter time:" + System.currentTimeMillis());
            // The file name uses the session's parameter encoding, while the parameter string is
            // always encoded as UTF-8. The whole data array is uploaded.
            result = MSC.QMSPUploadData(fileName.getBytes(params.getParamEncoding()), data, data.length, session.getBytes("utf-8"), (MSCSessionInfo) this.target);
            DebugLog.LogD("[MSPSession uploaddData]leavel:" + ((MSCSessionInfo) this.target).errorcode + ",data len = " + (result == null ? 0 : result.length));
            if (((MSCSessionInfo) this.target).errorcode != 0 || result == null) {
                throw new SpeechError(((MSCSessionInfo) this.target).errorcode);
            }
        }
        return result;
    }

    public static void qmspLogin(Context ctx, String usr, String pwd, SessionParams params) {
        try {
            synchronized (lock) {
                String options = MspHelper.buildLoginParams(ctx, params);
                byte[] loginBa;
                // An explicit user name is sent as UTF-8. Otherwise the stored user id is sent in
                // the parameter encoding, or null when there is none.
                if (!TextUtils.isEmpty(usr)) {
                    loginBa = usr.getBytes("utf-8");
                } else {
                    String uid = MspHelper.getUserId(ctx);
                    loginBa = TextUtils.isEmpty(uid) ? null : uid.getBytes(params.getParamEncoding());
                }
                // An empty or null password is sent as null rather than as empty bytes.
                byte[] passwdBa = !TextUtils.isEmpty(pwd) ? pwd.getBytes(params.getParamEncoding()) : null;
                int ret;
                try {
                    ret = MSC.QMSPLogin(loginBa, passwdBa, options.getBytes(params.getParamEncoding()));
                    DebugLog.LogD("[MSPLogin]ret:" + ret);
                } catch (UnsatisfiedLinkError ex) {
                    DebugLog.LogE(ex);
                    throw new SpeechError(20021);
                }
                if (ret != 0) {
                    throw new SpeechError(ret);
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, including the checked SpeechError and UnsupportedEncodingException,
            // is rethrown unchanged, even though the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write throw at the call site.
        throw (T) thrown;
    }
}
