/*
 * Drives an indoor map screen: it loads a floor image with Glide, places icon overlays at image
 * coordinates, plans routes with AStarSearchTask, and draws the resulting grid path over a copy of
 * the map. It also merges a scanned device list and reports the first entry after sorting. Results
 * never come back as return values; each step ends in a LanteLioView callback. planRoute creates
 * the planner that planByPassable and toMapPoint later reuse, so it must run first. The paints,
 * canvas and path are shared across drawRoute calls, while routeBitmap and markerIcon hold the
 * latest bitmaps until release recycles them.
 */
package app.lantelio;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.DeviceListBeanNew;
import com.syvofen.tenet.bean.PlatePassable;
import com.syvofen.tenet.bean.PlatePlace;
import com.syvofen.tenet.module.querycar.astarnew.BestItemPointBean;

import app.findcar.map.AStarSearchTask;
import app.findcar.map.MapManager;
import app.findcar.map.PathNode;
import app.findcar.map.PathPair;
import app.util.FileLogger;
import app.util.Logger;

import java.util.Collections;
import java.util.List;

public class LanteLioPresenter {

    /**
     * Route line paint, set up in the constructor as a blue 12-pixel anti-aliased stroke.
     */
    public  Paint pathPaint=new Paint();
    public  Paint  textPaint=new Paint();
    /**
     * Retargeted to a new routeBitmap on every drawRoute call, so it only ever draws into the most
     * recent route image.
     */
    public Canvas canvas=new Canvas();
    /**
     * Reset at the start of each drawRoute call before the route is rebuilt, so segments never
     * carry over between routes.
     */
    public  Path path=new Path();
    /**
     * Latest rendered route image; each drawRoute call replaces it, and release recycles it.
     */
    public  Bitmap routeBitmap;

    /**
     * Created by planRoute and null until then, which makes toMapPoint return null; planByPassable
     * requires it to be set.
     */
    public AStarSearchTask planner;

    public LanteLioView  view;
    public Context context;
    /**
     * Icon decoded by the latest setMarker call; each call overwrites it, and release recycles
     * whichever one is held last.
     */
    public Bitmap markerIcon=null;

    public LanteLioPresenter(Activity activity, LanteLioView view) {
        this.context=activity;
        this.view=view;

        // 实例化画笔并打开其抗锯齿标志
        textPaint.setColor(Color.WHITE);
        // Text size 5 is used for the '-' tick drawn on every path node in drawRoute.
        textPaint.setTextSize(5);
        // 通过setStyle方法设置画笔的样式为空心，其参数值如下：
        // FILL:填充物体内部。 FILL_OR_STROKE:描边并填充物体内部。 STROKE:只描边物体。
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setAntiAlias(true);
        // 更改画笔颜色
        pathPaint.setColor(Color.BLUE);
        pathPaint.setStrokeWidth( 12);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setAntiAlias(true);
    }



    /**
     * Recycles the last route image and marker icon; after this neither bitmap can be drawn, so
     * the view must stop using what showRouteBitmap and showMarker handed it.
     */
    public void release() {
        if(routeBitmap != null) {
            routeBitmap.recycle();
        }
        if(markerIcon != null) {
            markerIcon.recycle();
        }

    }

