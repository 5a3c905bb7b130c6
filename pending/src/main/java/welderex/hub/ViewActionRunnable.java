/*
 * Runs one of three deferred actions chosen by the type given to the constructor, casting the
 * stored target to the class that type expects. Types 0 and 1 pass the target to static methods on
 * Carousel and MultiInstanceInvalidationClient. Any other type scrolls the voice translation chat
 * list to its last entry.
 */
package welderex.hub;

import androidx.constraintlayout.helper.widget.Carousel;
import androidx.room.MultiInstanceInvalidationClient;

import com.welderex.lib.welderex_lib_ocr_recognition.databinding.ActivityTranslationHomeBinding;
import com.welderex.lib.ocr.VoiceTranslationActivity;

import kotlin.reflect.KProperty;

public final class ViewActionRunnable implements Runnable {
    public final int type;
    public final Object target;

    /**
     * The arguments come in the order target, then type, which is the reverse of
     * ViewDispatchRunnable's constructor.
     */
    public ViewActionRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Carousel.a((Carousel) this.target);
                return;
            case 1:
                MultiInstanceInvalidationClient.a((MultiInstanceInvalidationClient) this.target);
                return;
            default:
                VoiceTranslationActivity voiceTranslationActivity = (VoiceTranslationActivity) this.target;
                KProperty<Object>[] kPropertyArr = VoiceTranslationActivity.delegatedProperties;
                Checks.notNull(voiceTranslationActivity, "");
                ActivityTranslationHomeBinding binding = voiceTranslationActivity.getBinding();
                // Scroll to the last chat entry.
                int lastPosition = ((TranslationChatAdapter) voiceTranslationActivity.chatAdapter.getValue()).getItemCount() - 1;
                // With an empty chat adapter, lastPosition is -1, and that value is passed to
                // scrollToPosition unchanged.
                binding.chatRecyclerView.scrollToPosition(lastPosition);
                return;
        }
    }
}
