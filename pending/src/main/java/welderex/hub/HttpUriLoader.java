/*
 * Loads Uri models whose scheme is http or https. Each Uri is turned into a UrlModel from its
 * string form, and the request goes to a UrlModel loader with size and options unchanged. The
 * nested Factory gets that loader from the registry for InputStream data.
 */
package welderex.hub;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriLoader<Data> implements DataLoader {
    public static final Set<String> ALLOWED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));
    public final DataLoader<UrlModel, Data> delegate;

    public HttpUriLoader(DataLoader<UrlModel, Data> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean canHandle(@NonNull Object model) {
        Uri uri = (Uri) model;
        // The set lookup is exact and case-sensitive, so a null scheme or any other spelling is
        // refused.
        return ALLOWED_SCHEMES.contains(uri.getScheme());
    }

    @Override
    public final DataLoader.LoadHandle buildLoadData(@NonNull Object model, int width, int height, @NonNull DecodeOptions options) {
        Uri uri = (Uri) model;
        return this.delegate.buildLoadData(new UrlModel(uri.toString()), width, height, options);
    }

    public static final class Factory implements DataLoaderFactory<Uri, InputStream> {
        /**
         * The factory holds nothing, so teardown has nothing to release.
         */
        @Override
        public final void teardown() {
        }

        @Override
        @NonNull
        public final DataLoader<Uri, InputStream> build(LoaderRegistry registry) {
            return new HttpUriLoader<>(registry.build(UrlModel.class, InputStream.class));
        }
    }
}
