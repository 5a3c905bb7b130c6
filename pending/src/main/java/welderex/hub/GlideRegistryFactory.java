/*
 * Builds and fills one image-loading component registry from a Glide instance and the application
 * context, then returns it. Header parsers are registered first, then shared decoders are built
 * from the pools, resources and context. Decoders, encoders, rewinders, model loaders and
 * transcoders follow in a fixed sequence, several only on certain API levels or when not under
 * Robolectric. Single decoder instances, such as the bitmap decoders and the GIF buffer decoder,
 * are reused under several source and result types. Each module in the list then swaps the URL
 * loader, and the optional GlideModuleBase gets the finished registry last.
 */
package welderex.hub;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 创建并填充 Glide 的组件注册表（解码器、编码器、加载器、转码器）。
 */
public abstract class GlideRegistryFactory {

    public GlideRegistryFactory() {
    }

    public static ComponentRegistry buildRegistry(Glide glide, List list, GlideModuleBase glideModuleBase) {

        BitmapHolder bitmapPool = glide.b;
        ArrayBufferPool arrayPool = glide.e;
        ImageContext glideContext = glide.d;
        Context context = glideContext.getApplicationContext();
        ExperimentFlags glideExperiments = glideContext.experiments;
        ComponentRegistry registry = new ComponentRegistry();

        // 默认的图片头解析器
        DefaultHeaderParser defaultHeaderParser = new DefaultHeaderParser();
        HeaderParserList headerParsers = registry.headerParsers;
        // The default parser is added straight to the parser list while holding that list's lock,
        // so it comes before the EXIF parser added on API 27 and later.
        synchronized (headerParsers) {
            headerParsers.parsers.add(defaultHeaderParser);
        }
        if (Build.VERSION.SDK_INT >= 27) {
            registry.registerHeaderParser(new ExifHeaderParser());
        }

        Resources resources = context.getResources();
        // Read only after both parsers are registered, so the GIF and animation decoders built
        // from this list see every parser.
        ArrayList glideParseInfoList = registry.getHeaderParsers();

        GifBufferDecoder byteBufferGifDecoder = new GifBufferDecoder(context, glideParseInfoList, bitmapPool, arrayPool);
        RetrieverInitializer parcelInitializer = new RetrieverInitializer(17);

        com.bumptech.glide.load.resource.bitmap.VideoDecoder parcelDecoder = new com.bumptech.glide.load.resource.bitmap.VideoDecoder(bitmapPool, parcelInitializer);


        // One downsampler, built with the display metrics and both pools, backs the ByteBuffer,
        // InputStream and ParcelFileDescriptor bitmap decoders below.
        BitmapDownsampler downsampler = new BitmapDownsampler(registry.getHeaderParsers(), resources.getDisplayMetrics(), bitmapPool, arrayPool);

        DataDecoder bufferDecoder;
        DataDecoder streamDecoder;
        // On API 28 and later with the ImageDecoderExperiment flag present, both buffer and stream
        // paths use PlatformBitmapDecoder; otherwise both go through the downsampler. The
        // BitmapDrawable decoders further down wrap whichever pair is chosen here.
        if (Build.VERSION.SDK_INT >= 28 && glideExperiments.flags.containsKey(ImageDecoderExperiment.class)) {
            streamDecoder = new PlatformBitmapDecoder(1);
            bufferDecoder = new PlatformBitmapDecoder(0);
        } else {
            bufferDecoder = new DownsamplerDecoder(downsampler, 0);
            streamDecoder = new WrappingDecoder(2, downsampler, arrayPool);
        }
        if (Build.VERSION.SDK_INT >= 28) {
            Class<Drawable> drawableClass = Drawable.class;
            // Animated images decode to Drawable only on API 28 and later; the trailing argument
            // is 1 for the InputStream registration and 0 for the ByteBuffer one, matching the
            // PlatformBitmapDecoder pair above.
            registry.appendDecoder("Animation", InputStream.class, drawableClass, new AnimatedImageDecoder(new ChipsLayoutBuilder(2, glideParseInfoList, arrayPool), 1));
            registry.appendDecoder("Animation", ByteBuffer.class, drawableClass, new AnimatedImageDecoder(new ChipsLayoutBuilder(2, glideParseInfoList, arrayPool), 0));
        }
        UriDrawableDecoder uriDrawableDecoder = new UriDrawableDecoder(context);
        BitmapResourceEncoder bitmapBytesTranscoder = new BitmapResourceEncoder(arrayPool);
        // Bitmap-to-bytes transcoding compresses as JPEG at quality 100; the same transcoder
        // instance is also handed to the Drawable-to-bytes transcoder below.
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        BitmapBytesTranscoder bitmapTranscoder = new BitmapBytesTranscoder();
        bitmapTranscoder.format = compressFormat;
        bitmapTranscoder.quality = 100;
        QrCodeWriter qrCodeWriter = new QrCodeWriter();
        ContentResolver contentResolver = context.getContentResolver();
        registry.appendEncoder(ByteBuffer.class, new AppContext(5));
        registry.appendEncoder(InputStream.class, new RobotChatHolder(arrayPool));
        registry.appendDecoder("Bitmap", ByteBuffer.class, Bitmap.class, bufferDecoder);
        registry.appendDecoder("Bitmap", InputStream.class, Bitmap.class, streamDecoder);
        // When Build.FINGERPRINT equals "robolectric", as under Robolectric tests, the downsampler
        // decoder for ParcelFileDescriptor is skipped, leaving the video-frame decoder registered
        // next as this method's only Bitmap decoder for that type.
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            registry.appendDecoder("Bitmap", ParcelFileDescriptor.class, Bitmap.class, new DownsamplerDecoder(downsampler, 1));
        }
        registry.appendDecoder("Bitmap", ParcelFileDescriptor.class, Bitmap.class, parcelDecoder);

