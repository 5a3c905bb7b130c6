package welderex.hub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.EncodeStrategy;
import com.google.android.gms.internal.mlkit_vision_common.d3;
import com.google.android.gms.internal.mlkit_vision_common.e3;
import com.google.android.gms.internal.mlkit_vision_common.f3;
import com.google.android.gms.internal.mlkit_vision_text_common.zzf;
import com.google.android.gms.internal.mlkit_vision_text_common.zzl;
import com.welderex.lib.lesson.repo.media.ImageZoomShowActivity;

import java.io.File;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.nio.ByteBuffer;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class MediaHelper implements Transformer, ResourceEncoder, EncoderRegistry, FooterAdapter, Decoder, Fetcher, PoolProvider, ImageRequestFactory, Sink, AppLabelProvider, ComponentRuntime, ViewHolderListener, Lifecycle {
    public static MediaHelper sharedInstance;
    public static final MediaHelper BACKEND_READER = new MediaHelper(1);
    public static final MediaHelper BYTES_PASSTHROUGH = new MediaHelper(2);
    public final int variant;

    public MediaHelper(int variant) {
        this.variant = variant;
    }

    public static void openImageZoom(Activity activity, String urlJson, ImageView view,
                                     boolean enableLongPressSave, String saveName) {
        Intent intent = new Intent(activity, ImageZoomShowActivity.class);
        intent.putExtra("app_extra_images", urlJson);
        intent.putExtra("app_extra_enable_long_press_save", enableLongPressSave);
        intent.putExtra("app_extra_save_name", saveName);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Packs the first three buffered values into two codeword characters.
     */
    public static void writeEncodedPair(EventData context, StringBuilder sb) {
        int value = (sb.charAt(0) * 1600) + (sb.charAt(1) * '(') + sb.charAt(2) + 1;
        char[] chars = {(char) (value / 256), (char) (value % 256)};
        context.codewords.append(new String(chars));
        sb.delete(0, 3);
    }

    @Override
    public ImageRequestManager createRequest(Glide glide, EntryListener entryListener, RequestTreeNode treeNode, Context context) {
        return new ImageRequestManager(glide, entryListener, treeNode, context);
    }

    @Override
    public Object apply(Object obj) {
        switch (variant) {
            case 1: {
                Cursor cursor = (Cursor) obj;
                PayloadEncoding encoding = LocalEventStore.encoding;
                ArrayList arrayList = new ArrayList();
                while (cursor.moveToNext()) {
                    BackendBuilder backendBuilder = BackendInfo.builder();
                    String string = cursor.getString(1);
                    if (string == null) {
                        throw new NullPointerException("Null backendName");
                    }
                    backendBuilder.backendName = string;
                    backendBuilder.priority = PriorityCodes.fromValue(cursor.getInt(2));
                    String extras = cursor.getString(3);
                    backendBuilder.extras = extras == null ? null : Base64.decode(extras, 0);
                    arrayList.add(backendBuilder.build());
                }
                return arrayList;
            }
            default:
                return (byte[]) obj;
        }
    }

    public void registerEncoders(EncoderConfig encoderConfig) {
        encoderConfig.registerEncoder(VisionLogEvent1.class, com.google.android.gms.internal.mlkit_vision_common.w1.a);
        encoderConfig.registerEncoder(VisionLogEvent2.class, com.google.android.gms.internal.mlkit_vision_common.c4.a);
        encoderConfig.registerEncoder(VisionLogEvent3.class, com.google.android.gms.internal.mlkit_vision_common.x1.a);
        encoderConfig.registerEncoder(VisionLogEvent4.class, com.google.android.gms.internal.mlkit_vision_common.z1.a);
        encoderConfig.registerEncoder(VisionLogEvent5.class, com.google.android.gms.internal.mlkit_vision_common.y1.a);
        encoderConfig.registerEncoder(VisionLogEvent6.class, com.google.android.gms.internal.mlkit_vision_common.a2.a);
        encoderConfig.registerEncoder(VisionLogEvent7.class, com.google.android.gms.internal.mlkit_vision_common.z0.a);
        encoderConfig.registerEncoder(VisionLogEvent8.class, com.google.android.gms.internal.mlkit_vision_common.y0.a);
        encoderConfig.registerEncoder(VisionLogEvent9.class, com.google.android.gms.internal.mlkit_vision_common.p1.a);
        encoderConfig.registerEncoder(VisionLogEvent10.class, com.google.android.gms.internal.mlkit_vision_common.u3.a);
        encoderConfig.registerEncoder(VisionLogEvent11.class, com.google.android.gms.internal.mlkit_vision_common.x0.a);
        encoderConfig.registerEncoder(VisionLogEvent12.class, com.google.android.gms.internal.mlkit_vision_common.w0.a);
        encoderConfig.registerEncoder(VisionLogEvent13.class, com.google.android.gms.internal.mlkit_vision_common.l2.a);
        encoderConfig.registerEncoder(VisionLogEvent14.class, com.google.android.gms.internal.mlkit_vision_common.j1.a);
        encoderConfig.registerEncoder(VisionLogEvent15.class, com.google.android.gms.internal.mlkit_vision_common.m1.a);
        encoderConfig.registerEncoder(VisionLogEvent16.class, com.google.android.gms.internal.mlkit_vision_common.i1.a);
        encoderConfig.registerEncoder(VisionLogEvent17.class, com.google.android.gms.internal.mlkit_vision_common.m2.a);
        encoderConfig.registerEncoder(VisionLogEvent18.class, com.google.android.gms.internal.mlkit_vision_common.r3.a);
        encoderConfig.registerEncoder(VisionLogEvent19.class, com.google.android.gms.internal.mlkit_vision_common.s3.a);
        encoderConfig.registerEncoder(VisionLogEvent20.class, com.google.android.gms.internal.mlkit_vision_common.q3.a);
        encoderConfig.registerEncoder(VisionLogEvent21.class, com.google.android.gms.internal.mlkit_vision_common.g2.a);
        encoderConfig.registerEncoder(VisionLogEvent22.class, com.google.android.gms.internal.mlkit_vision_common.g0.a);
        encoderConfig.registerEncoder(VisionLogEvent23.class, com.google.android.gms.internal.mlkit_vision_common.h2.a);
        encoderConfig.registerEncoder(VisionLogEvent24.class, com.google.android.gms.internal.mlkit_vision_common.u2.a);
        encoderConfig.registerEncoder(VisionLogEvent25.class, com.google.android.gms.internal.mlkit_vision_common.x2.a);
        encoderConfig.registerEncoder(VisionLogEvent26.class, com.google.android.gms.internal.mlkit_vision_common.w2.a);
        encoderConfig.registerEncoder(VisionLogEvent27.class, com.google.android.gms.internal.mlkit_vision_common.v2.a);
        encoderConfig.registerEncoder(VisionLogEvent28.class, com.google.android.gms.internal.mlkit_vision_common.g3.a);
        encoderConfig.registerEncoder(VisionLogEvent29.class, com.google.android.gms.internal.mlkit_vision_common.h3.a);
        encoderConfig.registerEncoder(VisionLogEvent30.class, com.google.android.gms.internal.mlkit_vision_common.j3.a);
        encoderConfig.registerEncoder(VisionLogEvent31.class, com.google.android.gms.internal.mlkit_vision_common.i3.a);
        encoderConfig.registerEncoder(VisionLogEvent32.class, com.google.android.gms.internal.mlkit_vision_common.f2.a);
        encoderConfig.registerEncoder(VisionLogEvent33.class, com.google.android.gms.internal.mlkit_vision_common.k3.a);
        encoderConfig.registerEncoder(VisionLogEvent34.class, com.google.android.gms.internal.mlkit_vision_common.l3.a);
        encoderConfig.registerEncoder(VisionLogEvent35.class, com.google.android.gms.internal.mlkit_vision_common.m3.a);
        encoderConfig.registerEncoder(VisionLogEvent36.class, com.google.android.gms.internal.mlkit_vision_common.n3.a);
        encoderConfig.registerEncoder(VisionLogEvent37.class, com.google.android.gms.internal.mlkit_vision_common.o3.a);
        encoderConfig.registerEncoder(VisionLogEvent38.class, com.google.android.gms.internal.mlkit_vision_common.p3.a);
        encoderConfig.registerEncoder(VisionLogEvent39.class, com.google.android.gms.internal.mlkit_vision_common.c3.a);
        encoderConfig.registerEncoder(VisionLogEvent40.class, com.google.android.gms.internal.mlkit_vision_common.u1.a);
        encoderConfig.registerEncoder(VisionLogEvent41.class, e3.a);
        encoderConfig.registerEncoder(VisionLogEvent42.class, d3.a);
        encoderConfig.registerEncoder(VisionLogEvent43.class, f3.a);
        encoderConfig.registerEncoder(VisionLogEvent44.class, com.google.android.gms.internal.mlkit_vision_common.t3.a);
        encoderConfig.registerEncoder(VisionLogEvent45.class, com.google.android.gms.internal.mlkit_vision_common.i4.a);
        encoderConfig.registerEncoder(EncodationHelper.class, com.google.android.gms.internal.mlkit_vision_common.l0.a);
        encoderConfig.registerEncoder(VisionLogEvent46.class, com.google.android.gms.internal.mlkit_vision_common.j0.a);
        encoderConfig.registerEncoder(VisionLogEvent47.class, com.google.android.gms.internal.mlkit_vision_common.i0.a);
        encoderConfig.registerEncoder(VisionLogEvent48.class, com.google.android.gms.internal.mlkit_vision_common.k0.a);
        encoderConfig.registerEncoder(VisionLogEvent49.class, com.google.android.gms.internal.mlkit_vision_common.n0.a);
        encoderConfig.registerEncoder(VisionLogEvent50.class, com.google.android.gms.internal.mlkit_vision_common.m0.a);
        encoderConfig.registerEncoder(VisionLogEvent51.class, com.google.android.gms.internal.mlkit_vision_common.o0.a);
        encoderConfig.registerEncoder(VisionLogEvent52.class, com.google.android.gms.internal.mlkit_vision_common.p0.a);
        encoderConfig.registerEncoder(VisionLogEvent53.class, com.google.android.gms.internal.mlkit_vision_common.q0.a);
        encoderConfig.registerEncoder(VisionLogEvent54.class, com.google.android.gms.internal.mlkit_vision_common.r0.a);
        encoderConfig.registerEncoder(VisionLogEvent55.class, com.google.android.gms.internal.mlkit_vision_common.s0.a);
        encoderConfig.registerEncoder(VisionLogEvent56.class, com.google.android.gms.internal.mlkit_vision_common.c0.a);
        encoderConfig.registerEncoder(VisionLogEvent57.class, com.google.android.gms.internal.mlkit_vision_common.e0.a);
        encoderConfig.registerEncoder(VisionLogEvent58.class, com.google.android.gms.internal.mlkit_vision_common.d0.a);
        encoderConfig.registerEncoder(VisionLogEvent59.class, com.google.android.gms.internal.mlkit_vision_common.s1.a);
        encoderConfig.registerEncoder(VisionLogEvent60.class, com.google.android.gms.internal.mlkit_vision_common.a1.a);
        encoderConfig.registerEncoder(VisionLogEvent61.class, com.google.android.gms.internal.mlkit_vision_common.c.a);
        encoderConfig.registerEncoder(VisionLogEvent62.class, com.google.android.gms.internal.mlkit_vision_common.d.a);
        encoderConfig.registerEncoder(VisionLogEvent63.class, com.google.android.gms.internal.mlkit_vision_common.g1.a);
        encoderConfig.registerEncoder(VisionLogEvent64.class, com.google.android.gms.internal.mlkit_vision_common.e.a);
        encoderConfig.registerEncoder(VisionLogEvent65.class, com.google.android.gms.internal.mlkit_vision_common.f.a);
        encoderConfig.registerEncoder(VisionLogEvent66.class, com.google.android.gms.internal.mlkit_vision_common.k.a);
        encoderConfig.registerEncoder(VisionLogEvent67.class, com.google.android.gms.internal.mlkit_vision_common.l.a);
        encoderConfig.registerEncoder(VisionLogEvent68.class, com.google.android.gms.internal.mlkit_vision_common.g.a);
        encoderConfig.registerEncoder(VisionLogEvent69.class, com.google.android.gms.internal.mlkit_vision_common.h.a);
        encoderConfig.registerEncoder(VisionLogEvent70.class, com.google.android.gms.internal.mlkit_vision_common.q.a);
        encoderConfig.registerEncoder(kotlin.collections.c.class, com.google.android.gms.internal.mlkit_vision_common.r.a);
        encoderConfig.registerEncoder(VisionLogEvent71.class, com.google.android.gms.internal.mlkit_vision_common.u.a);
        encoderConfig.registerEncoder(VisionLogEvent72.class, com.google.android.gms.internal.mlkit_vision_common.v.a);
        encoderConfig.registerEncoder(VisionLogEvent73.class, com.google.android.gms.internal.mlkit_vision_common.a0.a);
        encoderConfig.registerEncoder(VisionLogEvent74.class, com.google.android.gms.internal.mlkit_vision_common.b0.a);
        encoderConfig.registerEncoder(VisionLogEvent75.class, com.google.android.gms.internal.mlkit_vision_common.w.a);
        encoderConfig.registerEncoder(VisionLogEvent76.class, com.google.android.gms.internal.mlkit_vision_common.x.a);
        encoderConfig.registerEncoder(VisionLogEvent77.class, com.google.android.gms.internal.mlkit_vision_common.y.a);
        encoderConfig.registerEncoder(VisionLogEvent78.class, com.google.android.gms.internal.mlkit_vision_common.z.a);
        encoderConfig.registerEncoder(VisionLogEvent79.class, com.google.android.gms.internal.mlkit_vision_common.x3.a);
        encoderConfig.registerEncoder(VisionLogEvent80.class, com.google.android.gms.internal.mlkit_vision_common.b1.a);
        encoderConfig.registerEncoder(VisionLogEvent81.class, com.google.android.gms.internal.mlkit_vision_common.e2.a);
        encoderConfig.registerEncoder(VisionLogEvent82.class, com.google.android.gms.internal.mlkit_vision_common.d2.a);
        encoderConfig.registerEncoder(VisionLogEvent83.class, com.google.android.gms.internal.mlkit_vision_common.k1.a);
        encoderConfig.registerEncoder(VisionLogEvent84.class, com.google.android.gms.internal.mlkit_vision_common.w3.a);
        encoderConfig.registerEncoder(VisionLogEvent85.class, com.google.android.gms.internal.mlkit_vision_common.v3.a);
        encoderConfig.registerEncoder(VisionLogEvent86.class, com.google.android.gms.internal.mlkit_vision_common.y3.a);
        encoderConfig.registerEncoder(VisionLogEvent87.class, com.google.android.gms.internal.mlkit_vision_common.q1.a);
        encoderConfig.registerEncoder(VisionLogEvent88.class, com.google.android.gms.internal.mlkit_vision_common.k4.a);
        encoderConfig.registerEncoder(VisionLogEvent89.class, com.google.android.gms.internal.mlkit_vision_common.l4.a);
        encoderConfig.registerEncoder(VisionLogEvent90.class, com.google.android.gms.internal.mlkit_vision_common.j4.a);
        encoderConfig.registerEncoder(VisionLogEvent91.class, com.google.android.gms.internal.mlkit_vision_common.z3.a);
        encoderConfig.registerEncoder(VisionLogEvent92.class, com.google.android.gms.internal.mlkit_vision_common.r1.a);
        encoderConfig.registerEncoder(kotlin.collections.e.class, com.google.android.gms.internal.mlkit_vision_common.v1.a);
        encoderConfig.registerEncoder(VisionLogEvent93.class, com.google.android.gms.internal.mlkit_vision_common.h0.a);
        encoderConfig.registerEncoder(VisionLogEvent94.class, com.google.android.gms.internal.mlkit_vision_common.n1.a);
        encoderConfig.registerEncoder(VisionLogEvent95.class, com.google.android.gms.internal.mlkit_vision_common.t1.a);
        encoderConfig.registerEncoder(VisionLogEvent96.class, com.google.android.gms.internal.mlkit_vision_common.h1.a);
        encoderConfig.registerEncoder(VisionLogEvent97.class, com.google.android.gms.internal.mlkit_vision_common.d1.a);
        encoderConfig.registerEncoder(VisionLogEvent98.class, com.google.android.gms.internal.mlkit_vision_common.e1.a);
        encoderConfig.registerEncoder(VisionLogEvent99.class, com.google.android.gms.internal.mlkit_vision_common.c1.a);
        encoderConfig.registerEncoder(VisionLogEvent100.class, com.google.android.gms.internal.mlkit_vision_common.f1.a);
        encoderConfig.registerEncoder(VisionLogEvent101.class, com.google.android.gms.internal.mlkit_vision_common.c2.a);
        encoderConfig.registerEncoder(VisionLogEvent102.class, com.google.android.gms.internal.mlkit_vision_common.b2.a);
        encoderConfig.registerEncoder(VisionLogEvent103.class, com.google.android.gms.internal.mlkit_vision_common.b.a);
        encoderConfig.registerEncoder(VisionLogEvent104.class, com.google.android.gms.internal.mlkit_vision_common.f4.a);
        encoderConfig.registerEncoder(VisionLogEvent105.class, com.google.android.gms.internal.mlkit_vision_common.h4.a);
        encoderConfig.registerEncoder(VisionLogEvent106.class, com.google.android.gms.internal.mlkit_vision_common.g4.a);
        encoderConfig.registerEncoder(VisionLogEvent107.class, com.google.android.gms.internal.mlkit_vision_common.f0.a);
        encoderConfig.registerEncoder(VisionLogEvent108.class, com.google.android.gms.internal.mlkit_vision_common.v0.a);
        encoderConfig.registerEncoder(VisionLogEvent109.class, com.google.android.gms.internal.mlkit_vision_common.u0.a);
        encoderConfig.registerEncoder(VisionLogEvent110.class, com.google.android.gms.internal.mlkit_vision_common.t0.a);
        encoderConfig.registerEncoder(VisionLogEvent111.class, com.google.android.gms.internal.mlkit_vision_common.i2.a);
        encoderConfig.registerEncoder(VisionLogEvent112.class, com.google.android.gms.internal.mlkit_vision_common.k2.a);
        encoderConfig.registerEncoder(VisionLogEvent113.class, com.google.android.gms.internal.mlkit_vision_common.j2.a);
        encoderConfig.registerEncoder(VisionLogEvent114.class, com.google.android.gms.internal.mlkit_vision_common.i.a);
        encoderConfig.registerEncoder(VisionLogEvent115.class, com.google.android.gms.internal.mlkit_vision_common.j.a);
        encoderConfig.registerEncoder(VisionLogEvent116.class, com.google.android.gms.internal.mlkit_vision_common.n2.a);
        encoderConfig.registerEncoder(VisionLogEvent117.class, com.google.android.gms.internal.mlkit_vision_common.q2.a);
        encoderConfig.registerEncoder(VisionLogEvent118.class, com.google.android.gms.internal.mlkit_vision_common.o2.a);
        encoderConfig.registerEncoder(VisionLogEvent119.class, com.google.android.gms.internal.mlkit_vision_common.p2.a);
        encoderConfig.registerEncoder(VisionLogEvent120.class, com.google.android.gms.internal.mlkit_vision_common.m.a);
        encoderConfig.registerEncoder(VisionLogEvent121.class, com.google.android.gms.internal.mlkit_vision_common.n.a);
        encoderConfig.registerEncoder(VisionLogEvent122.class, com.google.android.gms.internal.mlkit_vision_common.b4.a);
        encoderConfig.registerEncoder(VisionLogEvent123.class, com.google.android.gms.internal.mlkit_vision_common.a4.a);
        encoderConfig.registerEncoder(VisionLogEvent124.class, com.google.android.gms.internal.mlkit_vision_common.d4.a);
        encoderConfig.registerEncoder(VisionLogEvent125.class, com.google.android.gms.internal.mlkit_vision_common.e4.a);
        encoderConfig.registerEncoder(VisionLogEvent126.class, com.google.android.gms.internal.mlkit_vision_common.y2.a);
        encoderConfig.registerEncoder(VisionLogEvent127.class, com.google.android.gms.internal.mlkit_vision_common.b3.a);
        encoderConfig.registerEncoder(VisionLogEvent128.class, com.google.android.gms.internal.mlkit_vision_common.z2.a);
        encoderConfig.registerEncoder(VisionLogEvent129.class, com.google.android.gms.internal.mlkit_vision_common.a3.a);
        encoderConfig.registerEncoder(VisionLogEvent130.class, com.google.android.gms.internal.mlkit_vision_common.s.a);
        encoderConfig.registerEncoder(VisionLogEvent131.class, com.google.android.gms.internal.mlkit_vision_common.t.a);
        encoderConfig.registerEncoder(VisionLogEvent132.class, com.google.android.gms.internal.mlkit_vision_common.o1.a);
        encoderConfig.registerEncoder(VisionLogEvent133.class, com.google.android.gms.internal.mlkit_vision_common.l1.a);
        encoderConfig.registerEncoder(VisionLogEvent134.class, com.google.android.gms.internal.mlkit_vision_common.r2.a);
        encoderConfig.registerEncoder(VisionLogEvent135.class, com.google.android.gms.internal.mlkit_vision_common.t2.a);
        encoderConfig.registerEncoder(VisionLogEvent136.class, com.google.android.gms.internal.mlkit_vision_common.s2.a);
        encoderConfig.registerEncoder(VisionLogEvent137.class, com.google.android.gms.internal.mlkit_vision_common.o.a);
        encoderConfig.registerEncoder(VisionLogEvent138.class, com.google.android.gms.internal.mlkit_vision_common.p.a);
    }

    /**
     * Appends the encoded value(s) for a character and returns how many were appended.
     */
    public int encodeChar(char c, StringBuilder sb) {
        if (c == ' ') {
            sb.append((char) 3);
            return 1;
        }
        if (c >= '0' && c <= '9') {
            sb.append((char) (c - ','));
            return 1;
        }
        if (c >= 'A' && c <= 'Z') {
            sb.append((char) (c - '3'));
            return 1;
        }
        if (c >= 0 && c <= 31) {
            sb.append((char) 0);
            sb.append(c);
            return 2;
        }
        if (c >= '!' && c <= '/') {
            sb.append((char) 1);
            sb.append((char) (c - '!'));
            return 2;
        }
        if (c >= ':' && c <= '@') {
            sb.append((char) 1);
            sb.append((char) (c - '+'));
            return 2;
        }
        if (c >= '[' && c <= '_') {
            sb.append((char) 1);
            sb.append((char) (c - 'E'));
            return 2;
        }
        if (c >= '`' && c <= 127) {
            sb.append((char) 2);
            sb.append((char) (c - '`'));
            return 2;
        }
        if (c >= 128) {
            sb.append("\u0001\u001e");
            return encodeChar((char) (c - 128), sb) + 2;
        }
        throw new IllegalArgumentException("Illegal character: " + c);
    }

    @Override
    public Object toTextResult(Object obj) {
        zzl line = (zzl) obj;
        zzf boundingBox = line.c;
        String language = line.h;
        List cornerPoints = BoundingUtils.cornerPoints(boundingBox);
        String text = line.f;
        if (StringFormatter.isNullOrEmpty(text)) {
            text = "";
        }
        Rect rect = BoundingUtils.toRect(cornerPoints);
        if (StringFormatter.isNullOrEmpty(language)) {
            language = "und";
        }
        AbstractList elements = com.google.android.gms.internal.mlkit_vision_text_common.m.a(Arrays.asList(line.b),
                new MultiModeHelper(23));
        float confidence = line.g;
        float angle = line.c.f;
        return new TextResult(text, rect, cornerPoints, language, elements, confidence);
    }

    @Override
    public void onPrepare(WeeklyCourseComposables weeklyCourseComposables, LinkedList linkedList) {
    }

    @Override
    public Object createCleaner(DependencyContainer container) {
        switch (variant) {
            case 20: {
                SharedDependency dependency = (SharedDependency) container.get(SharedDependency.class);
                return new DependentComponent();
            }
            default: {
                ReferenceCleaner cleaner = new ReferenceCleaner();
                CleanupTask task = new CleanupTask(1);
                ReferenceQueue queue = cleaner.queue;
                Set references = cleaner.references;
                references.add(new CleanableReference(cleaner, queue, references, task));
                TaskRunnable runnable = new TaskRunnable(25, queue, false, references);
                Thread thread = new Thread(runnable, "MlKitCleaner");
                thread.setDaemon(true);
                thread.start();
                return cleaner;
            }
        }
    }

    @Override
    public PoolProvider createDecoderPool() {
        switch (variant) {
            case 6:
                return new SearchEnglishTabLogger(12);
            default:
                return new BookLock();
        }
    }

    @Override
    public EncodeStrategy getEncodeStrategy(EncodeOptions encodeOptions) {
        return EncodeStrategy.SOURCE;
    }

    @Override
    public boolean encodeGifToFile(Object obj, File file, EncodeOptions encodeOptions) {
        GifData gifData = (GifData) ((DataFetcher) obj).get();
        try {
            BufferFiles.write(gifData.state.frameLoader.gifDecoder.rawData.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }

    @Override
    public String fetchOaid(Context appContext) {
        if (appContext != null) {
            SearchEnglishTabLogger.getInstance(appContext);
            if (SearchEnglishTabLogger.supported) {
                SearchEnglishTabLogger.getInstance(appContext);
                if (SearchEnglishTabLogger.supported) {
                    String oaid = SearchEnglishTabLogger.oaid;
                    if (oaid != null) {
                        return oaid;
                    }
                    SearchEnglishTabLogger.queryId(0);
                    // Register once so that later OAID changes are picked up.
                    if (SearchEnglishTabLogger.oaidObserver == null) {
                        Context context = SearchEnglishTabLogger.appContext;
                        SearchEnglishTabLogger owner = SearchEnglishTabLogger.instance;
                        IdContentObserver observer = new IdContentObserver(null);
                        observer.owner = owner;
                        observer.idType = 0;
                        SearchEnglishTabLogger.oaidObserver = observer;
                        context.getContentResolver()
                                .registerContentObserver(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"),
                                true, SearchEnglishTabLogger.oaidObserver);
                    }
                    return SearchEnglishTabLogger.oaid;
                }
            }
        }
        return null;
    }

    @Override
    public void setExtractorSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
        mediaExtractor.setDataSource(new ByteBufferMediaDataSource((ByteBuffer) obj));
    }

    @Override
    public void onEvent(EventData context) {
        StringBuilder sb = new StringBuilder();
        while (context.hasMoreCharacters()) {
            char current = context.currentChar();
            context.position++;
            int lastCharSize = encodeChar(current, sb);
            int unwritten = (sb.length() / 3) << 1;
            int curCodewordCount = context.codewords.length() + unwritten;
            context.updateSymbolInfo(curCodewordCount);
            int available = context.symbolInfo.dataCapacity - curCodewordCount;
            if (!context.hasMoreCharacters()) {
                // Step back over characters that would not fit the remaining space.
                StringBuilder removed = new StringBuilder();
                if (sb.length() % 3 == 2 && (available < 2 || available > 2)) {
                    int length = sb.length();
                    sb.delete(length - lastCharSize, length);
                    context.position--;
                    lastCharSize = encodeChar(context.currentChar(), removed);
                    context.symbolInfo = null;
                }
                while (sb.length() % 3 == 1 && (lastCharSize <= 3 && available != 1 || lastCharSize > 3)) {
                    int length = sb.length();
                    sb.delete(length - lastCharSize, length);
                    context.position--;
                    lastCharSize = encodeChar(context.currentChar(), removed);
                    context.symbolInfo = null;
                }
                break;
            }
            if (sb.length() % 3 == 0 && EncodationHelper.lookAhead(context.message, context.position, getLimit()) != getLimit()) {
                context.newEncoding = 0;
                break;
            }
        }
        finishEncoding(context, sb);
    }

    @Override
    public boolean shouldSkipItem(WeeklyCourseComposables weeklyCourseComposables) {
        int end = weeklyCourseComposables.start + weeklyCourseComposables.size;
        ItemBounds bounds = weeklyCourseComposables.bounds;
        return end > bounds.getIndex() && weeklyCourseComposables.start > bounds.getLevel();
    }

    public int getLimit() {
        return 1;
    }

    @Override
    public PoolProvider createEncoderPool() {
        switch (variant) {
            case 6:
                return new IndexedPoolProvider(12);
            default:
                return new QrCodeWriter();
        }
    }

    @Override
    public void onQuery(String query) {
    }

    @Override
    public void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        mediaMetadataRetriever.setDataSource(new ByteBufferMediaDataSource((ByteBuffer) obj));
    }

    public void finishEncoding(EventData context, StringBuilder sb) {
        int unwritten = (sb.length() / 3) << 1;
        int rest = sb.length() % 3;
        int curCodewordCount = context.codewords.length() + unwritten;
        context.updateSymbolInfo(curCodewordCount);
        int available = context.symbolInfo.dataCapacity - curCodewordCount;
        if (rest == 2) {
            sb.append((char) 0);
            while (sb.length() >= 3) {
                writeEncodedPair(context, sb);
            }
            if (context.hasMoreCharacters()) {
                context.writeCodeword('\u00fe');
            }
        } else if (available == 1 && rest == 1) {
            while (sb.length() >= 3) {
                writeEncodedPair(context, sb);
            }
            if (context.hasMoreCharacters()) {
                context.writeCodeword('\u00fe');
            }
            context.position--;
        } else if (rest == 0) {
            while (sb.length() >= 3) {
                writeEncodedPair(context, sb);
            }
            if (available > 0 || context.hasMoreCharacters()) {
                context.writeCodeword('\u00fe');
            }
        } else {
            throw new IllegalStateException("Unexpected case. Please report!");
        }
        context.newEncoding = 0;
    }
}
