/*
 * Wraps one Context for two callbacks: as a Function it takes a CameraX instance and passes it
 * with the context to ProcessCameraProvider, and as a SQLite open-helper factory it passes the
 * context and configuration to the WorkDatabase companion to build the helper.
 */
package welderex.hub;

import android.content.Context;

import androidx.arch.core.util.Function;
import androidx.camera.core.CameraX;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.WorkDatabase;

public final class ContextCameraFactory implements Function, SupportSQLiteOpenHelper.Factory {

    public final Context context;

    public ContextCameraFactory(Context context) {
        this.context = context;
    }

    @Override
    public Object apply(Object obj) {
        return ProcessCameraProvider.d(this.context, (CameraX) obj);
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return ((WorkDatabase.Companion) null).a(this.context, configuration);
    }
}
