/*
 * Creates a ViewTranslationRequest builder for an autofill id and virtual child id. This API is
 * available only from API 31.
 */
package welderex.hub;

import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

public final class TranslationRequestFactory {
    public static ViewTranslationRequest.Builder newBuilder(AutofillId autofillId, long j) {
        return new ViewTranslationRequest.Builder(autofillId, j);
    }
}
