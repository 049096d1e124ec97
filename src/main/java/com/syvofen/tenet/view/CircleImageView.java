/*
 * Draws the view's image as a circle, optionally with an outline and a translucent tint. Every
 * image setter and every size change turns the drawable into a bitmap and calls updateShader.
 * updateShader builds a clamped BitmapShader, sizes the circle from the view bounds minus the
 * border width, and then has updateMatrix scale and center the bitmap to fill that area. onDraw
 * only paints circles with the prepared paints. Setter calls made while the superclass constructor
 * runs are deferred through pendingUpdate until the border attributes have been read.
 */
package com.syvofen.tenet.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.syvofen.tenet.R;

/**
 * 自定义的CircleImageView
 */
public class CircleImageView extends ImageView {

    public static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;
    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    public final RectF imageBounds = new RectF();
    public final RectF viewBounds = new RectF();
    public final Matrix shaderMatrix = new Matrix();
    // 向图层图像绘制类
    public final Paint imagePaint = new Paint();
    // 设置描边
    public final Paint borderPaint = new Paint();

    public int borderColor = Color.BLACK;
    public int borderWidth = 0;
    public final Paint overlayPaint = new Paint();
    public boolean showOverlay = false;

    public float imageRadius;
    public float borderRadius;
    public Bitmap image;
    public BitmapShader shader;
    public int bitmapHeight;
    public int bitmapWidth;
    public boolean initialized;
    public boolean pendingUpdate;

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Uses super because this class's setScaleType only validates its argument and never
        // forwards it.
        super.setScaleType(DEFAULT_SCALE_TYPE);
        // 从attrs中取出自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);
        // Styleable index 1 is read as the border width in pixels, default 0, and index 0 as the
        // border color, default black.
        borderWidth = a.getDimensionPixelSize(1, 0);
        borderColor = a.getColor(0, Color.BLACK);
        a.recycle();

        // From here on, updateShader builds the shader immediately instead of only flagging the
        // request.
        initialized = true;
        if (pendingUpdate) {
            updateShader();
            pendingUpdate = false;
        }
    }

    // 将drawable转化成bitmap
    public final Bitmap drawableToBitmap(Drawable drawable) {
        // Returns null for a null drawable, a sizeless drawable or on OutOfMemoryError; updateShader
        // then does nothing.
        if (drawable == null) {
            return null;
        }
        // A bitmap drawable's own bitmap is reused without any drawing.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            Bitmap bitmap;
            // 颜色drawable没有固有宽高，使用1x1的bitmap
            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
            } else {
                // 按照指定的width、height和颜色信息来生成一个bitmap图像
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }
            Canvas canvas = new Canvas(bitmap);
            // Stretches the drawable over the whole bitmap, so a color drawable fills the single
            // pixel.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError | IllegalArgumentException e) {
            return null;
        }
    }

    public final void updateShader() {
        // Until the constructor body has run, only the request is remembered.
        if (!initialized) {
            pendingUpdate = true;
            return;
        }
        if (image == null) {
            return;
        }
        // BitmapShader提供了一种用位图平铺图形，图像或其他着色器的方法。
        shader = new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // 使用抗锯齿
        imagePaint.setAntiAlias(true);
        // 用来设置着色
        imagePaint.setShader(shader);

        overlayPaint.setAntiAlias(true);
        overlayPaint.setColor(borderColor);
        // Alpha 178 out of 255 makes the overlay about 70 percent opaque.
        overlayPaint.setAlpha(178);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        // 获取bitmap的高和宽
        bitmapHeight = image.getHeight();
        bitmapWidth = image.getWidth();
        // 设置位置和宽度
        viewBounds.set(0, 0, getWidth(), getHeight());
        // 求最小半径
        borderRadius = Math.min((viewBounds.height() - borderWidth) / 2.0f, (viewBounds.width() - borderWidth) / 2.0f);
        // 去掉描边后的图像区域
        imageBounds.set(borderWidth, borderWidth, viewBounds.width() - borderWidth, viewBounds.height() - borderWidth);
        imageRadius = Math.min(imageBounds.height() / 2.0f, imageBounds.width() / 2.0f);

        updateMatrix();
        invalidate();
    }

    public final void updateMatrix() {
        float scale;
        float dx;
        float dy;
        // 矩阵赋值
        shaderMatrix.set(null);
        // bitmap的宽高比和控件的宽高比
        if (bitmapWidth * imageBounds.height() > imageBounds.width() * bitmapHeight) {
            scale = imageBounds.height() / (float) bitmapHeight;
            dx = (imageBounds.width() - bitmapWidth * scale) * 0.5f;
            dy = 0;
        } else {
            scale = imageBounds.width() / (float) bitmapWidth;
            dx = 0;
            dy = (imageBounds.height() - bitmapHeight * scale) * 0.5f;
        }
        shaderMatrix.setScale(scale, scale);
        // 进行四舍五入处理
        shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth, (int) (dy + 0.5f) + borderWidth);
        shader.setLocalMatrix(shaderMatrix);
    }

    @Override
    public ScaleType getScaleType() {
        // Always reports CENTER_CROP, the only mode updateMatrix implements.
        return DEFAULT_SCALE_TYPE;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }
        // 绘制的画面
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, imageRadius, imagePaint);
        if (showOverlay) {
            // The tint is drawn over the image, inside the border.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, imageRadius, overlayPaint);
        }
        if (borderWidth != 0) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, borderRadius, borderPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The circle geometry depends on the view size, so it is recomputed on every resize.
        updateShader();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // The bitmap is stored directly, without conversion.
        image = bm;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        image = drawableToBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int imgId) {
        super.setImageResource(imgId);
        // Reads back the drawable the superclass resolved from the resource id.
        image = drawableToBitmap(getDrawable());
        updateShader();
    }

    // 只支持CENTER_CROP，其他scaleType直接抛出异常
    @Override
    public void setScaleType(ScaleType scaleType) {
        // Passing CENTER_CROP is accepted but does nothing, since the superclass already holds
        // that mode.
        if (scaleType != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }
}
