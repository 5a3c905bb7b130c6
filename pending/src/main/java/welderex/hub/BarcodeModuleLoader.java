/*
 * Prepares loading of an optional barcode module. A static map pairs a module key with a
 * package-style name. Each loader records app and process names, the executor and detector
 * options, and creates two tasks at construction. One task wraps this loader in a
 * ValueLoaderCallable; the other calls the executor's fetchValue. moduleVersion is read through
 * DynamiteModule only when the key is known.
 */
package welderex.hub;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class BarcodeModuleLoader {
    /**
     * Shared, immutable lookup filled once in the static block and read by every constructor call.
     */
    public static final ModuleNameMap moduleNames;
    @Nullable
    public static ImmutableObjectArrayList cachedModule;
    public final HashMap moduleCache = new HashMap();
    public final String packageName;
    public final String processName;
    public final TaskExecutor2 moduleFactory;
    public final DetectorOptions options;
    public final String moduleKey;
    public final ModuleTask localTask;
    public final ModuleTask remoteTask;
    public final int moduleVersion;

    static {
        Object[] objArr = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        moduleNames = new ModuleNameMap(objArr);
    }

    public BarcodeModuleLoader(Context context, TaskExecutor2 taskExecutor2, DetectorOptionsImpl detectorOptionsImpl, String str) {
        new HashMap();
        this.packageName = context.getPackageName();
        this.processName = ProcessNameUtils.getProcessName(context);
        this.moduleFactory = taskExecutor2;
        this.options = detectorOptionsImpl;
        VisionInitializer.initialize();
        this.moduleKey = str;
        TaskHelper taskHelper = TaskHelper.getInstance();
        // The loader passes itself to ValueLoaderCallable before remoteTask and moduleVersion are
        // assigned.
        ValueLoaderCallable valueLoaderCallable = new ValueLoaderCallable(this);
        taskHelper.getClass();
        this.localTask = TaskHelper.createTask(valueLoaderCallable);
        TaskHelper taskHelper2 = TaskHelper.getInstance();
        Callable callable = taskExecutor2::fetchValue;
        taskHelper2.getClass();
        this.remoteTask = TaskHelper.createTask(callable);
        ModuleNameMap map = moduleNames;
        // Keys missing from moduleNames give -1, and DynamiteModule is not consulted at all.
        this.moduleVersion = map.containsKey(str) ? DynamiteModule.d(context, (String) map.get(str), false) : -1;
    }
}
