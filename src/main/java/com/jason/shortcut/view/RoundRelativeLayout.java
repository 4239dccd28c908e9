/*
 * A RelativeLayout that paints a translucent dark filled circle on its canvas and, optionally, a
 * white X made of two diagonal strokes. A boolean read from XML at construction decides whether
 * the cross is drawn. initAttributes builds both paints once, and every onDraw call reuses them.
 */
package com.jason.shortcut.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.jason.shortcut.StyleableAttrs;
import com.jason.shortcut.util.DimensUtils;

public class RoundRelativeLayout extends RelativeLayout {

    private Context context;
    /**
     * Defaults to true and stays true when the view is built without attributes.
     */
    private Boolean showCross = true;
    private Paint fillPaint;
    private Paint strokePaint;


    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initAttributes(attrs);
    }

    private int dpToPx(Context context, float value) {
        return DimensUtils.dpToPx(context, value);
    }

    private void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.RoundRelativeLayout);
            // Reads index 0 of the styleable array, and falls back to true when the attribute is
            // absent.
            showCross = typedArray.getBoolean(0, true);
            typedArray.recycle();
        }

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(3);
    }

    private int getRadius() {
        // Half the shorter side: a 200x120 px view gives a radius of 60.
        return Math.min(getWidth(), getHeight()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A quarter of the width serves as the circle's x centre; its y centre is the same value
        // minus 10 dp. For a 400 px wide view the centre is (100, 100 - 10dp in px).
        int x = getWidth() / 4;
        int radius = getRadius();
        // Alpha 200 of 255 leaves the circle partly transparent.
        fillPaint.setARGB(200, 41, 36, 33);
        canvas.drawCircle(x, x - dpToPx(context, 10), radius, fillPaint);
        if (showCross) {
            strokePaint.setColor(Color.WHITE);
            // The cross endpoints are fixed at 30 dp and 170 dp, so the X does not scale with the
            // view size.
            canvas.drawLine(dpToPx(context, 30), dpToPx(context, 30), dpToPx(context, 170), dpToPx(context, 170), strokePaint);
            canvas.drawLine(dpToPx(context, 30), dpToPx(context, 170), dpToPx(context, 170), dpToPx(context, 30), strokePaint);
        }
    }
}
