/*
 * Factory contract that builds an ImageRequestManager from a Glide-package request object, two
 * listeners and a Context.
 */
package welderex.hub;

import android.content.Context;

import com.bumptech.glide.a_2;

public interface ImageRequestFactory {
    ImageRequestManager createRequest(a_2 glideRequests, EntryListener targetListener, ManagerTreeNode requestListener, Context context);
}
