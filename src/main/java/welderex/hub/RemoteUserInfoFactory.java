/*
 * Builds a platform MediaSessionManager.RemoteUserInfo from a package name, process id and user
 * id, passing them straight to its constructor without checks.
 */
package welderex.hub;

import android.media.session.MediaSessionManager;

public final class RemoteUserInfoFactory {

    public static android.media.session.MediaSessionManager.RemoteUserInfo create(java.lang.String packageName, int pid, int uid) {


        return new android.media.session.MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
