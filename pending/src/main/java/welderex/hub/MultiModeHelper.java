package welderex.hub;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

import cn.telleto.android.digitize.service.ClipboardSearchService;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.google.android.gms.internal.mlkit_vision_barcode.d3;
import com.google.android.gms.internal.mlkit_vision_barcode.d5;
import com.google.android.gms.internal.mlkit_vision_barcode.e3;
import com.google.android.gms.internal.mlkit_vision_barcode.f3;
import com.google.android.gms.internal.mlkit_vision_barcode.s4;
import com.google.android.gms.internal.mlkit_vision_text_common.zzbk;
import com.google.android.gms.internal.mlkit_vision_text_common.zzf;
import com.google.android.gms.internal.mlkit_vision_text_common.zzr;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvb;
import com.welderex.framework.base.AppBaseApplication;
import com.welderex.framework.repo.media.AppMediaDownloadManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class MultiModeHelper implements StringEscaper, FileStore, ValueConsumer, ValueConverter, ViewPropertyAnimatorListener, RowStrategy, ModeContract {
    public static MultiModeHelper fallbackInstance;
    public static MultiModeHelper extraInstance;
    public static ReportClient reportClient;
    public static final MultiModeHelper typeOne;
    public static final MultiModeHelper typeTwo;
    public static final MultiModeHelper typeThree;
    public final int mode;

    public MultiModeHelper(int mode) {
        this.mode = mode;
    }

    public void registerEncoders(EncoderRegistry registry) {
        registry.registerEncoder(ScanEvent.class, e3.a);
        registry.registerEncoder(ScanStats.class, com.google.android.gms.internal.mlkit_vision_barcode.w6.a);
        registry.registerEncoder(EmptyBase.class, f3.a);
        registry.registerEncoder(AbstractMarkerBase.class, com.google.android.gms.internal.mlkit_vision_barcode.h3.a);
        registry.registerEncoder(EmptyStubOne.class, com.google.android.gms.internal.mlkit_vision_barcode.g3.a);
        registry.registerEncoder(ScanInfo.class, com.google.android.gms.internal.mlkit_vision_barcode.i3.a);
        registry.registerEncoder(HashCodeSupport.class, com.google.android.gms.internal.mlkit_vision_barcode.y1.a);
        registry.registerEncoder(ScanDetails.class, com.google.android.gms.internal.mlkit_vision_barcode.x1.a);
        registry.registerEncoder(ScanRecord.class, com.google.android.gms.internal.mlkit_vision_barcode.t2.a);
        registry.registerEncoder(ScanSummary.class, com.google.android.gms.internal.mlkit_vision_barcode.g6.a);
        registry.registerEncoder(ScanMetrics.class, com.google.android.gms.internal.mlkit_vision_barcode.w1.a);
        registry.registerEncoder(ScanOptions.class, com.google.android.gms.internal.mlkit_vision_barcode.v1.a);
        registry.registerEncoder(ScanState.class, com.google.android.gms.internal.mlkit_vision_barcode.q4.a);
        registry.registerEncoder(ScanEntry.class, com.google.android.gms.internal.mlkit_vision_barcode.m2.a);
        registry.registerEncoder(ScanParams.class, com.google.android.gms.internal.mlkit_vision_barcode.p2.a);
        registry.registerEncoder(StringFormatter.class, com.google.android.gms.internal.mlkit_vision_barcode.l2.a);
        registry.registerEncoder(ScanReport.class, com.google.android.gms.internal.mlkit_vision_barcode.r4.a);
        registry.registerEncoder(ScanSnapshot.class, com.google.android.gms.internal.mlkit_vision_barcode.d6.a);
        registry.registerEncoder(DetectorEvent.class, com.google.android.gms.internal.mlkit_vision_barcode.e6.a);
        registry.registerEncoder(DetectorStats.class, com.google.android.gms.internal.mlkit_vision_barcode.c6.a);
        registry.registerEncoder(DetectorInfo.class, com.google.android.gms.internal.mlkit_vision_barcode.o3.a);
        registry.registerEncoder(DetectorDetails.class, com.google.android.gms.internal.mlkit_vision_barcode.f1.a);
        registry.registerEncoder(DetectorRecord.class, com.google.android.gms.internal.mlkit_vision_barcode.p3.a);
        registry.registerEncoder(DetectorSummary.class, com.google.android.gms.internal.mlkit_vision_barcode.z4.a);
        registry.registerEncoder(DetectorMetrics.class, com.google.android.gms.internal.mlkit_vision_barcode.c5.a);
        registry.registerEncoder(DetectorOptions.class, com.google.android.gms.internal.mlkit_vision_barcode.b5.a);
        registry.registerEncoder(DetectorState.class, com.google.android.gms.internal.mlkit_vision_barcode.a5.a);
        registry.registerEncoder(DetectorEntry.class, com.google.android.gms.internal.mlkit_vision_barcode.l5.a);
        registry.registerEncoder(DetectorParams.class, com.google.android.gms.internal.mlkit_vision_barcode.m5.a);
        registry.registerEncoder(DetectorReport.class, com.google.android.gms.internal.mlkit_vision_barcode.o5.a);
        registry.registerEncoder(DetectorSnapshot.class, com.google.android.gms.internal.mlkit_vision_barcode.n5.a);
        registry.registerEncoder(FrameEvent.class, com.google.android.gms.internal.mlkit_vision_barcode.n3.a);
        registry.registerEncoder(FrameStats.class, com.google.android.gms.internal.mlkit_vision_barcode.p5.a);
        registry.registerEncoder(FrameInfo.class, com.google.android.gms.internal.mlkit_vision_barcode.q5.a);
        registry.registerEncoder(FrameDetails.class, com.google.android.gms.internal.mlkit_vision_barcode.r5.a);
        registry.registerEncoder(FrameRecord.class, com.google.android.gms.internal.mlkit_vision_barcode.s5.a);
        registry.registerEncoder(FrameSummary.class, com.google.android.gms.internal.mlkit_vision_barcode.v5.a);
        registry.registerEncoder(FrameMetrics.class, com.google.android.gms.internal.mlkit_vision_barcode.w5.a);
        registry.registerEncoder(FrameOptions.class, com.google.android.gms.internal.mlkit_vision_barcode.h5.a);
        registry.registerEncoder(StorageHelper.class, com.google.android.gms.internal.mlkit_vision_barcode.y2.a);
        registry.registerEncoder(FrameState.class, com.google.android.gms.internal.mlkit_vision_barcode.j5.a);
        registry.registerEncoder(FrameEntry.class, com.google.android.gms.internal.mlkit_vision_barcode.i5.a);
        registry.registerEncoder(FrameParams.class, com.google.android.gms.internal.mlkit_vision_barcode.k5.a);
        registry.registerEncoder(FrameReport.class, com.google.android.gms.internal.mlkit_vision_barcode.f6.a);
        registry.registerEncoder(FrameSnapshot.class, com.google.android.gms.internal.mlkit_vision_barcode.c7.a);
        registry.registerEncoder(ImageEvent.class, com.google.android.gms.internal.mlkit_vision_barcode.k1.a);
        registry.registerEncoder(ImageStats.class, com.google.android.gms.internal.mlkit_vision_barcode.i1.a);
        registry.registerEncoder(ImageInfo.class, com.google.android.gms.internal.mlkit_vision_barcode.h1.a);
        registry.registerEncoder(ImageDetails.class, com.google.android.gms.internal.mlkit_vision_barcode.j1.a);
        registry.registerEncoder(ImageRecord.class, com.google.android.gms.internal.mlkit_vision_barcode.m1.a);
        registry.registerEncoder(ImageSummary.class, com.google.android.gms.internal.mlkit_vision_barcode.l1.a);
        registry.registerEncoder(ImageMetrics.class, com.google.android.gms.internal.mlkit_vision_barcode.n1.a);
        registry.registerEncoder(ImageOptions.class, com.google.android.gms.internal.mlkit_vision_barcode.o1.a);
        registry.registerEncoder(ImageState.class, com.google.android.gms.internal.mlkit_vision_barcode.p1.a);
        registry.registerEncoder(ImageEntry.class, com.google.android.gms.internal.mlkit_vision_barcode.q1.a);
        registry.registerEncoder(ImageParams.class, com.google.android.gms.internal.mlkit_vision_barcode.r1.a);
        registry.registerEncoder(ImageReport.class, com.google.android.gms.internal.mlkit_vision_barcode.b1.a);
        registry.registerEncoder(ImageSnapshot.class, com.google.android.gms.internal.mlkit_vision_barcode.d1.a);
        registry.registerEncoder(MarkupParser.class, com.google.android.gms.internal.mlkit_vision_barcode.c1.a);
        registry.registerEncoder(CameraEvent.class, com.google.android.gms.internal.mlkit_vision_barcode.w2.a);
        registry.registerEncoder(CameraStats.class, com.google.android.gms.internal.mlkit_vision_barcode.z1.a);
        registry.registerEncoder(CameraInfo.class, com.google.android.gms.internal.mlkit_vision_barcode.p.a);
        registry.registerEncoder(LocalStorageRepo.class, com.google.android.gms.internal.mlkit_vision_barcode.q.a);
        registry.registerEncoder(CameraDetails.class, com.google.android.gms.internal.mlkit_vision_barcode.j2.a);
        registry.registerEncoder(CameraRecord.class, com.google.android.gms.internal.mlkit_vision_barcode.r.a);
        registry.registerEncoder(CameraSummary.class, com.google.android.gms.internal.mlkit_vision_barcode.s.a);
        registry.registerEncoder(CameraMetrics.class, com.google.android.gms.internal.mlkit_vision_barcode.d0.a);
        registry.registerEncoder(CameraOptions.class, com.google.android.gms.internal.mlkit_vision_barcode.e0.a);
        registry.registerEncoder(CameraState.class, com.google.android.gms.internal.mlkit_vision_barcode.t.a);
        registry.registerEncoder(ScanConfig.class, com.google.android.gms.internal.mlkit_vision_barcode.u.a);
        registry.registerEncoder(ViewFinders.class, com.google.android.gms.internal.mlkit_vision_barcode.j0.a);
        registry.registerEncoder(StartButtonLookup.class, com.google.android.gms.internal.mlkit_vision_barcode.k0.a);
        registry.registerEncoder(CameraEntry.class, com.google.android.gms.internal.mlkit_vision_barcode.n0.a);
        registry.registerEncoder(ViewFinder.class, com.google.android.gms.internal.mlkit_vision_barcode.o0.a);
        registry.registerEncoder(CameraParams.class, com.google.android.gms.internal.mlkit_vision_barcode.z0.a);
        registry.registerEncoder(CameraReport.class, com.google.android.gms.internal.mlkit_vision_barcode.a1.a);
        registry.registerEncoder(CameraSnapshot.class, com.google.android.gms.internal.mlkit_vision_barcode.p0.a);
        registry.registerEncoder(ModelEvent.class, com.google.android.gms.internal.mlkit_vision_barcode.q0.a);
        registry.registerEncoder(ModelStats.class, com.google.android.gms.internal.mlkit_vision_barcode.r0.a);
        registry.registerEncoder(ModelInfo.class, com.google.android.gms.internal.mlkit_vision_barcode.s0.a);
        registry.registerEncoder(ModelDetails.class, com.google.android.gms.internal.mlkit_vision_barcode.j6.a);
        registry.registerEncoder(ModelRecord.class, com.google.android.gms.internal.mlkit_vision_barcode.a2.a);
        registry.registerEncoder(ModelSummary.class, com.google.android.gms.internal.mlkit_vision_barcode.m3.a);
        registry.registerEncoder(ModelMetrics.class, com.google.android.gms.internal.mlkit_vision_barcode.l3.a);
        registry.registerEncoder(ModelOptions.class, com.google.android.gms.internal.mlkit_vision_barcode.n2.a);
        registry.registerEncoder(ModelState.class, com.google.android.gms.internal.mlkit_vision_barcode.i6.a);
        registry.registerEncoder(RemoteServiceBase.class, com.google.android.gms.internal.mlkit_vision_barcode.h6.a);
        registry.registerEncoder(ModelEntry.class, com.google.android.gms.internal.mlkit_vision_barcode.k6.a);
        registry.registerEncoder(ModelParams.class, com.google.android.gms.internal.mlkit_vision_barcode.u2.a);
        registry.registerEncoder(ModelReport.class, com.google.android.gms.internal.mlkit_vision_barcode.e7.a);
        registry.registerEncoder(ModelSnapshot.class, com.google.android.gms.internal.mlkit_vision_barcode.f7.a);
        registry.registerEncoder(SessionEvent.class, com.google.android.gms.internal.mlkit_vision_barcode.d7.a);
        registry.registerEncoder(SessionStats.class, com.google.android.gms.internal.mlkit_vision_barcode.m6.a);
        registry.registerEncoder(SessionInfo.class, com.google.android.gms.internal.mlkit_vision_barcode.v2.a);
        registry.registerEncoder(SessionDetails.class, com.google.android.gms.internal.mlkit_vision_barcode.z2.a);
        registry.registerEncoder(SessionRecord.class, com.google.android.gms.internal.mlkit_vision_barcode.g1.a);
        registry.registerEncoder(SessionSummary.class, com.google.android.gms.internal.mlkit_vision_barcode.q2.a);
        registry.registerEncoder(SessionMetrics.class, com.google.android.gms.internal.mlkit_vision_barcode.x2.a);
        registry.registerEncoder(SessionOptions.class, com.google.android.gms.internal.mlkit_vision_barcode.k2.a);
        registry.registerEncoder(SessionState.class, com.google.android.gms.internal.mlkit_vision_barcode.c2.a);
        registry.registerEncoder(SessionEntry.class, com.google.android.gms.internal.mlkit_vision_barcode.d2.a);
        registry.registerEncoder(SessionParams.class, com.google.android.gms.internal.mlkit_vision_barcode.b2.a);
        registry.registerEncoder(SessionReport.class, com.google.android.gms.internal.mlkit_vision_barcode.e2.a);
        registry.registerEncoder(SessionSnapshot.class, com.google.android.gms.internal.mlkit_vision_barcode.k3.a);
        registry.registerEncoder(PipelineEvent.class, com.google.android.gms.internal.mlkit_vision_barcode.j3.a);
        registry.registerEncoder(PipelineStats.class, com.google.android.gms.internal.mlkit_vision_barcode.o.a);
        registry.registerEncoder(PipelineInfo.class, com.google.android.gms.internal.mlkit_vision_barcode.z6.a);
        registry.registerEncoder(PipelineDetails.class, com.google.android.gms.internal.mlkit_vision_barcode.b7.a);
        registry.registerEncoder(PipelineRecord.class, com.google.android.gms.internal.mlkit_vision_barcode.a7.a);
        registry.registerEncoder(PipelineSummary.class, com.google.android.gms.internal.mlkit_vision_barcode.e1.a);
        registry.registerEncoder(PipelineMetrics.class, com.google.android.gms.internal.mlkit_vision_barcode.u1.a);
        registry.registerEncoder(PipelineOptions.class, com.google.android.gms.internal.mlkit_vision_barcode.t1.a);
        registry.registerEncoder(PipelineState.class, com.google.android.gms.internal.mlkit_vision_barcode.s1.a);
        registry.registerEncoder(PipelineEntry.class, com.google.android.gms.internal.mlkit_vision_barcode.n4.a);
        registry.registerEncoder(PipelineParams.class, com.google.android.gms.internal.mlkit_vision_barcode.p4.a);
        registry.registerEncoder(PipelineReport.class, com.google.android.gms.internal.mlkit_vision_barcode.o4.a);
        registry.registerEncoder(PipelineSnapshot.class, com.google.android.gms.internal.mlkit_vision_barcode.b0.a);
        registry.registerEncoder(DailySourceViews.class, com.google.android.gms.internal.mlkit_vision_barcode.c0.a);
        registry.registerEncoder(DeviceEvent.class, s4.a);
        registry.registerEncoder(DeviceStats.class, com.google.android.gms.internal.mlkit_vision_barcode.v4.a);
        registry.registerEncoder(DeviceInfo.class, com.google.android.gms.internal.mlkit_vision_barcode.t4.a);
        registry.registerEncoder(DeviceDetails.class, com.google.android.gms.internal.mlkit_vision_barcode.u4.a);
        registry.registerEncoder(DeviceRecord.class, com.google.android.gms.internal.mlkit_vision_barcode.f0.a);
        registry.registerEncoder(DeviceSummary.class, com.google.android.gms.internal.mlkit_vision_barcode.g0.a);
        registry.registerEncoder(DeviceMetrics.class, com.google.android.gms.internal.mlkit_vision_barcode.r6.a);
        registry.registerEncoder(DeviceOptions.class, com.google.android.gms.internal.mlkit_vision_barcode.q6.a);
        registry.registerEncoder(DeviceState.class, com.google.android.gms.internal.mlkit_vision_barcode.x6.a);
        registry.registerEncoder(DeviceEntry.class, com.google.android.gms.internal.mlkit_vision_barcode.y6.a);
        registry.registerEncoder(DeviceParams.class, d5.a);
        registry.registerEncoder(DeviceReport.class, com.google.android.gms.internal.mlkit_vision_barcode.g5.a);
        registry.registerEncoder(DeviceSnapshot.class, com.google.android.gms.internal.mlkit_vision_barcode.e5.a);
        registry.registerEncoder(InferenceEvent.class, com.google.android.gms.internal.mlkit_vision_barcode.f5.a);
        registry.registerEncoder(UnusedStub.class, com.google.android.gms.internal.mlkit_vision_barcode.s2.a);
        registry.registerEncoder(InferenceStats.class, com.google.android.gms.internal.mlkit_vision_barcode.l0.a);
        registry.registerEncoder(InferenceInfo.class, com.google.android.gms.internal.mlkit_vision_barcode.m0.a);
        registry.registerEncoder(InferenceDetails.class, com.google.android.gms.internal.mlkit_vision_barcode.r2.a);
        registry.registerEncoder(InferenceRecord.class, com.google.android.gms.internal.mlkit_vision_barcode.o2.a);
        registry.registerEncoder(InferenceSummary.class, com.google.android.gms.internal.mlkit_vision_barcode.w4.a);
        registry.registerEncoder(InferenceMetrics.class, com.google.android.gms.internal.mlkit_vision_barcode.y4.a);
        registry.registerEncoder(InferenceOptions.class, com.google.android.gms.internal.mlkit_vision_barcode.x4.a);
        registry.registerEncoder(InferenceState.class, com.google.android.gms.internal.mlkit_vision_barcode.h0.a);
        registry.registerEncoder(InferenceEntry.class, com.google.android.gms.internal.mlkit_vision_barcode.i0.a);
        registry.registerEncoder(InferenceParams.class, com.google.android.gms.internal.mlkit_vision_barcode.d4.a);
        registry.registerEncoder(InferenceReport.class, com.google.android.gms.internal.mlkit_vision_barcode.e4.a);
        registry.registerEncoder(InferenceSnapshot.class, com.google.android.gms.internal.mlkit_vision_barcode.f4.a);
        registry.registerEncoder(DownloadEvent.class, com.google.android.gms.internal.mlkit_vision_barcode.x.a);
        registry.registerEncoder(DownloadStats.class, com.google.android.gms.internal.mlkit_vision_barcode.y.a);
        registry.registerEncoder(DownloadInfo.class, com.google.android.gms.internal.mlkit_vision_barcode.a4.a);
        registry.registerEncoder(DownloadDetails.class, com.google.android.gms.internal.mlkit_vision_barcode.b4.a);
        registry.registerEncoder(DownloadRecord.class, com.google.android.gms.internal.mlkit_vision_barcode.c4.a);
        registry.registerEncoder(DownloadSummary.class, com.google.android.gms.internal.mlkit_vision_barcode.v.a);
        registry.registerEncoder(DownloadMetrics.class, com.google.android.gms.internal.mlkit_vision_barcode.w.a);
        registry.registerEncoder(DownloadOptions.class, com.google.android.gms.internal.mlkit_vision_barcode.g4.a);
        registry.registerEncoder(DownloadState.class, com.google.android.gms.internal.mlkit_vision_barcode.h4.a);
        registry.registerEncoder(DownloadEntry.class, com.google.android.gms.internal.mlkit_vision_barcode.i4.a);
        registry.registerEncoder(DownloadParams.class, com.google.android.gms.internal.mlkit_vision_barcode.j4.a);
        registry.registerEncoder(DownloadReport.class, com.google.android.gms.internal.mlkit_vision_barcode.z.a);
        registry.registerEncoder(DownloadSnapshot.class, com.google.android.gms.internal.mlkit_vision_barcode.a0.a);
        registry.registerEncoder(FeatureEvent.class, com.google.android.gms.internal.mlkit_vision_barcode.n6.a);
        registry.registerEncoder(FeatureStats.class, com.google.android.gms.internal.mlkit_vision_barcode.o6.a);
        registry.registerEncoder(FeatureInfo.class, com.google.android.gms.internal.mlkit_vision_barcode.a3.a);
        registry.registerEncoder(FeatureDetails.class, com.google.android.gms.internal.mlkit_vision_barcode.c3.a);
        registry.registerEncoder(FeatureRecord.class, com.google.android.gms.internal.mlkit_vision_barcode.b3.a);
        registry.registerEncoder(FeatureSummary.class, d3.a);
        registry.registerEncoder(FeatureMetrics.class, com.google.android.gms.internal.mlkit_vision_barcode.x5.a);
        registry.registerEncoder(FeatureOptions.class, com.google.android.gms.internal.mlkit_vision_barcode.y5.a);
        registry.registerEncoder(FeatureState.class, com.google.android.gms.internal.mlkit_vision_barcode.v0.a);
        registry.registerEncoder(FeatureEntry.class, com.google.android.gms.internal.mlkit_vision_barcode.w0.a);
        registry.registerEncoder(FeatureParams.class, com.google.android.gms.internal.mlkit_vision_barcode.s6.a);
        registry.registerEncoder(FeatureReport.class, com.google.android.gms.internal.mlkit_vision_barcode.t5.a);
        registry.registerEncoder(FeatureSnapshot.class, com.google.android.gms.internal.mlkit_vision_barcode.u5.a);
        registry.registerEncoder(InputEvent.class, com.google.android.gms.internal.mlkit_vision_barcode.t0.a);
        registry.registerEncoder(InputStats.class, com.google.android.gms.internal.mlkit_vision_barcode.u0.a);
        registry.registerEncoder(InputInfo.class, com.google.android.gms.internal.mlkit_vision_barcode.p6.a);
        registry.registerEncoder(InputDetails.class, com.google.android.gms.internal.mlkit_vision_barcode.r3.a);
        registry.registerEncoder(InputRecord.class, com.google.android.gms.internal.mlkit_vision_barcode.z3.a);
        registry.registerEncoder(ServiceBaseStub.class, com.google.android.gms.internal.mlkit_vision_barcode.w3.a);
        registry.registerEncoder(InputSummary.class, com.google.android.gms.internal.mlkit_vision_barcode.v3.a);
        registry.registerEncoder(InputMetrics.class, com.google.android.gms.internal.mlkit_vision_barcode.x3.a);
        registry.registerEncoder(InputOptions.class, com.google.android.gms.internal.mlkit_vision_barcode.y3.a);
        registry.registerEncoder(EmptyStubTwo.class, com.google.android.gms.internal.mlkit_vision_barcode.u3.a);
        registry.registerEncoder(InputState.class, com.google.android.gms.internal.mlkit_vision_barcode.q3.a);
        registry.registerEncoder(InputEntry.class, com.google.android.gms.internal.mlkit_vision_barcode.t3.a);
        registry.registerEncoder(EmptyBase2.class, com.google.android.gms.internal.mlkit_vision_barcode.s3.a);
        registry.registerEncoder(InputParams.class, com.google.android.gms.internal.mlkit_vision_barcode.l4.a);
        registry.registerEncoder(InputReport.class, com.google.android.gms.internal.mlkit_vision_barcode.h2.a);
        registry.registerEncoder(InputSnapshot.class, com.google.android.gms.internal.mlkit_vision_barcode.k4.a);
        registry.registerEncoder(ResultEvent.class, com.google.android.gms.internal.mlkit_vision_barcode.m4.a);
        registry.registerEncoder(ResultStats.class, com.google.android.gms.internal.mlkit_vision_barcode.g2.a);
        registry.registerEncoder(ResultInfo.class, com.google.android.gms.internal.mlkit_vision_barcode.i2.a);
        registry.registerEncoder(ResultDetails.class, com.google.android.gms.internal.mlkit_vision_barcode.l6.a);
        registry.registerEncoder(ResultRecord.class, com.google.android.gms.internal.mlkit_vision_barcode.z5.a);
        registry.registerEncoder(ResultSummary.class, com.google.android.gms.internal.mlkit_vision_barcode.v6.a);
        registry.registerEncoder(ResultMetrics.class, com.google.android.gms.internal.mlkit_vision_barcode.b6.a);
        registry.registerEncoder(ResultOptions.class, com.google.android.gms.internal.mlkit_vision_barcode.a6.a);
        registry.registerEncoder(ResultState.class, com.google.android.gms.internal.mlkit_vision_barcode.t6.a);
        registry.registerEncoder(ResultEntry.class, com.google.android.gms.internal.mlkit_vision_barcode.x0.a);
        registry.registerEncoder(TextFormatter.class, com.google.android.gms.internal.mlkit_vision_barcode.y0.a);
        registry.registerEncoder(ResultParams.class, com.google.android.gms.internal.mlkit_vision_barcode.u6.a);
        registry.registerEncoder(ResultReport.class, com.google.android.gms.internal.mlkit_vision_barcode.f2.a);
    }

    public static final SignatureMatcher findMatchingSignature(PackageInfo info, SignatureMatcher... matchers) {
        Signature[] signatures = info.signatures;
        if (signatures == null) {
            return null;
        }
        if (signatures.length != 1) {
            Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
            return null;
        }
        SignatureBytes signature = new SignatureBytes(info.signatures[0].toByteArray());
        int index = 0;

        while(index < matchers.length) {
            if (matchers[index].equals(signature)) {
                return matchers[index];
            }
            ++index;
        }

        return null;
    }

    // Google Play packages are checked against every known signature only when installed as system apps.
    public static final boolean isTrustedPackage(PackageInfo info) {
        boolean checkAll = true;
        if (info != null) {
            if ("com.android.vending".equals(info.packageName) || "com.google.android.gms".equals(info.packageName)) {
                ApplicationInfo applicationInfo = info.applicationInfo;
                checkAll = applicationInfo != null && (applicationInfo.flags & 129) != 0;
            }
        }

        if (info != null && info.signatures != null) {
            SignatureMatcher match;
            if (checkAll) {
                match = findMatchingSignature(info, KnownSignatures.values);
            } else {
                match = findMatchingSignature(info, new SignatureMatcher[]{KnownSignatures.values[0]});
            }

            if (match != null) {
                return true;
            }
        }

        return false;
    }

public static void initFirst( final  Context context) {
        Checks.checkNotNull(context);
        synchronized (MultiModeHelper.class)
        {
            if (fallbackInstance == null)
            {
                VerifierContext.init(context);

                MultiModeHelper helper = new MultiModeHelper(0 );

                context.getApplicationContext();

                fallbackInstance = helper;
            }
        }
    }

@Override
public void adjustRects(RowLayouter Point, final LinkedList param) {
        switch(mode) {

            case 7: {
                int count = GravityMath.verticalGap(Point);
                LayoutCanvas canvas = Point.canvas;
                int decrement = count / Point.rowSize;
                int indentValue = decrement;
                for (Object tocrop : param) {
                    Rect mLe = ((LayoutItem) tocrop).bounds;
                    if (mLe.top == canvas.topBorder()) {
                        int topPos = mLe.top - canvas.topBorder();
                        mLe.top = canvas.topBorder();
                        mLe.bottom += -topPos + indentValue;
                    } else {
                        mLe.top += indentValue;


                        indentValue = indentValue + decrement;
                        mLe.bottom += indentValue;
                    }
                }
            break;
            }


            case 13: {
                int visible = GravityMath.horizontalGap(Point);
                LayoutCanvas canvas = Point.canvas;
                int pos = visible / Point.rowSize;

                int indentValue = pos;
            for(Object tmpCrop : param) {
                Rect r = ((LayoutItem) tmpCrop).bounds;
                if(r.left == canvas.leftBorder()) {
                    int shift = r.left - canvas.leftBorder();
                    r.left = canvas.leftBorder();
                    r.right += -shift + indentValue;
                } else {
                    r.left += indentValue;
                    indentValue += pos;
                    r.right += indentValue;
                }
            }
            break;
            }

        default: {
            int visible = GravityMath.horizontalGap(Point);

            int step = visible / (Point.rowSize + 1);

            int pos2 = 0;

            for (Object ref : param) {

                Rect rect = ((LayoutItem) ref).bounds;

                pos2 += step;
                rect.right -= pos2;
                rect.left -= pos2;

            }
        }

        }
    }

@Override
public File getFile(Digestible Point) {

        return null;
    }

@Override
public void consume(final Object mob) {

        }

@Override
public void write(Digestible imageFlipping, TaskDispatcher monitorSet) {

        }

// Escapes quotes, backslashes and control characters for JSON output.
@Override
public void escape(String string, final Appendable appendable) {
    try {
        for (int i = 0; i < string.length(); ++i) {
            final char charAt = string.charAt(i);
            switch (charAt) {
                case '\"': {
                    appendable.append("\\\"");
                    break;
                }
                case '\\': {
                    appendable.append("\\\\");
                    break;
                }
                case 12: {
                    appendable.append("\\f");
                    break;
                }
                case 13: {
                    appendable.append("\\r");
                    break;
                }
                default: {
                    switch (charAt) {
                        default: {
                            if ((charAt < '\0' || charAt > '\u001f') && (charAt < '\u007f' || charAt > '\u009f') && (charAt < '\u2000' || charAt > '\u20ff')) {
                                appendable.append(charAt);
                                continue;
                            }
                            appendable.append("\\u");
                            appendable.append("0123456789ABCDEF".charAt(charAt >> 12 & 0xF));
                            appendable.append("0123456789ABCDEF".charAt(charAt >> 8 & 0xF));
                            appendable.append("0123456789ABCDEF".charAt(charAt >> 4 & 0xF));
                            appendable.append("0123456789ABCDEF".charAt(charAt & '\u000f'));
                            continue;
                        }
                        case '\b': {
                            appendable.append("\\b");
                            continue;
                        }
                        case '\t': {
                            appendable.append("\\t");
                            continue;
                        }
                        case '\n': {
                            appendable.append("\\n");
                            continue;
                        }
                    }
                }
            }
        }
    }
    catch (IOException ex) {
        throw new RuntimeException("Impossible Exeption");
    }
}


    @Override
    public Object convert(Object mob) {
        switch(mode) {
            case 21:
                zzvb textBlock = (zzvb)mob;
                return new ConvertedResult(textBlock);
            default:
                zzr text = (zzr)mob;
                zzf box = text.c;
                String language = text.g;

                List pro = GeometryUtils.toPoints(box);
                String content;
                if(StringFormatter.isNullOrEmpty(text.e)) {
                    content = "";
                } else {
                    content = text.e;
                }

                Rect rect = GeometryUtils.boundingRect(pro);
                String lang;
                if(StringFormatter.isNullOrEmpty(language)) {
                    lang = "und";
                } else {
                    lang = language;
                }

                float confidence = text.f;
                float angle = text.c.f;
                zzbk symbols = zzbk.zzh();
                return new ConvertedResult(content, rect, pro, lang, confidence, symbols);
        }
    }

    public ReportResult reportAndFetchToken(ReportInput input) throws InterruptedException {
        DataReportRequest request = new DataReportRequest();
        if (input == null) {
            request = null;
        } else {
            request.os = input.os;
            request.rpcVersion = input.rpcVersion;
            request.bizType = "1";
            HashMap<String, String> bizData = new HashMap<>();
            request.bizData = bizData;
            bizData.put("apdid", input.apdid);
            request.bizData.put("apdidToken", input.apdidToken);
            request.bizData.put("umidToken", input.umidToken);
            request.bizData.put("dynamicKey", input.dynamicKey);
            request.deviceData = input.deviceData;
        }

        ReportClient client = MultiModeHelper.reportClient;
        DataReportResult result;
        if (request == null) {
            result = null;
        } else {
            if (client.service != null) {
                ReportClient.lastResult = null;
                (new Thread(new DispatchRunnable(14, client, request))).start();
                int remaining = 300000;

                // Wait up to five minutes for the background report to deliver its result.
                while(ReportClient.lastResult == null) {
                    if (remaining < 0) {

                        break;
                    }

                    Thread.sleep(50L);
                    remaining -= 50;
                }
            }

            result = ReportClient.lastResult;

        }
        ReportResult report = new ReportResult();


        report.success = false;
        report.resultCode = "";
        report.apseDegrade = "";

        if (result == null) {
            return null;
        }
        report.success = result.success;
        report.resultCode = result.resultCode;
        Map<String, String> d = result.resultData;
        if (d != null) {
            report.apdid = d.get("apdid");
            report.apdidToken = d.get("apdidToken");
            report.dynamicKey = d.get("dynamicKey");
            report.timeInterval = d.get("timeInterval");
            report.webrtcUrl = d.get("webrtcUrl");
            report.reserved = "";

            String drmSwitch = d.get("drmSwitch");
            if (TextUtils2.isNotEmpty(drmSwitch)) {
                if (drmSwitch.length() >= 1) {
                    report.drmSwitchFirst = "" + drmSwitch.charAt(0);
                }
                if (drmSwitch.length() >= 3) {
                    report.drmSwitchThird = "" + drmSwitch.charAt(2);
                }
            }

            if (d.containsKey("apse_degrade")) {
                report.apseDegrade = d.get("apse_degrade");
            }
        }
        return report;
    }

@Override
public void onAnimationStart(View view) {
    view.setVisibility(View.VISIBLE);
    view.setAlpha(0);
}


@Override
public void onAnimationCancel(View view) {
}

@Override
public void onAnimationEnd(View view) {
}

static {

    final MultiModeHelper finalTypeOne = new MultiModeHelper(1);

    typeOne = finalTypeOne;

    final MultiModeHelper finalTypeTwo = new MultiModeHelper(2);

    typeTwo = finalTypeTwo;

    final MultiModeHelper finalTypeThree = new MultiModeHelper(3);

    typeThree = finalTypeThree;

}

public MultiModeHelper(SourceItem source, int first, int second) {
    mode=22;
}
 public static AppMediaDownloadManager getMediaRepo(
        AppBaseApplication app) {
        if (AppMediaDownloadManager.instance == null) {
            synchronized (AppMediaDownloadManager.class) {
                if (AppMediaDownloadManager.instance == null) {
                    AppMediaDownloadManager.instance = new AppMediaDownloadManager(
                        app);
                }
            }
        }
        return AppMediaDownloadManager.instance;
    }

public static final String getClipboardText() {
        Lazy tag = ClipboardSearchService.tag;
        return (String) ClipboardSearchService.tag.getValue();
    }
}
