package welderex.hub;

import com.google.android.gms.common.api.Status;

/**
 * ApiException2 subclass built from a Play services Status, passed straight to super.
 */
public final class StatusException extends ApiException2 {
   public StatusException(Status status) {
      super(status);
   }
}