    /**
     * 生成一个bitmap图像
     *
     * @param pathNodeList 最短路径
     * @param bitmap       要叠加的图像
     */
    public void drawRoute(Bitmap bitmap, List<PathNode> pathNodeList) {
        // A null map image leaves nothing to draw on, so the call returns without notifying the
        // view.
        if(bitmap==null){
            return;
        }
        try {

            // The route is drawn onto a fresh ARGB_8888 bitmap of the map's size, and the passed
            // bitmap is only read from.
            routeBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            canvas.setBitmap(routeBitmap);//排除背景干扰----清除画布
            // Clearing with PorterDuff CLEAR makes the new bitmap fully transparent before the map
            // is copied in.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.drawBitmap(bitmap, 0, 0, null);
            path.reset();
            //起始点位置
            if(pathNodeList!=null&&pathNodeList.size()>0){
                // Reverses the caller's list in place; drawing then begins at what was its last
                // node, and the caller keeps the reversed order.
                Collections.reverse(pathNodeList);
                PathNode start = pathNodeList.get(0);
                // Grid cells map to pixel centres with the node's y on the horizontal axis and x
                // on the vertical: with a cell width of 10, a node with x=2, y=3 lands at pixel
                // (35, 25).
                path.moveTo((AStarSearchTask.cellWidth / 2) + start.y * AStarSearchTask.cellWidth, (AStarSearchTask.cellWidth / 2) + start.x * AStarSearchTask.cellWidth);
                for (PathNode p : pathNodeList) {
                    // (dx1, dy1) is the centre of the current node and (x, y) the centre of the
                    // last accepted node, held in start.
                    float dx1 = ((AStarSearchTask.cellWidth / 2) + p.y * AStarSearchTask.cellWidth);
                    float dy1 = ((AStarSearchTask.cellWidth / 2) + p.x * AStarSearchTask.cellWidth);
                    float x = ((AStarSearchTask.cellWidth / 2) + start.y * AStarSearchTask.cellWidth);
                    float y = ((AStarSearchTask.cellWidth / 2) + start.x * AStarSearchTask.cellWidth);
                    float dx = Math.abs(dx1 - x);
                    float dy = Math.abs(dy1 - y);
                    // 距离过近的点跳过，起点保持不变
                    if(dx>=3||dy>=3) {
                        path.quadTo(x, y, (dx1 + x) / 2, (dy1 + y) / 2);
                        Logger.log("LanteLioPresenter","画圆....");
                        start = p;
                    }else {
                        Logger.log("LanteLioPresenter","不画圆....");
                    }
                }


                // The whole smoothed route is stroked once with pathPaint after all segments are
                // collected.
                canvas.drawPath(path, pathPaint);

                // A second pass marks every node, including the skipped ones, with a '-' at its
                // cell centre.
                for (PathNode p : pathNodeList) {
                    float dx1 = ((AStarSearchTask.cellWidth / 2) + p.y * AStarSearchTask.cellWidth);
                    float dy1 = ((AStarSearchTask.cellWidth / 2) + p.x * AStarSearchTask.cellWidth);
                    canvas.drawText("-", dx1, dy1, textPaint);
                }
                Logger.log("LanteLioPresenter","坐标规划路线完毕--");

                // The view is notified only when there was at least one node; a null or empty list
                // still draws the map copy but shows nothing.
                view.showRouteBitmap(routeBitmap);
            }

        } catch (RuntimeException e) {
            // A RuntimeException while drawing is only logged, and the view gets no callback in
            // that case.
            Logger.log("LanteLioPresenter","规划异常--");
        }
    }
    /**
     * 合并mac相同的设备并计数，排序后通知第一个设备
     */
    public void selectNearestDevice(List<DeviceListBeanNew> deviceListBeanNews) {
        Logger.log("LanteLioPresenter","---> 蓝牙地址---");
        // Merges entries with equal MAC addresses: for each i, later duplicates are removed and j
        // steps back so the element shifted into slot j is still checked. The kept entry's count
        // becomes its number of occurrences, so three entries with MAC A leave one A with count 3.
        // Entries without duplicates keep whatever count they already had.
        for (int i = 0; i < deviceListBeanNews.size(); i++) {
            Logger.log("LanteLioPresenter","---> 蓝牙地址dsfddf" + deviceListBeanNews.get(i).toString() + "----" + i);
            int tempCount = 1;
            for (int j = i + 1; j < deviceListBeanNews.size(); j++) {
                if (deviceListBeanNews.get(i).getMac().equals(deviceListBeanNews.get(j).getMac())) {
                    deviceListBeanNews.get(i).setCount(++tempCount);
                    deviceListBeanNews.remove(j);
                    j--;
                }
            }
            Logger.log("LanteLioPresenter","---> 蓝牙地址--" + deviceListBeanNews.get(i) + "》》》出现了" + (tempCount));
        }

        // The order comes from DeviceListBeanNew's own compareTo, and the entry that sorts first
        // is the one reported.
        Collections.sort(deviceListBeanNews);
        for (int i = 0; i < deviceListBeanNews.size(); i++) {
            Logger.log("LanteLioPresenter","555---> 蓝牙地址--" + deviceListBeanNews.get(i));
        }
        if (deviceListBeanNews.size() > 0) {
            view.showNearestDevice(deviceListBeanNews.get(0));
        }
        // The caller's list is emptied after reporting, so the caller gets back an empty list
        // whether or not a device was shown.
        deviceListBeanNews.clear();
    }
    public    void loadFloorMap( long floorId,final List<PlatePlace> placeList){
        // Looks up the place for floorId in placeList; that place's getPic value is what Glide
        // loads.
        final PlatePlace mPlatePlace = PlatePlace.getPlatePlace(floorId,placeList);
        Logger.log("LanteLioPresenter","floorId=" + floorId + "---mPlatePlace=" + mPlatePlace.toString());
        // Loading is asynchronous: the method returns at once, and the view later gets either
        // showFloorMap with the decoded bitmap and place, or showMapLoadError.
        com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(mPlatePlace.getPic()) //加载图片
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable placeholder) {
                        super.onLoadFailed(placeholder);
                        Logger.log("LanteLioPresenter","图片下载失败");
                        view.showMapLoadError();

                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        Logger.log("LanteLioPresenter",mPlatePlace.getPic() + "---resource=" + resource.toString());
                        view.showFloorMap(resource,mPlatePlace);
                    }
                });
    }
    /**
     * 在地图上设置一个图标
     *
     * @param type     图标类型 0~3
     * @param x        在图像上的x坐标
     * @param y        在图像上的y坐标
     * @param baseFloorMapBitmap 基准地图
     */

    public void setMarker(int type, int x, int y, Bitmap baseFloorMapBitmap) {
        if(baseFloorMapBitmap==null){
            return;
        }
        Logger.log("LanteLioPresenter","type=" + type + ",x=" + x + ",y=" + y);
        MapOverlay marker=new MapOverlay();
       // Each type picks an icon and shifts the given point by a fixed pixel offset before
       // dividing by the base map's size, so anchors are fractions of its width and height. For
       // type 0 at x=98, y=80 on a 1000x500 map, anchorX = 100/1000 = 0.1 and anchorY = 100/500 =
       // 0.2. Any other type matches no case, so the marker keeps the icon from an earlier call,
       // or null, and no anchor is set.
       switch (type){
           case 0:
               markerIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ble_location);
//               与marker处相对应位置的X值的百分数
               marker.setAnchorX((float) (x+2) / (float) baseFloorMapBitmap.getWidth());
               marker.setAnchorY((float) (y+20 )/ (float) baseFloorMapBitmap.getHeight());
               break;
           case 1:
               markerIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_en);
               marker.setAnchorX((float) (x-4) / (float) baseFloorMapBitmap.getWidth());
               marker.setAnchorY((float) (y )/ (float) baseFloorMapBitmap.getHeight());

               break;
           case 2:

               markerIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.elevator_icon);

               marker.setAnchorX((float) (x-4) / (float) baseFloorMapBitmap.getWidth());
               marker.setAnchorY((float) (y -2	)/ (float) baseFloorMapBitmap.getHeight());

               break;
           case 3:
               markerIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.qi);

               marker.setAnchorX((float) (x+4) / (float) baseFloorMapBitmap.getWidth());
               marker.setAnchorY((float) (y) / (float) baseFloorMapBitmap.getHeight());

               break;


       }
        marker.setSelected(false);//是否被选中
        marker.setIcon(markerIcon);//位图，需回收
        view.showMarker(marker);
    }
    public void planRoute(String mapName,int srcX,int srcY,int tarX,int tarY, boolean isOtherFloor, final List<PlatePassable> platePassableBeanList, final List<DeviceListBeanNew> deviceListBeanNews, final long currFloorInfoId) {
        Logger.log("LanteLioPresenter","开始规划---------------------------------------------------");
        // A new planner is built on each call from the saved map named mapName, and it stays in
        // planner for planByPassable and toMapPoint.
        String mapStr = MapManager.getInstance().getSavedMap(mapName, context);
        planner = new AStarSearchTask(MapManager.getInstance().parseMap(mapStr));
        // createPathPair turns the source and target coordinates into the grid start and end
        // points.
        PathPair startAndEnd = AStarSearchTask.createPathPair(srcX,srcY,tarX, tarY);
//        设置开始点和结束点
        BestItemPointBean start = startAndEnd.start;
        Logger.log("LanteLioPresenter","坐标---srcX=" + srcX + "----srcY=" + srcY);
        Logger.log("LanteLioPresenter","坐标---tarX=" + tarX + "----tarY=" + tarY);
        BestItemPointBean end = startAndEnd.end;
        Logger.log("LanteLioPresenter","开始坐标startXY---x=" + start.getPointX() + "----y=" + start.getPointY());
        Logger.log("LanteLioPresenter","结束坐标endXY---x=" + end.getPointX() + "----y=" + end.getPointY());
        // Planning proceeds only when both the start and the end cell are non-zero in the static
        // walk grid; otherwise only a log line is written and the view hears nothing.
        if (AStarSearchTask.walkGrid[start.getPointX()][start.getPointY()] != 0 && AStarSearchTask.walkGrid[end.getPointX()][end.getPointY()] != 0) {
            // On the same floor an A* search runs from start to end, and the path reaches the view
            // through showPlannedPath with both indices 0. For another floor the end point goes
            // unused and the search runs through the passable points instead.
            if (!isOtherFloor) {
                planner.execute(new PathNode(start.getPointX(), start.getPointY(), null), new PathNode(end.getPointX(), end.getPointY(), null), new AStarSearchTask.SearchListener() {
                    @Override
                    public void onPathReady(List<PathNode> paths) {
                        view.showPlannedPath(paths,0,0);
                    }


                    @Override
                    public void onDevicesUpdated(List<DeviceListBeanNew> deviceListBeanNews1) {
                        Logger.log("LanteLioPresenter",deviceListBeanNews.toString());
                    }
                }, deviceListBeanNews, currFloorInfoId);
            } else {
                Logger.log("LanteLioPresenter","另一层---------------------------------------------------");
                planByPassable(start, platePassableBeanList, deviceListBeanNews, currFloorInfoId);
            }
        }else {
            Logger.log("LanteLioPresenter","坐标不规划路线---------------------------------------------------");
        }
    }


    /**
     * Searches from start toward the entries in platePassableBeanList and forwards the best path
     * with its two indices to showPlannedPath. It needs planner to have been created by planRoute,
     * and it does not use the device list or the floor id.
     */
    public final void planByPassable(BestItemPointBean start, final List<PlatePassable> platePassableBeanList, final List<DeviceListBeanNew> deviceListBeanNews, final long currFloorInfoId) {
        planner.searchPath(new PathNode(start.getPointX(), start.getPointY(), null), platePassableBeanList, new AStarSearchTask.PathCallback() {
            @Override
            public void onBestPath(List<PathNode> path, int indexRevers, int indexPassable) {
                view.showPlannedPath(path,indexRevers,indexPassable);

            }

        });
    }
    /**
     * Asks the planner for the device nearest to the given device's x and y along pathlist;
     * returns null when planner or pathlist is null or when nothing is found.
     */
    public DeviceListBeanNew toMapPoint(List<PathNode> pathlist, DeviceListBeanNew deviceListBeanNew) {
        FileLogger.logInfo("LanteLioPresenter","转换前--" + deviceListBeanNew.toString());
        DeviceListBeanNew deviceListBeanNew1 = null;
        if (planner != null && pathlist != null) {
            deviceListBeanNew1 = planner.findNearbyDevice(deviceListBeanNew.getX(), deviceListBeanNew.getY(), pathlist);
        }

        if (deviceListBeanNew1 != null) {
            Logger.log("LanteLioPresenter","----*****deviceListBeanNew1" + deviceListBeanNew1.toString());
        } else {
            Logger.log("LanteLioPresenter","----*****deviceListBeanNew1=" + null);
        }
        return deviceListBeanNew1;


    }
}
