package welderex.hub;

import androidx.recyclerview.widget.RecyclerView;

import com.welderex.lib.ocr.VoiceTranslationActivity;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.ActivityTranslationHomeBinding;

/** Run after a translation message arrives: scrolls the chat list to its last entry once it has laid out. */
public final class VoiceChatScrollRunnable implements Runnable {
    public final VoiceTranslationActivity source;

    public VoiceChatScrollRunnable(VoiceTranslationActivity source) {
        this.source = source;
    }

    @Override // java.lang.Runnable
    public final void run() {
                VoiceTranslationActivity voiceTranslationActivity = this.source;
                final ActivityTranslationHomeBinding binding = voiceTranslationActivity.getMDataBinding();
                binding.chatList.post(new Runnable() {
                    @Override
                    public void run() {
                        // Scroll to the last chat entry (the chat adapter sits on chatList).
                        RecyclerView.Adapter<?> adapter = binding.chatList.getAdapter();
                        if (adapter == null) {
                            return;
                        }
                        int lastPosition = adapter.getItemCount() - 1;
                        binding.chatList.scrollToPosition(lastPosition);
                    }
                });
    }
}
