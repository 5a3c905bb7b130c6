/*
 * Adapts an ML Kit internal zzyb barcode record to the wz interface. b, c and getFormat return raw
 * fields, and e returns the corner points array. a turns those points into a bounding Rect, while
 * d and f rebuild contact and Wi-Fi data as public Barcode types. Each nullable getter returns
 * null when the matching part of the record is absent.
 */
package welderex.hub;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.mlkit_vision_barcode.zzxp;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxs;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxu;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxw;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxx;
import com.google.android.gms.internal.mlkit_vision_barcode.zzya;
import com.google.android.gms.internal.mlkit_vision_barcode.zzyb;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MlkitBarcodeWrapper implements wz {
    public final zzyb barcode;

    public MlkitBarcodeWrapper(zzyb barcode) {
        this.barcode = barcode;
    }

    @Override
    @Nullable
    public final Rect a() {
        Rect rect;
        Point[] points = this.barcode.f;
        if (points != null) {
            // The edges start inverted so the first point sets all four; points (2,5) and (8,1)
            // give left 2, top 1, right 8 and bottom 5. An empty array keeps the sentinel edges
            // and returns them unchanged.
            rect = new Rect(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
            for (Point point : points) {
                rect.left = Math.min(rect.left, point.x);
                rect.right = Math.max(rect.right, point.x);
                rect.top = Math.min(rect.top, point.y);
                rect.bottom = Math.max(rect.bottom, point.y);
            }
        } else {
            rect = null;
        }
        if (rect == null) {
            return null;
        }
        return new Rect(rect);
    }

    @Override
    @Nullable
    public final String b() {
        return this.barcode.d;
    }

    @Override
    public final int c() {
        return this.barcode.g;
    }

    @Override
    @Nullable
    public final Barcode.a d() {
        zzxs contactInfo = this.barcode.o;
        if (contactInfo == null) {
            return null;
        }
        zzxw nameInfo = contactInfo.b;
        Barcode.b name = nameInfo == null ? null : new Barcode.b(nameInfo.b);
        // Null entries in the phone, email and address arrays are skipped, so the lists can be
        // shorter than the arrays.
        ArrayList phones = new ArrayList();
        zzxx[] phoneInfos = contactInfo.e;
        if (phoneInfos != null) {
            for (zzxx phoneInfo : phoneInfos) {
                if (phoneInfo != null) {
                    phones.add(new Barcode.Phone(phoneInfo.c));
                }
            }
        }
        ArrayList emails = new ArrayList();
        zzxu[] emailInfos = contactInfo.f;
        if (emailInfos != null) {
            for (zzxu emailInfo : emailInfos) {
                if (emailInfo != null) {
                    emails.add(new Barcode.Email());
                }
            }
        }
        String[] urlValues = contactInfo.g;
        // Arrays.asList gives a fixed-size list backed by the record's array, so adding to urls
        // fails. A missing array yields a growable empty list instead.
        List urls = urlValues != null ? Arrays.asList(urlValues) : new ArrayList<>();
        ArrayList addresses = new ArrayList();
        zzxp[] addressInfos = contactInfo.h;
        if (addressInfos != null) {
            for (zzxp addressInfo : addressInfos) {
                if (addressInfo != null) {
                    addresses.add(new Barcode.Address());
                }
            }
        }
        return new Barcode.a(name, phones, emails, urls, addresses);
    }

    @Override
    @Nullable
    public final Point[] e() {
        // This returns the record's own array without copying it, so writes by a caller change
        // what a and later calls to e see.
        return this.barcode.f;
    }

    @Override
    @Nullable
    public final Barcode.WiFi f() {
        zzya wifiInfo = this.barcode.k;
        if (wifiInfo != null) {
            // Only b and c of the Wi-Fi record are passed on.
            return new Barcode.WiFi(wifiInfo.b, wifiInfo.c);
        }
        return null;
    }

    @Override
    public final int getFormat() {
        return this.barcode.b;
    }
}
