/*
 * Listens to TextureView surface events for one of four owners, chosen by kind: 0 a CameraPreview,
 * 1 a SurfaceTarget, 2 a PhotoHmsTranslationActivity and any other value a
 * PhotoTranslationActivity. The owner is held as Object and cast inside each callback, so a kind
 * paired with the wrong owner type throws ClassCastException the first time a casting branch runs.
 * The two activity kinds start their preview when the texture becomes available.
 * onSurfaceTextureDestroyed returns false for every kind, so the TextureView does not release the
 * SurfaceTexture itself.
 */
package welderex.hub;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.welderex.lib.ocr.PhotoHmsTranslationActivity;
import com.welderex.lib.ocr.PhotoTranslationActivity;
import com.journeyapps.barcodescanner.CameraPreview;

import kotlin.reflect.KProperty;

public final class SurfaceListener implements TextureView.SurfaceTextureListener {
    public final int kind;
    public final Object owner;

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        switch (this.kind) {
            case 0:
                // Kind 0 reuses the size-change branch, so the aspect ratio is recorded when the
                // texture first appears as well as on later resizes.
                onSurfaceTextureSizeChanged(surfaceTexture, width, height);
                return;
            case 1:
                SurfaceTarget target = (SurfaceTarget) this.owner;
                // Each availability wraps the texture in a new Surface, and refresh runs only
                // after the field is set so it sees that surface.
                target.surface = new Surface(surfaceTexture);
                target.refresh();
                return;
            case 2:
                NullChecks.checkParam(surfaceTexture, "surface");
                PhotoHmsTranslationActivity photoHmsTranslationActivity = (PhotoHmsTranslationActivity) this.owner;
                KProperty[] propertyArr = PhotoHmsTranslationActivity.delegatedProperties;
                photoHmsTranslationActivity.startPreview();
                return;
            default:
                NullChecks.checkParam(surfaceTexture, "surface");
                PhotoTranslationActivity photoTranslationActivity = (PhotoTranslationActivity) this.owner;
                KProperty[] propertyArr2 = PhotoTranslationActivity.delegatedProperties;
                photoTranslationActivity.startPreview();
                return;
        }
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        switch (this.kind) {
            case 0:
                return false;
            // Kind 1 clears the owner's surface field on destroy; the next availability sets it
            // again.
            case 1:
                ((SurfaceTarget) this.owner).surface = null;
                return false;
            default:
                NullChecks.checkParam(surfaceTexture, "surface");
                return false;
        }
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        switch (this.kind) {
            case 0:
                CameraPreview cameraPreview = (CameraPreview) this.owner;
                // The width and height from the callback become the preview's AspectRatio before
                // h() is called.
                cameraPreview.q = new AspectRatio(width, height);
                cameraPreview.h();
                return;
            case 1:
                return;
            case 2:
                NullChecks.checkParam(surfaceTexture, "surface");
                return;
            default:
                NullChecks.checkParam(surfaceTexture, "surface");
                return;
        }
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                NullChecks.checkParam(surfaceTexture, "surface");
                return;
        }
    }

    private final void handleSizeReady(SurfaceTexture surfaceTexture, int width, int height) {
    }

    private final void handleTextureReady(SurfaceTexture surfaceTexture) {
    }

    private final void handleTextureReleased(SurfaceTexture surfaceTexture) {
    }

    /**
     * Takes the owner first and kind second; the pair must match the kind-to-owner mapping this
     * listener casts by.
     */
    public SurfaceListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }
}
