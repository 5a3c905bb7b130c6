/*
 * Binder interface with one remote call that creates a recognizer handle from wrapped options and
 * a request.
 */
package welderex.hub;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_text_common.zzvh;

public interface TextRecognizerService2 extends IInterface {

  TextRecognizerHandle newRecognizer(ObjectWrapper optionConfig, zzvh request) throws RemoteException;
}
