/*
 * Handler callback that recycles the Glide Resource carried by a message whose what is 1 and
 * reports it as handled; any other message returns false and goes on to normal handling.
 */
package welderex.hub;

import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.load.engine.Resource;

public final class RecycleMessageCallback implements Handler.Callback {

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == 1) {
            ((Resource) message.obj).recycle();
            return true;
        }
        return false;
    }
}
