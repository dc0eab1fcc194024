/*
 * Supplies ShapeHintView with dots taken from two drawable resources, one for the selected page
 * and one for the others. When dotSize is positive, scaleDrawable uses toBitmap to render the
 * resource at its intrinsic size, then scales it into a dotSize square. Otherwise the loaded
 * drawable is returned unchanged.
 */
package com.privetix.paidashi.presentation.rollviewpager.hintview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;

import com.privetix.paidashi.presentation.rollviewpager.DensityUtils;

public class ImageHintView extends ShapeHintView {
    /**
     * 热点图片资源文件id
     */
    private int selectedResId;
    /**
     * 默认图片资源文件id
     */
    private int normalResId;
    /**
     * 建议尺寸
     */
    private int dotSize;

    /**
     * dotSize defaults to 32 passed through DensityUtils.dpToPx.
     */
    public ImageHintView(Context context, @DrawableRes int selectedResId,@DrawableRes int normalResId) {
        this(context, selectedResId, normalResId, DensityUtils.dpToPx(context, 32));
    }

    /**
     * A dotSize of zero or less turns scaling off, so the dots keep the resource's own size.
     */
    public ImageHintView(Context context, @DrawableRes int selectedResId,@DrawableRes int normalResId, int dotSize) {
        super(context);
        this.selectedResId = selectedResId;
        this.normalResId = normalResId;
        this.dotSize = dotSize;
    }

    @Override
    public Drawable createSelectedDrawable() {
        Drawable drawable = getContext().getResources().getDrawable(selectedResId);
        return dotSize > 0 ? scaleDrawable(drawable, dotSize, dotSize) : drawable;
    }

    @Override
    public Drawable createNormalDrawable() {
        Drawable drawable = getContext().getResources().getDrawable(normalResId);
        return dotSize > 0 ? scaleDrawable(drawable, dotSize, dotSize) : drawable;
    }

    /**
     * Width and height scale independently, so a non-square image is stretched into the square.
     * For example, an intrinsic 64 by 48 image with a target of 32 by 32 gets sx 0.5 and sy about
     * 0.667, and comes out 32 by 32. Filtering is on (last argument true) to smooth the scaled
     * pixels.
     */
    private Drawable scaleDrawable(Drawable drawable, int newWidth, int newHeight) {

		/* 得到Drawable的宽度和高度 */
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
		/* drawable转成bitmap */
        Bitmap bitmap = toBitmap(drawable);
		/* 创建操作图片用的Matrix对象 */
        Matrix matrix = new Matrix();
		/* 计算缩放比例 */
        float sx = ((float) newWidth / (float) width);
        float sy = ((float) newHeight / (float) height);
		/* 设置缩放比例 */
        matrix.postScale(sx, sy);
		/* 建立新的bitmap，用于存储缩放后的图片 */
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, width, height,
                matrix, true);
		/* 把bitmap转换成drawable并返回 */
        return new BitmapDrawable(null, bitmap2);
    }

    /**
     * 将drawable转换成bitmap
     */
    private Bitmap toBitmap(Drawable drawable) {

		/* 得到Drawable的宽度和高度 */
        int width = drawable.getIntrinsicWidth();
        // Non-opaque drawables get ARGB_8888 so alpha survives; opaque ones use the smaller
        // RGB_565.
        int height = drawable.getIntrinsicHeight();
		/* 根据是否不透明选择bitmap格式 */
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
		/* 创建bitmap */
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
		/* 建立画布 */
        Canvas canvas = new Canvas(bitmap);
		/* 将drawable内容画到画布中 */
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
		/* 返回一个bitmap对象 */
        return bitmap;
    }
}
