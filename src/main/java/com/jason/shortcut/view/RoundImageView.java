/*
 * Rounds the four corners of an image view by rendering the whole view, background included, into
 * an offscreen bitmap. It then erases each corner outside a quarter ellipse with radii radiusX and
 * radiusY. The radii come from XML attributes in pixels, or are 4 scaled by screen density when
 * the view is built in code. Each corner method fills one corner's wedge with a paint that clears
 * what it covers.
 */
package com.jason.shortcut.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jason.shortcut.StyleableAttrs;

/**
 * 实现圆角Imageview 可以自定义圆角大小
 */
public class RoundImageView extends ImageView {
    private Paint cornerPaint;
    private Paint bitmapPaint;
    /**
     * Used as-is in pixels when attributes are given but lack a radius, and multiplied by density
     * when there are no attributes.
     */
    private int radiusX = 4;
    private int radiusY = 4;
    public RoundImageView(Context context) {
        super(context);
        init(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }
    private void init(Context context, AttributeSet attrs) {
        if(attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.RoundImageView);
            radiusX = a.getDimensionPixelSize(0, radiusX);
            radiusY = a.getDimensionPixelSize(1, radiusY);
            a.recycle();
        } else{
            float density = context.getResources().getDisplayMetrics().density;
            // Compound assignment truncates back to int, so at density 2.625 the radius becomes 10
            // px, not 10.5.
            radiusX *= density;
            radiusY *= density;
        }
        // 角上画笔
        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        // DST_OUT keeps the destination only where the source is transparent, so the opaque corner
        // paths erase the bitmap to transparent.
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // 图片画笔
        bitmapPaint = new Paint();
        bitmapPaint.setXfermode(null);
    }
    /**
     * The wedge runs from (0, radiusY) up to the corner, across to (radiusX, 0), then along the
     * ellipse back to the start. Angle -90 is the oval's top point, and a sweep of -90 goes
     * counterclockwise to its left point.
     */
    private void drawTopLeft(Canvas canvas) {
        Path path = new Path();
        //起点
        path.moveTo(0, radiusY);
        path.lineTo(0, 0);
        //终点
        path.lineTo(radiusX, 0);
        //画Arc
        path.arcTo(new RectF(0, 0, radiusX*2, radiusY*2), -90, -90);
        //封闭它
        path.close();
        canvas.drawPath(path, cornerPaint);
    }
    private void drawBottomLeft(Canvas canvas) {
        Path path = new Path();
        //起点
        path.moveTo(0, getHeight() - radiusY);
        //终点
        path.lineTo(0, getHeight());
        path.lineTo(radiusX, getHeight());
        //画Arc
        path.arcTo(new RectF(0, getHeight() - radiusY * 2, 0 + radiusX * 2, getHeight()), 90, 90);
        //封闭它
        path.close();
        canvas.drawPath(path, cornerPaint);
    }
    private void drawBottomRight(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth() - radiusX, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - radiusY);
        // The arc starts at the oval's right point (angle 0) and sweeps 90 degrees clockwise to
        // its bottom point, which closes the bottom-right wedge.
        path.arcTo(new RectF(getWidth() - radiusX * 2, getHeight() - radiusY * 2, getWidth(),
                getHeight()), 0, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }
    private void drawTopRight(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth(), radiusY);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - radiusX, 0);
        path.arcTo(new RectF(getWidth() - radiusX * 2, 0, getWidth(), 0 + radiusY * 2), -90, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }
    /**
     * ARGB_8888 keeps an alpha channel so the erased corners end up transparent. The view must
     * have a nonzero width and height, since createBitmap rejects zero sizes.
     */
    public void draw(Canvas canvas) {
        //初始化
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);
        //绘制bitmap
        super.draw(bitmapCanvas);
        //绘制四角
        drawTopLeft(bitmapCanvas);
        drawTopRight(bitmapCanvas);
        drawBottomLeft(bitmapCanvas);
        drawBottomRight(bitmapCanvas);
        //绘制输出
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
    }
}
