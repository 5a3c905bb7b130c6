/*
 * Model loader that accepts every File and turns it into data through a pluggable FileOpener.
 * buildLoadData pairs a cache key built from the file with a FileFetcher. The fetcher opens the
 * file only when loadData is called, keeps the opened value and closes it in cleanup. The nested
 * factories build loaders that share one opener, and the two subclasses fix the data type to a
 * file descriptor or an input stream.
 */
package welderex.hub;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class FileModelLoader2<Data> implements ModelLoader<File, Data> {

    public final FileOpener<Data> fetcherFactory;

    public static final class FileFetcher<Data> implements DataFetcher<Data> {

        /**
         * Null until loadData opens the file successfully; cleanup closes it only then.
         */
        public Data data;
        public final File file;
        public final FileOpener<Data> opener;

        public FileFetcher(File file, FileOpener<Data> opener) {
            this.file = file;
            this.opener = opener;
        }

        @Override
        @NonNull
        public final Class<Data> getDataClass() {
            return this.opener.getDataClass();
        }

        @Override
        public final void cleanup() {
            // Nothing is closed if loading failed or never ran, and a close error is swallowed so
            // cleanup never throws an IOException.
            FileModelLoader2.FileOpener<Data> opener = this.opener;
            Data obj = this.data;
            if (obj != null) {
                try {
                    opener.close(obj);
                } catch (IOException e) {
                    // Ignored.
                }
            }
        }

        @Override
        public final void cancel() {
        }

        /**
         * Opens synchronously on the calling thread; only FileNotFoundException is turned into
         * onLoadFailed, with a debug log when the FileLoader tag allows level 3, which is
         * Log.DEBUG.
         */
        @Override
        public final void loadData(@NonNull Priority priority,
                                   @NonNull DataFetcher.DataCallback<? super Data> callback) {
            try {
                FileModelLoader2.FileOpener<Data> opener = this.opener;
                File file = this.file;
                Data result = opener.open(file);
                // Stored before onDataReady so the value is already set for cleanup once the
                // callback has it.
                this.data = result;
                callback.onDataReady(result);
            } catch (FileNotFoundException e) {
                if (Log.isLoggable("FileLoader", 3)) {
                    Log.d("FileLoader", "Failed to open file", e);
                }
                callback.onLoadFailed(e);
            }
        }

        @Override
        @NonNull
        public final DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }

    public static class Factory<Data> implements ModelLoaderFactory<File, Data> {

        public final FileOpener<Data> opener;

        public Factory(FileOpener<Data> opener) {
            this.opener = opener;
        }

        @Override
        public final void teardown() {
        }

        @Override
        @NonNull
        public final ModelLoader<File, Data> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new FileModelLoader2<>(this.opener);
        }
    }

    public static final class FileDescriptorFactory
            extends FileModelLoader2.Factory<ParcelFileDescriptor> {
        public FileDescriptorFactory(FileOpener opener) {
            super(opener);
        }
    }

    public interface FileOpener<Data> {
        Class<Data> getDataClass();

        void close(Data data) throws IOException;

        Data open(File file) throws FileNotFoundException;
    }

    public static final class StreamFactory
            extends FileModelLoader2.Factory<InputStream> {
        public StreamFactory(FileOpener opener) {
            super(opener);
        }
    }

    public FileModelLoader2(FileOpener<Data> fileOpener) {
        this.fetcherFactory = fileOpener;
    }

    @Override
    public final boolean handles(@NonNull File file) {
        // Every file is accepted; whether it can be opened is only learned in loadData.
        return true;
    }

    @Override
    public final ModelLoader.LoadData<Data> buildLoadData(@NonNull File model, int width,
                                                          int height, @NonNull RenderOptions options) {
        // The key wraps the file itself, so width, height and options play no part in it.
        ObjectKey key = new ObjectKey(model);
        FileModelLoader2.FileFetcher<Data> fetcher =
                new FileModelLoader2.FileFetcher<>(model, this.fetcherFactory);
        return new ModelLoader.LoadData<>(key, fetcher);
    }
}
