/*
 * An ImageView that fills a translucent hexagon behind its image, with the shape and the image
 * rotated together about the view centre. Side length, shape and rotation come from XML. When the
 * length is still 0, the first computeGeometry call derives it from the view size, then derives
 * the vertex offsets from a 30 degree angle. "other" draws a hexagon with points at left and
 * right, while "top" and "bottom" draw one with points at top and bottom. Each is centred at
 * (length, length) with circumradius length.
 */
package com.jason.shortcut.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jason.shortcut.StyleableAttrs;
import com.jason.shortcut.util.DimensUtils;

public class SixAnglesView extends ImageView {

    private Context context;
    /**
     * 边长
     */
    private int length = 0;
    /**
     * 旋转角度
     */
    private int rotation;
    /**
     * 形状
     */
    private String shape;
    /**
     * 角度
     */
    private double angle = Math.PI / 6.0d;
    /**
     * The horizontal vertex offset, length * sin(angle); with a 30 degree angle this is length /
     * 2.
     */
    private float offsetX;
    private float offsetY;
    /**
     * The gap between the bounding square and a flat edge, length - length * cos(angle). For
     * length 100 that is about 13.4.
     */
    private float inset;
    private Paint paint = null;
    private int color = Color.parseColor("#292421");


    public SixAnglesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    public SixAnglesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initAttributes(attrs);
    }

    /**
     * length is cached once non-zero, so a later resize does not change it. Pointed shapes size
     * from half the height, and other shapes from half the width.
     */
    private void computeGeometry() {
        if (length == 0) {
            if ("top".equals(shape) || "bottom".equals(shape)) {
                length = getHeight() / 2;
            } else {
                length = getWidth() / 2;
            }

        }

        offsetX = (float) (length * Math.sin(angle));
        offsetY = (float) (length * Math.cos(angle));
        inset = length - offsetY;
    }

    private void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.SixAnglesView);
            // Attribute indices: 1 is the length in dp, 0 is the shape and 2 is the rotation in
            // degrees.
            length = typedArray.getInt(1, 0);
            length = DimensUtils.dpToPx(context, length);
            shape = typedArray.getString(0);
            if (shape == null) {
                shape = "other";
            }
            rotation = typedArray.getInt(2, 0);
            typedArray.recycle();
        }

        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            // Must follow setColor, because setColor replaces the alpha with that of the opaque
            // colour.
            paint.setAlpha(200);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // If shape is null (the view was built without attributes), neither branch adds points and
        // nothing is filled.
        Path hexagon = new Path();

        computeGeometry();

        if ("other".equals(shape)) {
            // With length 100 and a 30 degree angle, the vertices are (200,100), (150,186.6),
            // (50,186.6), (0,100), (50,13.4) and (150,13.4).
            hexagon.moveTo(length * 2, length);
            hexagon.lineTo(length * 2 - offsetX, length * 2 - inset);
            hexagon.lineTo(length - offsetX, length * 2 - inset);
            hexagon.lineTo(0, length);
            hexagon.lineTo(offsetX, inset);
            hexagon.lineTo(length * 2 - offsetX, inset);
        } else if ("top".equals(shape) || "bottom".equals(shape)) {
            // With length 100, the vertices are (100,0), (186.6,50), (186.6,150), (100,200),
            // (13.4,150) and (13.4,50).
            hexagon.moveTo(length, 0);
            hexagon.lineTo(length * 2 - inset, offsetX);
            hexagon.lineTo(length * 2 - inset, length + offsetX);
            hexagon.lineTo(length, length * 2);
            hexagon.lineTo(inset, length + offsetX);
            hexagon.lineTo(inset, offsetX);
        }

        hexagon.close();
        // The rotation wraps both the hexagon and the image drawn by super.onDraw; restore then
        // undoes it for later drawing.
        canvas.save();
        canvas.rotate(rotation, getWidth() / 2, getHeight() / 2);
        canvas.drawPath(hexagon, paint);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
