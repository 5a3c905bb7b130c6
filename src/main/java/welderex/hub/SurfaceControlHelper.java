package welderex.hub;

import android.view.SurfaceControl;

public final class SurfaceControlHelper {

    public static void setBufferSize(SurfaceControl.Builder builder, int i, int i2){
        builder.setBufferSize(i,i2);
    }
}
