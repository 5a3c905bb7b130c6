/*
 * Runs one of five UI actions, or a fallback, chosen by the actionId fixed at construction,
 * casting the stored target to the type that action needs. Each id must be paired with a target of
 * the matching type. A mismatched pair throws ClassCastException only when run, not when
 * constructed.
 */
package welderex.hub;

import android.widget.TextView;

import androidx.camera.core.VideoCapture;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.databinding.FragmentDictIndexBinding;
import cn.telleto.android.digitize.module.base.BaseVmDbFragment;
import cn.telleto.android.digitize.module.dict.ui.WordsIndexListFragment;
import cn.telleto.android.digitize.widgets.dialog.DialogWordSelfWrite;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.search.SearchView;
import com.welderex.framework.api.WelderexAppKeyboardApi;
import com.welderex.framework.ui.fragment.AppInputPanelFragment;

import kotlin.reflect.KProperty;

public final class UiActionRunnable implements Runnable {

    public final int actionId;

    public final Object target;

    public UiActionRunnable(final Object obj, final int actionId) {

        this.actionId = actionId;

        target = obj;
    }

    @Override
    public final void run() {
        final int actionId = this.actionId;

        final Object obj = target;

        switch (actionId) {
            case 0: {
                final VideoCapture videoCapture = (VideoCapture) obj;

                // Id 0 hands the VideoCapture to its static h method and does nothing else.
                VideoCapture.h(videoCapture);

                return;
            }
            case 1: {
                // Id 1 scrolls the word index list back to its first item; a list with no layout
                // manager yet is left alone.
                final BaseVmDbFragment fragment = (WordsIndexListFragment) obj;

                NullChecks.checkNotNullParameter(fragment, "");


                final RecyclerView.LayoutManager layoutManager =
                        ((FragmentDictIndexBinding) fragment.getDataBinding()).recycleView.getLayoutManager();


                if (layoutManager != null) {

                    layoutManager.scrollToPosition(0);
                }
                return;
            }
            case 2: {
                final DialogWordSelfWrite dialog = (DialogWordSelfWrite) obj;


                final int flag = DialogWordSelfWrite.DEFAULT_FLAG;

                NullChecks.checkNotNullParameter(dialog, "");


                // Id 2 calls prepareStep, then reads currentStep and formats it with
                // title_step_of_write into the tv_word_answer view. The label therefore shows the
                // step as it stands after prepareStep.
                dialog.prepareStep();

                final TextView answerView = (TextView) dialog.getContentView().findViewById(R.id.tv_word_answer);


                final int step = dialog.currentStep;

                answerView.setText(dialog.getString(R.string.title_step_of_write, step));
                return;
            }
            case 3: {
                final SearchView searchView = (SearchView) obj;

                // Id 3 has the SearchView take focus and show the keyboard when it judges that
                // needed.
                searchView.requestFocusAndShowKeyboardIfNeeded();
                return;
            }
            case 4: {
                final AppInputPanelFragment fragment = (AppInputPanelFragment) obj;

                final KProperty<Object>[] properties = AppInputPanelFragment.delegatedProperties;

                NullChecks.checkNotNullParameter(fragment, "");

                final ViewBinding binding = fragment.binding;
                NullChecks.checkNotNull(binding);


                // Id 4 opens the keyboard for inputView only when neither firstToggle nor
                // secondToggle is selected; if either is selected, nothing happens.
                final boolean firstSelected = ((InputPanelBinding) binding).firstToggle.isSelected();
                if (!firstSelected) {

                    final ViewBinding binding1 = fragment.binding;
                    NullChecks.checkNotNull(binding1);

                    if (!((InputPanelBinding) binding1).secondToggle.isSelected()) {

                        WelderexAppKeyboardApi.Companion_2.showKeyboard(fragment.inputView);
                        return;
                    }
                    return;
                }
                return;
            }
            // Any other id, negative ones included, casts the target to the fallback type ad and
            // calls its static a method.
            default:
                com.huawei.hms.network.embedded.ad.a((com.huawei.hms.network.embedded.ad) obj);
        }
    }
}
