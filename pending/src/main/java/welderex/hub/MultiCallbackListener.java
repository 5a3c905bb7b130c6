/*
 * Adapts one stored target to three unrelated callback interfaces. Each method casts target to the
 * type it needs, so only the method matching the target's real type runs without
 * ClassCastException. apply passes a page list and an lz1 target to PageKeyedDataSource.d,
 * getFormattedValue turns a slider percentage into a play time, and onCheckedChanged sets the exam
 * definition language from the checked chip.
 */
package welderex.hub;

import androidx.arch.core.util.Function;
import androidx.paging.PageKeyedDataSource;

import cn.telleto.android.digitize.module.exam.popup.ExamSettingBottomDialog;
import cn.telleto.android.digitize.module.listen.ui.ListenTrainingActivity;
import cn.telleto.android.digitize.pojo.ExamSettingInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.LabelFormatter;
import com.welderex.framework.api.WelderexAppEnvApi;

import java.util.List;

public final class MultiCallbackListener implements Function, ChipGroup.OnCheckedChangeListener, LabelFormatter {
    public final Object target;

    public MultiCallbackListener(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object x0) {
        lz1 mapper = (lz1) this.target;
        return PageKeyedDataSource.d((List) x0, mapper);
    }

    @Override
    public final String getFormattedValue(float value) {
        ListenTrainingActivity listenTrainingActivity = (ListenTrainingActivity) this.target;
        int position = ListenTrainingActivity.DEFAULT_POSITION;
        vk2.g(listenTrainingActivity, "this$0");
        // value is taken as a percent of the player's duration, and dividing by 1000 gives whole
        // seconds after truncation; e.g. 25 with a duration of 200000 gives 25 / 100 * 200000 /
        // 1000 = 50.
        int seconds = (int) (value / 100 * listenTrainingActivity.getPlayer().getDuration() / 1000);
        String time = WelderexAppEnvApi.Companion.secondToTime(seconds);
        // Falls back to the raw slider value as text when secondToTime returns null.
        return time == null ? String.valueOf(value) : time;
    }

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, int i) {
        ExamSettingBottomDialog examSettingBottomDialog = (ExamSettingBottomDialog) this.target;
        int defaultValue = ExamSettingBottomDialog.DEFAULT_VALUE;
        vk2.g(examSettingBottomDialog, "this$0");
        vk2.g(chipGroup, "<anonymous parameter 0>");
        // Only the two language chips change the setting, to 7 or 8; any other id, or a null info
        // object, leaves the setting untouched.
        switch (i) {
            case R.id.chip_exam_lang_cn:
                {
                    ExamSettingInfo examSettingInfo = examSettingBottomDialog.getBinding().getInfo();
                    if (examSettingInfo != null) {
                        examSettingInfo.setDefLang(7);
                    }
                    return;
                }
            case R.id.chip_exam_lang_en:
                {
                    ExamSettingInfo examSettingInfo2 = examSettingBottomDialog.getBinding().getInfo();
                    if (examSettingInfo2 != null) {
                        examSettingInfo2.setDefLang(8);
                    }
                    return;
                }
            default:
                return;
        }
    }
}
