/*
 * Observes a Boolean for the exam start screen. When the value is true and the view model is not
 * already loading, it asks the view model to load data and passes a callback bound to the
 * activity.
 */
package cn.telleto.android.digitize.module.exam.activity;

import androidx.lifecycle.Observer;

import cn.telleto.android.digitize.module.exam.vm.ExamIndexViewModel;

public final class ExamStartObserver implements Observer {
    public final ExamStartSplitActivity activity;
    
    public ExamStartObserver(ExamStartSplitActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void onChanged(Object it) {
        // The value must not be null, because unboxing it in the if would throw; a false value
        // does nothing.
        Boolean value = (Boolean) it;
        if (value) {
            ExamStartSplitActivity activity = this.activity;
            // The isLoading check prevents a second load from starting while one is already
            // running.
            if (!((ExamIndexViewModel) activity.getViewModel()).isLoading) {
                ((ExamIndexViewModel) activity.getViewModel()).loadData(new ExamStartSplitActivity$createObserver$2$1(activity));
            }
        }
    }
}
