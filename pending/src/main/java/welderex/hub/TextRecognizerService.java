/*
 * A Binder interface whose two factory calls return a ServiceInterface for a wrapped object, one
 * of them also taking zbom options; both can throw RemoteException.
 */
package welderex.hub;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbom;

public interface TextRecognizerService extends IInterface {
    ServiceInterface newTextRecognizerWithOptions(ObjectWrapper wrapper, zbom options)
            throws RemoteException;

    ServiceInterface newTextRecognizer(ObjectWrapper wrapper) throws RemoteException;
}
