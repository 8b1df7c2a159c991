/*
 * Glide bitmap transformation that center-crops an image to the requested size and then paints it
 * with rounded corners, optionally rounding only some of them. transform crops first, then
 * roundCrop draws the cropped bitmap through a shader as a rounded rectangle. For partial types,
 * it repaints square blocks over the corners that should stay sharp. The pixel radius and the
 * corner type also form the cache id, so each radius and type pair is cached separately.
 */
package com.gy.mbaselibrary.glidetransform;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide 圆角半边
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Corner radius in pixels; every constructor chains to the three-argument one, which always
     * overwrites this default.
     */
    private float radius = 5f;

    /**
     * Chooses which corners stay rounded; TYPE_ALL rounds all four and skips the block-painting
     * step in roundCrop.
     */
    private TransType type;

    /**
     * Defaults to a 5 dp radius on all four corners.
     */
    public GlideRoundTransform() {
        this(5);
    }

    public GlideRoundTransform(int dp) {
        this(dp, TransType.TYPE_ALL);
    }

    public GlideRoundTransform(int dp, TransType type) {
        super();
        this.type = type;
        // Converts dp to pixels with the system display density, e.g. 5 dp at density 3.0 gives 15
        // px.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping to outWidth x outHeight first means the radius applies at the output size
        // rather than being scaled with the source.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, bitmap);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Reuses a pooled ARGB_8888 bitmap of the cropped size when one is given, allocating
        // otherwise; the alpha channel keeps the cut corners transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader fills any shape drawn with this paint with the source pixels at the same
        // coordinates, so later corner blocks bring back unrounded image content.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // Only partial-corner types enter here; each branch repaints the corners that must stay
        // square, e.g. TYPE_TOP fills both bottom corners so only the top ones stay round.
        if (type == TransType.TYPE_TOP || type == TransType.TYPE_BOTTOM || type == TransType.TYPE_TOP_LEFT || type == TransType.TYPE_RIGHT || type == TransType.TYPE_TOP_RIGHT) {
            // Block side is the radius truncated to int, e.g. 15.75 px gives 15.
            int squreWH = (int) radius;
            if (type == TransType.TYPE_TOP) {
                clipBottomLeft(canvas, paint, squreWH, source.getWidth(), source.getHeight());
                clipBottomRight(canvas, paint, squreWH, source.getWidth(), source.getHeight());
            } else if (type == TransType.TYPE_BOTTOM) {
                clipTopLeft(canvas, paint, squreWH, source.getWidth(), source.getHeight());
                clipTopRight(canvas, paint, squreWH, source.getWidth(), source.getHeight());
            } else if (type == TransType.TYPE_TOP_LEFT) {
                clipTopRight(canvas, paint, squreWH, source.getWidth(), source.getHeight());
                clipBottomLeft(canvas, paint, squreWH, source.getWidth(), source.getHeight());
                clipBottomRight(canvas, paint, squreWH, source.getWidth(), source.getHeight());
            } else if (type == TransType.TYPE_RIGHT) {
                clipTopLeft(canvas, paint, squreWH, source.getWidth(), source.getHeight());
                clipBottomLeft(canvas, paint, squreWH, source.getWidth(), source.getHeight());
            } else if (type == TransType.TYPE_TOP_RIGHT) {
                clipTopLeft(canvas, paint, squreWH, source.getWidth(), source.getHeight());
                clipBottomLeft(canvas, paint, squreWH, source.getWidth(), source.getHeight());
                clipBottomRight(canvas, paint, squreWH, source.getWidth(), source.getHeight());
            }

            // Draws the bitmap onto itself with SRC_IN, which keeps source pixels only where the
            // destination already has alpha.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
            canvas.drawBitmap(result, rect, rect, paint);
        }
        return result;
    }

    /**
     * Each corner helper paints one squreWH-sized square flush with a bitmap corner using the
     * shader paint, which squares off that corner again.
     */
    private static void clipTopLeft(final Canvas canvas, final Paint paint, int squreWH, int w, int h) {
        final Rect block = new Rect(0, 0, squreWH, squreWH);
        canvas.drawRect(block, paint);
    }

    private static void clipTopRight(final Canvas canvas, final Paint paint, int squreWH, int w, int h) {
        final Rect block = new Rect(w - squreWH, 0, w, squreWH);
        canvas.drawRect(block, paint);
    }

    private static void clipBottomLeft(final Canvas canvas, final Paint paint, int squreWH, int w, int h) {
        final Rect block = new Rect(0, h - squreWH, squreWH, h);
        canvas.drawRect(block, paint);
    }

    private static void clipBottomRight(final Canvas canvas, final Paint paint, int squreWH, int w, int h) {
        final Rect block = new Rect(w - squreWH, h
                - squreWH, w, h);
        canvas.drawRect(block, paint);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The disk cache key comes from getId, so a different radius or type gives a separate
        // cached entry.
        messageDigest.update(getId().getBytes(CHARSET));
    }

    public String getId() {
        // The radius is rounded before joining, e.g. class name + 15 + TYPE_TOP; radii that round
        // to the same integer share an id.
        return getClass().getName() + Math.round(radius) + type;
    }

    /**
     * Rounded corners per value: TYPE_TOP both top, TYPE_BOTTOM both bottom, TYPE_RIGHT both
     * right, TYPE_TOP_LEFT and TYPE_TOP_RIGHT a single corner.
     */
    public enum TransType {
        TYPE_ALL, TYPE_BOTTOM, TYPE_TOP, TYPE_TOP_LEFT, TYPE_RIGHT, TYPE_TOP_RIGHT
    }
}
