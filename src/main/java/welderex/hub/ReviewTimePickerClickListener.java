/*
 * Opens the review reminder's start/end picker. The first click builds it with
 * ReviewTimeSelectHandler as the select handler and keeps it on the activity through
 * setTimePicker, so later clicks reuse the same picker. Every click then loads the wheel options
 * from the activity's time options and shows the picker.
 */
package welderex.hub;

import android.view.View;

import cn.telleto.android.digitize.module.base.BaseActivity;
import cn.telleto.android.digitize.module.set.ui.StudyRemindActivity;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * The study-reminder page's time row: shows the start/end hour picker, built on first use (the
 * job of ClickActionListener4 kind 5).
 */
public final class ReviewTimePickerClickListener implements View.OnClickListener {
    public final StudyRemindActivity studyRemindActivity;

    public ReviewTimePickerClickListener(StudyRemindActivity studyRemindActivity) {
        this.studyRemindActivity = studyRemindActivity;
    }

    @Override
    public final void onClick(View view) {
        Disposable<String> disposable = studyRemindActivity.getTimePicker();
        if (disposable == null) {
            // The picker is built on this page.
            BaseActivity baseActivity = studyRemindActivity;
            Integer valueOf2 = Integer.valueOf(R.layout.picker_view_topview);
            String string5 = studyRemindActivity.getString(R.string.title_time_picker);
            NullChecks.f(string5, "getString(R.string.title_time_picker)");
            ReviewTimeSelectHandler selectHandler = new ReviewTimeSelectHandler(studyRemindActivity);
            // Filled with the built picker further down; the title layout listener is made before
            // build and reaches the picker only through this reference.
            ObjectRef objectRef = new ObjectRef();
            PickerBuilder pickerBuilder = new PickerBuilder(baseActivity, selectHandler);
            NullChecks.d(valueOf2);
            int layoutRes = valueOf2;
            PickerTitleLayoutListener titleLayoutListener = new PickerTitleLayoutListener(string5, objectRef);
            PickerConfig pickerConfig = pickerBuilder.config;
            pickerConfig.layoutRes = layoutRes;
            pickerConfig.customLayoutListener = titleLayoutListener;
            // 17 is Android's Gravity.CENTER, so the wheel text is centred.
            pickerConfig.textGravity = 17;
            pickerConfig.lineSpacing = 2.5F;
            pickerConfig.cyclic = false;
            pickerConfig.cancelable = true;
            Disposable<String> build = pickerBuilder.build();
            objectRef.element = build;
            studyRemindActivity.setTimePicker(build);
        }
        // The second wheel offers every hour again for each start hour.
        ArrayList arrayList = new ArrayList();
        Lazy lazy = studyRemindActivity.getTimeOptions();
        int length = ((String[]) lazy.getValue()).length;
        // With n times, the first wheel gets n entries and the second gets n lists of the same n,
        // so ReviewTimeSelectHandler's second index points straight into the time array.
        for (int i5 = 0; i5 < length; i5++) {
            String[] strArr = (String[]) lazy.getValue();
            NullChecks.f(strArr, "timeArray");
            arrayList.add(StringArrays.toList(strArr));
        }
        Disposable<String> disposable2 = studyRemindActivity.getTimePicker();
        if (disposable2 != null) {
            String[] strArr2 = (String[]) lazy.getValue();
            NullChecks.f(strArr2, "timeArray");
            // The third wheel is null, so only start and end are picked; the options are set again
            // on each click, not only when the picker is built.
            disposable2.setPicker(StringArrays.toList(strArr2), arrayList, null);
        }
        Cancellable cancellable = studyRemindActivity.getTimePicker();
        if (cancellable != null) {
            cancellable.show();
        }
    }
}
