/*
 * Runs one of four fixed actions on target, chosen by kind at construction. Kinds 0 and 1 pass
 * target to static methods a and d. Kind 2 scrolls an exam binding, and any other kind sends an
 * audio completion event. target must be the type its kind casts to, or run throws
 * ClassCastException.
 */
package welderex.hub;

import androidx.compose.ui.viewinterop.AndroidViewHolder;
import androidx.room.QueryInterceptorStatement;

import cn.telleto.android.digitize.databinding.FragmentExamSelectionsBinding;

import java.util.HashMap;

public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;
    public RunnableDispatcher(Object obj, int kind){
        this.kind = kind;
        this.target = obj;
    }
    @Override
    public final void run(){

        switch (kind) {
            case 0: {
                AndroidViewHolder.a((Function0) this.target);
                break;
            }
            case 1: {
                QueryInterceptorStatement.d((QueryInterceptorStatement)this.target);
                break;
            }
            case 2: {
                FragmentExamSelectionsBinding binding = (FragmentExamSelectionsBinding)target;
                // Scrolls vertically so the option list's top offset is reached, with x kept at 0.
                binding.svExamScroller.smoothScrollTo(0, binding.rvExamSelectionOption.getTop());
                break;
            }
            // Every kind other than 0, 1 or 2 lands here, for example 3 or -1. The event carries
            // an empty map.
            default: {
                AudioPlayerController playerController = (AudioPlayerController)target;
                playerController.audioFactory.send("audio.onComplete", new HashMap<>());
            }
        }
    }
}