        registry.appendDecoder("Bitmap", AssetFileDescriptor.class, Bitmap.class, new com.bumptech.glide.load.resource.bitmap.VideoDecoder(bitmapPool, new QrCodeWriter()));
        Class bitmapFrom = Bitmap.class;
        Class bitmapTo = Bitmap.class;
        LoaderFactory unitFactory = LoaderFactory.UNIT;
        // The shared UNIT factory maps Bitmap to itself here and is reused for BitmapSource, File,
        // Uri and Drawable to themselves.
        registry.appendModelLoader(bitmapFrom, bitmapTo, unitFactory);
        registry.appendDecoder("Bitmap", Bitmap.class, Bitmap.class, new UnitDecoder(1));
        registry.appendResourceEncoder(Bitmap.class, bitmapBytesTranscoder);
        // Each BitmapDrawable decoder wraps, with Resources, the very Bitmap decoder instance
        // registered for the same source type.
        registry.appendDecoder("BitmapDrawable", ByteBuffer.class, BitmapDrawable.class, new WrappingDecoder(resources, bufferDecoder));
        registry.appendDecoder("BitmapDrawable", InputStream.class, BitmapDrawable.class, new WrappingDecoder(resources, streamDecoder));
        registry.appendDecoder("BitmapDrawable", ParcelFileDescriptor.class, BitmapDrawable.class, new WrappingDecoder(resources, parcelDecoder));

        registry.appendResourceEncoder(BitmapDrawable.class, new ChipsLayoutBuilder(4, bitmapPool, bitmapBytesTranscoder));
        registry.appendDecoder("Animation", InputStream.class, AnimatedGif.class, new GifStreamDecoder(glideParseInfoList, byteBufferGifDecoder, arrayPool));
        registry.appendDecoder("Animation", ByteBuffer.class, AnimatedGif.class, byteBufferGifDecoder);
        registry.appendResourceEncoder(AnimatedGif.class, new MediaHelper(10));
        registry.appendModelLoader(BitmapSource.class, BitmapSource.class, unitFactory);
        // BitmapImageDecoder in its pool-taking mode serves BitmapSource, paired with the
        // BitmapSource-to-itself loader just above.
        registry.appendDecoder("Bitmap", BitmapSource.class, Bitmap.class, new BitmapImageDecoder(bitmapPool));
        registry.appendDecoder("legacy_append", Uri.class, Drawable.class, uriDrawableDecoder);

        registry.appendDecoder("legacy_append", Uri.class, Bitmap.class, new WrappingDecoder(1, uriDrawableDecoder, bitmapPool));
        registry.registerRewinder(new RewinderFactory(0));
        // File models get loaders to ByteBuffer, InputStream, ParcelFileDescriptor and File
        // itself.
        registry.appendModelLoader(File.class, ByteBuffer.class, new LoaderFactory(3));

        registry.appendModelLoader(File.class, InputStream.class, new FileLoaderFactory(new ModuleCompat()));

