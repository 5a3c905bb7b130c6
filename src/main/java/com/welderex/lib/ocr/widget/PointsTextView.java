// The OCR module's box overlay: outlines each recognised text box of the photo, from its corners mapped onto the view.
package com.welderex.lib.ocr.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.welderex.lib.ocr.bean.BoxResult;

import java.util.ArrayList;
import java.util.List;

public class PointsTextView extends View {

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private List<BoxResult> ocrResults = new ArrayList<>();

    public PointsTextView(Context context) {
        this(context, null);
    }

    public PointsTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointsTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(3f);
        boxPaint.setColor(Color.RED);
    }

    public List<BoxResult> getOcrResults() {
        return ocrResults;
    }

    public void setOcrResults(List<BoxResult> ocrResults) {
        this.ocrResults = ocrResults == null ? new ArrayList<>() : ocrResults;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (BoxResult box : ocrResults) {
            List<Point> points = box.getMappedPoints();
            if (points == null || points.size() < 2) {
                continue;
            }
            Path path = new Path();
            path.moveTo(points.get(0).x, points.get(0).y);
            for (int i = 1; i < points.size(); i++) {
                path.lineTo(points.get(i).x, points.get(i).y);
            }
            path.close();
            canvas.drawPath(path, boxPaint);
        }
    }
}
