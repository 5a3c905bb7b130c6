/*
 * Serves as one adapter for five unrelated callback interfaces, each method casting the single
 * stored object to the type it needs. Which callbacks work depends on what was passed to the
 * constructor: a call whose cast does not fit the stored object throws ClassCastException. The tap
 * handler holds the only logic of its own; the other methods forward their arguments to a call on
 * the cast object.
 */
package welderex.hub;

import android.graphics.RectF;

import androidx.arch.core.util.Function;
import androidx.paging.DataSource;

import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageShowActivity;
import cn.telleto.android.digitize.pojo.SceneImageRectInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.alibaba.sdk.android.httpdns.CacheTtlChanger;
import com.alibaba.sdk.android.httpdns.RequestIpType;
import com.welderex.image.zoom.ui.WelderexZoomImageView;
import com.welderex.log.api.WelderexLogApi;
import com.welderex.request.api.WelderexRequestDns;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;

import java.util.List;

import kotlin.reflect.KProperty;

public final class SceneImageTouchHandler implements Function, OnSceneImageTouchListener, CacheTtlChanger,
        com.wdullaer.materialdatetimepicker.time.c.b, BasicMessageChannel.MessageHandler {

    /**
     * The one object every callback casts; the expected type differs per callback.
     */
    public final Object touchListener;

    public SceneImageTouchHandler(final Object touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Finds the first data rectangle containing the tap and posts it as the selection, clearing
     * any earlier selection first. It returns before clearing when the activity has no rectInfo or
     * its data list is null, so the old selection stays in that case.
     */
    @Override
    public final void onSceneImageTap(float x, float y) {

        SceneImageShowActivity activity = (SceneImageShowActivity) touchListener;
        SceneImageRectInfo rectInfo;
        List<SceneImageRectInfo.SceneImageDataInfo> data;

        KProperty<Object>[] properties = SceneImageShowActivity.delegatedProperties;

        NullChecks.checkNotNullParameter(activity, "");

        WelderexLogApi.INSTANCE.error(activity.getLogTag(), "" + x + "" + y);
        rectInfo = activity.rectInfo;
        if (rectInfo == null || (data = rectInfo.getData()) == null) {
            return;
        }
        // Cleared before the scan, so a tap outside every rectangle leaves nothing selected.
        activity.getBinding().selectedInfo.postValue(null);
        for (final SceneImageRectInfo.SceneImageDataInfo sceneImageDataInfo : data) {
            SceneImageRectInfo.RectInfo leftTop = sceneImageDataInfo.getLeft_top();
            float bottomY = 0.0f;
            // Each rectangle is widened by 20 units on every side, with left and top clamped at 0,
            // then divided by the image width and height. For example, a left_top x of 120 on
            // width 1000 gives left 0.1, while x 10 clamps to 0. Right and bottom are not clamped,
            // and a missing corner counts as 0.
            float left = FloatRanges.coerceAtLeast((leftTop != null ? leftTop.getX() : 0.0f) - 20.0f, 0.0f) / rectInfo.getWidth();
            SceneImageRectInfo.RectInfo leftTop2 = sceneImageDataInfo.getLeft_top();
            float top = FloatRanges.coerceAtLeast((leftTop2 != null ? leftTop2.getY() : 0.0f) - 20.0f, 0.0f) / rectInfo.getHeight();
            SceneImageRectInfo.RectInfo rightBottom = sceneImageDataInfo.getRight_bottom();
            float right = ((rightBottom != null ? rightBottom.getX() : 0.0f) + 20.0f) / rectInfo.getWidth();
            SceneImageRectInfo.RectInfo right_bottom = sceneImageDataInfo.getRight_bottom();
            if (right_bottom != null) {
                bottomY = right_bottom.getY();
            }
            // The tap is compared with these fractions directly, so x and y must arrive in the
            // same width- and height-relative units.
            if (new RectF(left, top, right, (bottomY + 20.0f) / rectInfo.getHeight()).contains(x, y)) {
                ((WelderexZoomImageView) activity.findCachedView(R.id.image_content)).removeCallbacks(activity.hideControlsTask);
                // Posted only after the pending hideControlsTask has been removed from the image
                // view; returning here means later rectangles are never tested.
                activity.getBinding().selectedInfo.postValue(sceneImageDataInfo);
                return;
            }
        }
    }

    @Override
    public final Object apply(Object o) {
        // Casts the stored object to ListMapper and returns what DataSource.Factory.c gives for
        // the input list and that mapper.
        ListMapper mapper = (ListMapper) touchListener;
        return DataSource.Factory.c((List) o, mapper);
    }

    /**
     * Builds a Timepoint from the layout's current b_3 and c values, with i as the third value. It
     * passes that Timepoint to dialog.N.B0 with the argument 2 and a unit: SECOND if dialog.B is
     * set, else MINUTE if dialog.C is set, else HOUR. It returns the negation of that answer.
     */
    @Override
    public final boolean b(int i) {
        RadialPickerLayout layout = (RadialPickerLayout) touchListener;
        Timepoint current;
        Timepoint timepoint = new Timepoint((current = layout.h).b_3, current.c, i);
        TimePickerDialog dialog = (TimePickerDialog) layout.e;
        return !dialog.N.B0(timepoint, 2, dialog.B ? Timepoint.b.SECOND : dialog.C ? Timepoint.b.MINUTE : Timepoint.b.HOUR);
    }

    /**
     * Passes host, request type and ttl through unchanged, together with the stored
     * WelderexRequestDns, and returns whatever ttl adjustCacheTtl yields.
     */
    @Override
    public final int changeCacheTtl(String host, RequestIpType type, int ttl) {
        return WelderexRequestDns.adjustCacheTtl((WelderexRequestDns) touchListener, host, type, ttl);
    }

    /**
     * Forwards the message and reply, with the stored SharedPreferencesAsyncApi, to its
     * companion's c method, which is left to answer the reply.
     */
    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        SharedPreferencesAsyncApi.Companion.c((SharedPreferencesAsyncApi) touchListener, message, reply);
    }
}
