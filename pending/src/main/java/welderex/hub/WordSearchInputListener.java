/*
 * Connects a word search activity to its input panel and to the voice and handwriting fragments
 * the panel hosts. Results flow from an input fragment through onInputResult into the activity's
 * input panel, and closePanel dismisses that panel; both do nothing when the activity has no
 * panel. Each factory method builds its fragment at most once, stores it on the activity and gives
 * it a callback bound to the same activity. getInputType and isQueryEmpty report the activity's
 * current search state.
 */
package welderex.hub;

import android.os.Bundle;

import cn.telleto.android.digitize.module.dict.ui.HandWritingFragment;
import cn.telleto.android.digitize.module.dict.ui.VoiceInputFragment;
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity;

import com.welderex.framework.base.AppBaseFragment;
import com.welderex.framework.constant.AppInputType;
import com.welderex.framework.ui.fragment.AppInputPanelFragment;

public final class WordSearchInputListener implements VoiceInputListener, InputPanelProvider {

    public final WordSearchActivity activity;

    public WordSearchInputListener(WordSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void closePanel() {
        AppInputPanelFragment fragment = activity.inputPanelFragment;
        if (fragment != null) {
            fragment.dismissPanel();
        }
    }

    @Override
    public AppBaseFragment createVoiceFragment() {
        // The fragment is created lazily and cached on the activity, so later calls return the
        // same fragment with its callback kept.
        if (activity.voiceInputFragment == null) {
            VoiceInputFragment fragment = new VoiceInputFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            // The callback is a new listener for the same activity; since this class holds no
            // state but the activity, it behaves the same as this one.
            fragment.inputCallback = new WordSearchInputListener(activity);
            activity.voiceInputFragment = fragment;
        }
        return activity.voiceInputFragment;
    }

    @Override
    public void onInputResult(String result) {
        AppInputPanelFragment fragment = activity.inputPanelFragment;
        if (fragment != null) {
            fragment.submitInput(result);
        }
    }

    @Override
    public boolean isQueryEmpty() {
        CharSequence text = activity.getSearchEditText().getText();
        return text == null || text.length() == 0;
    }

    @Override
    public AppInputType getInputType() {
        // Maps searchType 0 to 4 to an input type, for example 2 to TYPE_HWR. Any other value
        // returns null, so callers must handle a null type.
        switch (activity.searchType) {
            case 0:
                return AppInputType.TYPE_KEYBOARD;
            case 1:
                return AppInputType.TYPE_ASR;
            case 2:
                return AppInputType.TYPE_HWR;
            case 3:
                return AppInputType.TYPE_OCR;
            case 4:
                return AppInputType.TYPE_FUZZY_QUERY;
            default:
                return null;
        }
    }

    @Override
    public HandWritingFragment createHandWritingFragment() {
        // Follows the same lazy, cached creation as the voice fragment, but the fragment gets a
        // HandWritingInputListener as its recognizer.
        if (activity.handWritingFragment == null) {
            HandWritingFragment fragment = new HandWritingFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            fragment.recognizer = new HandWritingInputListener(activity);
            activity.handWritingFragment = fragment;
        }
        return activity.handWritingFragment;
    }
}
