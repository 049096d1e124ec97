/*
 * Shows a map bitmap on a SurfaceView with marker icons placed by fractional anchors, and lets the
 * user pan, pinch-zoom, double-tap to zoom and tap markers. The map state is a scale factor plus
 * the screen position of the bitmap's center; touch handlers change it, clamp it against the
 * screen edges and call redraw. redraw starts a new thread that locks the surface canvas and
 * paints the map and every mark from the current state. setBitmap has to be called before any
 * drag, pinch or zoomOut, because those paths read the bitmap's size. Marks are kept in a
 * copy-on-write list so draw threads can iterate while the UI thread adds or clears marks.
 */
package com.syvofen.tenet.module.querycar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.lantelio.MapOverlay;
import app.util.LogUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BleMapView extends SurfaceView implements SurfaceHolder.Callback {
    public static final String TAG = BleMapView.class.getSimpleName();
    public Bitmap bitmap;
    /**
     * Screen pixels per bitmap pixel; setBitmap starts it at minScale and the zoom paths keep it
     * between minScale and maxScale.
     */
    public float scale;
    /**
     * Screen position of the bitmap's center: redraw scales about the bitmap center and then
     * translates that point onto this one.
     */
    public PointF center;
    public Paint paint;
    public List<MapOverlay> marks;

    /**
     * The bounds come from the whole display rather than from this view's measured size.
     */
    public float screenWidth;
    public float screenHeight;
    public enum Status { NONE, ZOOM, DRAG }

    public Status status = Status.NONE;
    public float minScale;
    public float maxScale;

    public PointF lastPoint;
    /**
     * Pan delta of the latest move event, set to zero on an axis where the move would expose a gap
     * at the screen edge.
     */
    public float dx, dy;
    /**
     * Set to true at the start of every redraw.
     */
    public boolean disposeMaping;

    //手势缩放所需参数
    public float baseScale = 1.0f; //基础的缩放比例（每次手势后更新）
    /**
     * Finger spacing when the second pointer went down; during a pinch the scale is baseScale
     * times current spacing divided by this.
     */
    public float startDistance = 1.0f; //一个手势开始时的距离
    public boolean fitWidth = true; //是否是根据宽高比来确定的缩放方式

    public BleMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BleMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * 初始化变量
     */
    public final void init() {
        // Runs from both constructors, so marks and the points exist before any touch or draw.
        marks = new CopyOnWriteArrayList<>();
        getHolder().addCallback(this);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
	//屏幕高度需减去状态栏的高度（即系统BAR高度）
        screenHeight = getResources().getDisplayMetrics().heightPixels - getStatusBarHeight();
        paint = new Paint();
        lastPoint = new PointF();
        center = new PointF();
    }


    /**
     * 通过反射，活动状态栏的高度
     */
    private int getStatusBarHeight() {
        try {
            // Reads the platform's internal dimen id for the status bar by reflection and converts
            // it to pixels; any failure falls back to a fixed 75 pixels.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            int statusBarHeight = getResources().getDimensionPixelSize(x);
            return statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
            return 75;
        }
    }

    public void addMark(MapOverlay overlay){
        marks.add(overlay);
    }

    public List<MapOverlay> getMarkList() {
        return marks;
    }

    public void clearMarks(){
        if (marks != null) {
            marks.clear();
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking removes the pointer index bits, so secondary finger down and up events match the
        // POINTER cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: //点下(第一个点)
                if (event.getPointerCount() == 1) { //不是多点
                    // Two first-finger downs less than 300 ms apart zoom in instead of starting a
                    // drag. lastTouchTime is updated on every down, so downs at 1000, 1250 and
                    // 1500 ms zoom twice.
                    if (event.getEventTime() - lastTouchTime < 300) { //双击缩放
                        zoomIn();
                    } else {
                        lastPoint.set(event.getX(), event.getY());
                        status = Status.DRAG;
                    }
                }
                lastTouchTime = event.getEventTime();
                break;
            case MotionEvent.ACTION_POINTER_DOWN: //点下后续点
                float pointerDistance = getPointerDistance(event);
                // Fingers closer than 10 px do not start a pinch, which keeps startDistance away
                // from zero since it becomes a divisor.
                if (pointerDistance > 10f) {
                    status = Status.ZOOM;
                    startDistance = pointerDistance;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (status == Status.DRAG) {
                    dragMap(event);
                } else if (status == Status.ZOOM) {
                    zoomByGesture(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap counts as a marker click after a plain touch or a drag but not after a
                // pinch.
                if (status != Status.ZOOM) {
                    handleMarkClick(event);
                }
                // fall through: lifting the last finger also ends the gesture
            case MotionEvent.ACTION_POINTER_UP: //抬起后续点
                // Saving the current scale makes the next pinch continue from it instead of
                // restarting at the old base.
                baseScale = scale;
                status = Status.NONE;
                break;
            default:
                break;
        }
        // Consuming every event keeps the move and up events of the gesture coming to this view.
        return true;
    }

    /**
     * 双击事件的一些变量
     */
    public long lastTouchTime;

    /**
     * 判断是否有点击在标志点上，有则响应点击事件
     */
    public final void handleMarkClick(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        for (MapOverlay overlay : marks) {
            Bitmap icon = overlay.getIcon();
            // The map's left edge is center.x minus half the scaled width, and the anchor adds a
            // fraction of the scaled width. With center.x 540, width 1000, scale 1, anchor 0.25
            // and a 40 px icon: left edge 40, anchor 290, markx 270, so taps with 230 < x < 310
            // hit.
            int markx = (int) (center.x - icon.getWidth()/2 - bitmap.getWidth() * scale/2 + bitmap.getWidth()*overlay.getAnchorX()*scale);
            // Subtracting the full icon height matches how unselected marks are drawn, with their
            // bottom edge on the anchor.
            int marky = (int) (center.y - icon.getHeight() - bitmap.getHeight() * scale/2 + bitmap.getHeight()*overlay.getAnchorY()*scale);
            if (markx - icon.getWidth() < x && markx + icon.getWidth() > x
                    && marky - icon.getHeight() < y && marky + icon.getHeight() > y) {
                if (overlay.getListener() != null) {
                    overlay.getListener().onItemSelected(x, y, overlay.getTitle(), overlay.getSnippet());
                }
                // Only the first mark whose hit box contains the tap is notified.
                break;
            }
        }
    }

    /**
     * 根据触摸事件拖动地图
     */
    public final void dragMap(MotionEvent event) {
        PointF currentPoint = new PointF();
        currentPoint.set(event.getX(), event.getY());
        dx = currentPoint.x - lastPoint.x;
        dy = currentPoint.y - lastPoint.y;
        // A move that would open a gap at an edge is dropped entirely on that axis rather than
        // trimmed. With center.x 500, scaled width 1000 and dx 10, the left edge would reach 10,
        // so dx becomes 0.
        if (dx > 0 && center.x + dx - bitmap.getWidth() * scale/2 > 0) {
            dx = 0;
        }
        if (dx < 0 && center.x + dx + bitmap.getWidth() * scale/2 < screenWidth) {
            dx = 0;
        }

        if (dy > 0 && center.y + dy - bitmap.getHeight() * scale/2 > 0) {
            dy = 0;
        }
        if (dy < 0 && center.y + dy + bitmap.getHeight() * scale/2 < screenHeight) {
            dy = 0;
        }
        center.x += dx;
        center.y += dy;
        redraw();
        // Updated even when the delta was zeroed, so the next delta is measured from this event.
        lastPoint = currentPoint;
    }

    /**
     * 回收图片
     */
    public void recycleBitmaps() {
        // Exceptions from recycling are only printed.
        try {
            if (bitmap != null)
                bitmap.recycle();

            for (MapOverlay overlay : marks) {
                if (overlay.getIcon() != null)
                    overlay.getIcon().recycle();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 重绘画布
     */
    public final void redraw() {
        // Each call starts its own thread. The frame reflects scale, center and marks at the time
        // the thread draws, not at the time of the call.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Canvas canvas = null;
                try {
                    setDisposeMaping(true);
                    // lockCanvas gives null before the surface exists, so early redraws paint
                    // nothing; surfaceCreated redraws once it is ready.
                    canvas = getHolder().lockCanvas();
                    if (canvas != null && bitmap != null) {
                        // The whole frame is repainted, so the area outside the map is filled
                        // white first.
                        canvas.drawColor(Color.WHITE); // Clear canvas
                        //根据设置的比例及中心点过平移绘制地图
                        Matrix matrix = new Matrix();
                        matrix.setScale(scale, scale, bitmap.getWidth()/2, bitmap.getHeight()/2);
                        matrix.postTranslate(center.x - bitmap.getWidth()/2 , center.y - bitmap.getHeight()/2);
                        canvas.drawBitmap(bitmap, matrix, paint);
                        //绘制标志
                        for (MapOverlay overlay : marks) {
                            if (overlay != null) {
                                Bitmap icon = overlay.getIcon();
                                //系数抵消,地图的缩放不应该影响标志的相对位置
                                matrix.setScale(1, 1);
                                // A selected icon is centered vertically on its anchor; an
                                // unselected one sits with its bottom edge on the anchor.
                                if (overlay.isSelected()) {
                                    matrix.postTranslate(center.x - icon.getWidth()/2 - bitmap.getWidth() * scale/2 + bitmap.getWidth()*overlay.getAnchorX()*scale,
                                            center.y - icon.getHeight()/2 - bitmap.getHeight() * scale/2 + bitmap.getHeight()*overlay.getAnchorY()*scale);
                                } else {
                                    matrix.postTranslate(center.x - icon.getWidth()/2 - bitmap.getWidth() * scale/2 + bitmap.getWidth()*overlay.getAnchorX()*scale,
                                            center.y - icon.getHeight() - bitmap.getHeight() * scale/2 + bitmap.getHeight()*overlay.getAnchorY()*scale);
                                }
                                canvas.drawBitmap(icon, matrix, paint);
                            }
                        }

                    }
                } catch (Exception e) {
                    LogUtil.log(TAG, "画图异常...");
                } finally {
                    if (canvas != null) {
                        try {
                            // Posting in finally releases the locked canvas even when drawing
                            // threw.
                            getHolder().unlockCanvasAndPost(canvas);
                        } catch (Exception e) {
                            LogUtil.log(TAG, "画图异常...");
                        }
                    }
                }
                LogUtil.log(TAG, "结束...");
            }
        }).start();
        LogUtil.log(TAG, "结束...22222");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        redraw();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * 计算多点触摸时两个点的距离
     */
    public final float getPointerDistance(MotionEvent event) {
        // Only the first two pointers are measured, whatever the pointer count.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 根据两点间的距离信息缩放地图
     */
    public final void zoomByGesture(MotionEvent event) {
        float currentDistance = getPointerDistance(event);
        if (currentDistance > 10f) { //两个手指并拢在一起的时候像素大于10
            // Start spacing 200 and current spacing 300 give tScale 1.5; with baseScale 0.5 the
            // scale becomes 0.75, before the clamp.
            float tScale = (currentDistance / startDistance);//当前缩放比例
            scale = baseScale * tScale;
            if (scale < minScale) {
                scale = minScale;
            } else if (scale > maxScale) {
                scale = maxScale;
            }
            // When the map fills the width, both horizontal edges are pulled back to the screen
            // but vertically only the top is, because the scaled height can be smaller than the
            // screen.
            if (fitWidth) { //先是横向，再是纵向
                if (center.x - bitmap.getWidth() * scale/2 > 0) {
                    center.x = bitmap.getWidth() * scale/2;
                } else if (center.x + bitmap.getWidth() * scale/2 < screenWidth) {
                    center.x = screenWidth - bitmap.getWidth() * scale/2;
                }

                if (center.y - bitmap.getHeight() * scale/2 > 0) {
                    center.y = bitmap.getHeight() * scale/2;
                }
            } else { //先是纵向，再是横向
                if (center.y - bitmap.getHeight() * scale/2 > 0) {
                    center.y = bitmap.getHeight() * scale/2;
                } else if (center.y + bitmap.getHeight() * scale/2 < screenHeight) {
                    center.y = screenHeight - bitmap.getHeight() * scale/2;
                }

                if (center.x - bitmap.getWidth() * scale/2 > 0) {
                    center.x = bitmap.getWidth() * scale/2;
                }
            }

        }
        // Redraws even when the fingers are too close and nothing changed.
        redraw();
    }

    /**
     * 以中心开始放大1.5倍
     */
    public void zoomIn() {
        // Scaling grows the map around center, so its edges move outward and no edge correction is
        // needed.
        scale *= 1.5f;
        if (scale > maxScale) {
            scale = maxScale;
        }
        redraw();
    }

    /**
     * 以中心开始缩小1.5倍
     */
    public void zoomOut() {
        scale /= 1.5f;
        if (scale < minScale) {
            scale = minScale;
        }
        // Shrinking pulls the edges inward, so center is moved back to close any gap, using the
        // same order as in zoomByGesture.
        if (fitWidth) { //先是横向，再是纵向
            if (center.x - bitmap.getWidth() * scale/2 > 0) {
                center.x = bitmap.getWidth() * scale/2;
            } else if (center.x + bitmap.getWidth() * scale/2 < screenWidth) {
                center.x = screenWidth - bitmap.getWidth() * scale/2;
            }

            if (center.y - bitmap.getHeight() * scale/2 > 0) {
                center.y = bitmap.getHeight() * scale/2;
            }
        } else { //先是纵向，再是横向
            if (center.y - bitmap.getHeight() * scale/2 > 0) {
                center.y = bitmap.getHeight() * scale/2;
            } else if (center.y + bitmap.getHeight() * scale/2 < screenHeight) {
                center.y = screenHeight - bitmap.getHeight() * scale/2;
            }

            if (center.x - bitmap.getWidth() * scale/2 > 0) {
                center.x = bitmap.getWidth() * scale/2;
            }
        }
        redraw();
    }

    /**
     * 设置地图
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        //初始显示表现应该是一整张地图显示到屏幕上
        minScale = Math.min(screenHeight / bitmap.getHeight(), screenWidth / this.bitmap.getWidth());
        scale = minScale ;
        baseScale = scale;
        maxScale = minScale*4;
        // Placing the center at half the scaled size puts the map's top-left corner at the screen
        // origin.
        center.set(this.bitmap.getWidth() * scale/2, this.bitmap.getHeight() * scale/2);
        // True when the map is relatively wider than the screen, which is the case where minScale
        // came from the width.
        if ((float) this.bitmap.getHeight()/this.bitmap.getWidth() <= screenHeight/screenWidth) {
            fitWidth = true;
        } else {
            fitWidth = false;
        }
        redraw();
    }

    /**
     * Replaces the first mark's icon with a rotated copy of bitmap and moves its anchor. left and
     * up are pixel positions in srcBitmap, shifted by fixed offsets and divided by its size; left
     * 98 on a 1000 px wide srcBitmap gives anchorX 0.1.
     */
    public void updateFirstMark(final Bitmap bitmap, final int left, final int up,
                                       final Bitmap srcBitmap, float rotate) {
        Matrix matrix = new Matrix();
        // A factor of 1 leaves the size unchanged, so only the rotation takes effect.
        matrix.postScale(1f, 1f); //长和宽放大缩小的比例
        matrix.postRotate(rotate);            //旋转度数
        // Without any mark nothing is created or redrawn.
        if (marks != null && marks.size() > 0) {
            final Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (marks != null
                    && marks.size() > 0
                    && marks.get(0) != null) {

                marks.get(0).setIcon(resizeBmp);
                marks.get(0)
                        .setAnchorX((left + 2) / (float) srcBitmap.getWidth());
                marks.get(0)
                        .setAnchorY((up + 20) / (float) srcBitmap.getHeight());

            }
            redraw();
        }
    }

    public void setDisposeMaping(boolean disposeMaping) {
        this.disposeMaping = disposeMaping;
    }
}
