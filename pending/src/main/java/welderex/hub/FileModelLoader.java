/*
 * Accepts every model and builds a FileFetcher from it by casting to File, ignoring the sizes and
 * options; a non-File model fails that cast.
 */
package welderex.hub;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

public final class FileModelLoader implements ModelLoader {
    @Override
    public final ModelLoaderLoadData buildLoadData(@NonNull Object obj, int i, int i2, @NonNull DecodeOptions decodeOptions) throws IOException {
        return new FileFetcher((File) obj);
    }

    @Override
    public final boolean handles(@NonNull Object obj, @NonNull DecodeOptions decodeOptions) throws IOException {
        return true;
    }
}