        registry.appendDecoder("legacy_append", File.class, File.class, new UnitDecoder(0));
        registry.appendModelLoader(File.class, ParcelFileDescriptor.class, new FileLoaderFactory(new FileOpenerFactory(10)));

        registry.appendModelLoader(File.class, File.class, unitFactory);
        registry.registerRewinder(new BufferedStreamRewinderFactory(arrayPool));
        // The same fingerprint check applies: RewinderFactory(2) is registered only when the
        // fingerprint is not "robolectric".
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            registry.registerRewinder(new RewinderFactory(2));
        }
        Class uriClass = Uri.class;
        ContextLoaderFactory intStreamFactory = new ContextLoaderFactory(context, 2);
        ContextLoaderFactory intAssetFactory = new ContextLoaderFactory(context, 0);
        ContextLoaderFactory intDrawableFactory = new ContextLoaderFactory(context, 1);
        Class intClass = Integer.TYPE;
        // Each context and resource loader is registered for both the primitive int type and
        // Integer, so a model matches whether it is typed as int or as Integer.
        registry.appendModelLoader(intClass, InputStream.class, intStreamFactory);
        registry.appendModelLoader(Integer.class, InputStream.class, intStreamFactory);
        registry.appendModelLoader(intClass, AssetFileDescriptor.class, intAssetFactory);
        registry.appendModelLoader(Integer.class, AssetFileDescriptor.class, intAssetFactory);
        registry.appendModelLoader(intClass, Drawable.class, intDrawableFactory);
        registry.appendModelLoader(Integer.class, Drawable.class, intDrawableFactory);
        registry.appendModelLoader(uriClass, InputStream.class, new ContextLoaderFactory(context, 7));
        registry.appendModelLoader(uriClass, AssetFileDescriptor.class, new ContextLoaderFactory(context, 6));
        ResourceLoaderFactory resourceUriFactory = new ResourceLoaderFactory(resources, 2);
        ResourceLoaderFactory resourceAssetFactory = new ResourceLoaderFactory(resources, 0);
        ResourceLoaderFactory resourceStreamFactory = new ResourceLoaderFactory(resources, 1);
        registry.appendModelLoader(Integer.class, uriClass, resourceUriFactory);
        registry.appendModelLoader(intClass, uriClass, resourceUriFactory);
        registry.appendModelLoader(Integer.class, AssetFileDescriptor.class, resourceAssetFactory);
        registry.appendModelLoader(intClass, AssetFileDescriptor.class, resourceAssetFactory);
        registry.appendModelLoader(Integer.class, InputStream.class, resourceStreamFactory);
        registry.appendModelLoader(intClass, InputStream.class, resourceStreamFactory);
        // String models get two InputStream loaders plus ParcelFileDescriptor and
        // AssetFileDescriptor ones; Uri models also get InputStream loaders from several different
        // factories.
        registry.appendModelLoader(String.class, InputStream.class, new UrlLoaderFactory(1));
        registry.appendModelLoader(uriClass, InputStream.class, new UrlLoaderFactory(1));
        registry.appendModelLoader(String.class, InputStream.class, new LoaderFactory(6));

        registry.appendModelLoader(String.class, ParcelFileDescriptor.class, new LoaderFactory(5));

        registry.appendModelLoader(String.class, AssetFileDescriptor.class, new LoaderFactory(4));
        Class streamAssetUri = Uri.class;
        AssetManager assets = context.getAssets();
        registry.appendModelLoader(streamAssetUri, InputStream.class, new AssetLoaderFactory(assets, 1));
        Class fdAssetUri = Uri.class;
        AssetManager assets2 = context.getAssets();
        registry.appendModelLoader(fdAssetUri, AssetFileDescriptor.class, new AssetLoaderFactory(assets2, 0));

        registry.appendModelLoader(uriClass, InputStream.class, new ContextLoaderFactory(context, 4));
        registry.appendModelLoader(uriClass, InputStream.class, new ContextLoaderFactory(context, 5));
        // MediaStore loaders for streams and file descriptors exist only on API 29 and later.
        if (Build.VERSION.SDK_INT >= 29) {
            Class mediaStreamUri = Uri.class;
            registry.appendModelLoader(mediaStreamUri, InputStream.class, new MediaStoreLoaderFactory(context, InputStream.class));
            Class mediaFdUri = Uri.class;
            registry.appendModelLoader(mediaFdUri, ParcelFileDescriptor.class, new MediaStoreLoaderFactory(context, ParcelFileDescriptor.class));
        }
        Class contentStreamUri = Uri.class;
        ContentLoaderFactory contentStreamFactory = new ContentLoaderFactory(contentResolver, 2);
        Class contentFdUri = Uri.class;
        ContentLoaderFactory contentFdFactory = new ContentLoaderFactory(contentResolver, 1);
        Class contentAssetUri = Uri.class;
        ContentLoaderFactory contentAssetFactory = new ContentLoaderFactory(contentResolver, 0);
        Class httpUri = Uri.class;
        registry.appendModelLoader(contentStreamUri, InputStream.class, contentStreamFactory);
        registry.appendModelLoader(contentFdUri, ParcelFileDescriptor.class, contentFdFactory);
        registry.appendModelLoader(contentAssetUri, AssetFileDescriptor.class, contentAssetFactory);
        registry.appendModelLoader(httpUri, InputStream.class, new LoaderFactory(8));
        Class urlClass = URL.class;
        registry.appendModelLoader(urlClass, InputStream.class, new LoaderFactory(7));
        Class fileUri = Uri.class;
        registry.appendModelLoader(fileUri, File.class, new ContextLoaderFactory(context, 3));
        Class imageUrlClass = ImageUrl.class;
        registry.appendModelLoader(imageUrlClass, InputStream.class, new UrlLoaderFactory(2));
        Class<byte[]> bytesClass = byte[].class;
        registry.appendModelLoader(bytesClass, ByteBuffer.class, new LoaderFactory(1));
        registry.appendModelLoader(bytesClass, InputStream.class, new LoaderFactory(2));
        registry.appendModelLoader(Uri.class, Uri.class, unitFactory);
        registry.appendModelLoader(Drawable.class, Drawable.class, unitFactory);
        registry.appendDecoder("legacy_append", Drawable.class, Drawable.class, new UnitDecoder(2));
        // Transcoders convert finished resources: Bitmap to BitmapDrawable, and Bitmap, Drawable
        // and AnimatedGif to byte arrays; the Drawable one combines the pool, the JPEG transcoder
        // and qrCodeWriter.
        registry.registerTranscoder(Bitmap.class, BitmapDrawable.class, new MultiRoleHelper(resources, 7));
        registry.registerTranscoder(Bitmap.class, bytesClass, bitmapTranscoder);
        registry.registerTranscoder(Drawable.class, bytesClass, new TaskDispatcher(bitmapPool, bitmapTranscoder, 11, qrCodeWriter));
        registry.registerTranscoder(AnimatedGif.class, bytesClass, qrCodeWriter);
        // On API 23 and later, ByteBuffer sources also get a video-frame Bitmap decoder and a
        // BitmapDrawable wrapper around that same decoder.
        if (Build.VERSION.SDK_INT >= 23) {
            Class videoBufferClass = ByteBuffer.class;
            Class videoBitmapClass = Bitmap.class;

            com.bumptech.glide.load.resource.bitmap.VideoDecoder bufferVideoDecoder = new com.bumptech.glide.load.resource.bitmap.VideoDecoder(bitmapPool, new MediaHelper(17));
            registry.appendDecoder("legacy_append", videoBufferClass, videoBitmapClass, bufferVideoDecoder);
            registry.appendDecoder("legacy_append", ByteBuffer.class, BitmapDrawable.class, new WrappingDecoder(resources, bufferVideoDecoder));
        }
        // Each list entry must be an OkHttpGlideModule or the cast throws ClassCastException;
        // every entry makes the registry replace its URL loader with a fresh UrlLoaderFactory(0).
        Iterator it = list.iterator();
        while (it.hasNext()) {
            OkHttpGlideModule module = (OkHttpGlideModule) it.next();
            try {
                module.getClass();

                registry.replaceUrlLoader(new UrlLoaderFactory(0));
            } catch (AbstractMethodError e) {
                throw new IllegalStateException("Attempting to register a Glide v3 module. If you see this, you or one of your dependencies may be including Glide v3 even though you're using Glide v4. You'll need to find and remove (or update) the offending dependency. The v3 module name is: ".concat(module.getClass().getName()), e);
            }
        }

        // The optional module runs after every default registration, so it receives the complete
        // registry before return; a null module is skipped.
        if (glideModuleBase != null) {
            glideModuleBase.registerComponents(context, glide, registry);
        }
        return registry;
    }

}
