package welderex.hub;

/** A service reached through a binder, as BinderWrapper is (its implementors give the member). */
public interface BinderService {

    android.os.IBinder asBinder();
}
