/*
 * Finds walking paths on a grid map where a cell value of 0 is blocked and any other value is
 * walkable, using A* with eight-way moves. Pixel positions become grid cells by subtracting half a
 * cell and dividing by cellSize, then move to a nearby walkable cell when they land on a blocked
 * one. runAStar repeatedly expands the open node with the lowest F cost and, on reaching the goal,
 * rebuilds the path by following parent links back to the start. searchPath runs it once per
 * target and sends the path with the fewest nodes to a PathCallback, while doInBackground runs a
 * single search that reports through a SearchListener. The grid, its size and cellSize are static
 * and are replaced by each constructor call, so the static helpers always use the most recently
 * built map.
 */
package app.findcar.map;

import android.os.AsyncTask;

import com.syvofen.tenet.bean.DeviceListBeanNew;
import com.syvofen.tenet.bean.PlatePassable;
import com.syvofen.tenet.module.querycar.astarnew.BestItemPointBean;

import app.util.FileLogger;
import app.util.LogUtil;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class AStarSearchTask extends AsyncTask<Object, Integer, List<PathNode>> {
    public SearchListener listener;
    /**
     * Both lists are emptied at the start of each runAStar run. Membership is checked by a linear
     * scan on grid coordinates through indexOfNode, not by object identity.
     */
    public List<PathNode> closedList = new ArrayList<>(), openList = new ArrayList<>();
    public PathNode startNode, endNode;
    /**
     * Indexed as walkGrid[row][column]. It is static so the static helpers can read it without an
     * instance.
     */
    public static int[][] walkGrid = new int[0][];
    public static int cellWidth, cellHeight;
    public int[][] mapData = null;
    public List<PathNode> pathNodes = new ArrayList<PathNode>();
    /**
     * searchPath fills this with one entry per target, in target order, so allPaths.get(i) belongs
     * to endPoint.get(i).
     */
    public List<List<PathNode>> allPaths = new ArrayList<>();
    /**
     * Static bounds used by nearestWalkablePoint to clamp cells into the grid.
     */
    public static int rowCount, colCount;
    public int mapRows, mapCols;
    public List<DeviceListBeanNew> devices = new ArrayList<>();
    public long placeId;
    public BestItemPointBean tempPoint = new BestItemPointBean();
    public static int cellSize;
    public PathCallback callback;
    public final Lock lock = new ReentrantLock();

    /**
     * mapData and walkGrid hold the same array returned by getGrid. mapRows and mapCols copy the
     * static sizes for the instance bounds checks in runAStar.
     */
    public AStarSearchTask(MapData mapData) {
        this.mapData = mapData.getGrid();
        this.walkGrid = mapData.getGrid();
        this.rowCount = mapData.getRows();
        this.colCount = mapData.getCols();
        this.mapRows = rowCount;
        this.mapCols = colCount;
        // The pixel size of one grid cell. Every pixel-to-cell conversion divides by it, so a
        // value of 0 makes those conversions throw ArithmeticException.
        this.cellSize=mapData.getMapIndex();
        this.cellWidth =cellSize;
        this.cellHeight = cellSize;
    }

    public interface SearchListener {
        void onDevicesUpdated(List<DeviceListBeanNew> devices);

        void onPathReady(List<PathNode> nodes);
    }

    public interface PathCallback {
        void onBestPath(List<PathNode> bestRoots, int bX, int bY);
    }

    /**
     * Order matters: F is the sum of G and H, so both must be computed before computeTotalCost
     * runs.
     */
    public static void setNodeCosts(PathNode node, PathNode targetPoint, int cost) {
        computeGCost(node, targetPoint, cost);
        computeHCost(node, targetPoint);
        computeTotalCost(node);
    }

    public static void computeTotalCost(PathNode node) {
        node.fCost = node.gCost + node.hCost;

    }

    public static void computeGCost(PathNode node, PathNode targetPoint, int cost) {

        // A node with no parent takes the step cost as its G. Otherwise it adds the step cost to
        // the parent's G, so G is the total step cost along the parent chain.
        if (node.getParent() == null) {
            node.gCost = cost;
        } else {
            node.gCost = node.parent.gCost + cost;
        }

    }

    public static void computeHCost(PathNode node, PathNode targetPoint) {

        // Manhattan distance scaled by 10 to match the straight-step cost. For example, node (2,3)
        // and target (5,7) give (3+4)*10 = 70.
        node.hCost = (Math.abs(node.x - targetPoint.x) + Math.abs(node.y - targetPoint.y)) * 10;
    }


    /**
     * 根据起点和终点的像素坐标创建PathPair对象
     * 将起点和终点的像素坐标转换为网格坐标，并获取最近的可行走点
     *
     * @param startX 起点的x坐标（像素）
     * @param startY 起点的y坐标（像素）
     * @param endX   终点的x坐标（像素）
     * @param endY   终点的y坐标（像素）
     * @return 创建的PathPair对象
     */
    public static PathPair createPathPair(int startX, int startY, int endX, int endY) {

        // 将起点和终点的像素坐标转换为网格坐标

        int startRow = (startY - cellSize / 2) / cellSize;
        // Row comes from the Y pixel and column from the X pixel. With cellSize 20, startY 65
        // gives (65-10)/20 = 2. Integer division truncates toward zero, so startY 5 gives -5/20 =
        // 0.
        int startCol = (startX - cellSize / 2) / cellSize;
        int endRow = (endY - cellSize / 2) / cellSize;
        int endCol = (endX - cellSize / 2) / cellSize;
        // 获取最近的可行走点
        BestItemPointBean start = nearestWalkablePoint(startRow, startCol);
        BestItemPointBean end = nearestWalkablePoint(endRow, endCol);
        // 创建PathPair对象
        return new PathPair(start, end);
    }

    /**
     * 查找最近的可行走点
     * 根据给定的网格位置，查找周围最近的可行走点
     *
     * @param r 网格行
     * @param c 网格列
     * @return 最近的可行走点对象
     */
    public static BestItemPointBean nearestWalkablePoint(int r, int c) {
        // 创建最近的可行走点对象
        BestItemPointBean tempPoint = new BestItemPointBean();
        // 限定坐标在MAP边界内

        r = Math.max(r, 0);
        c = Math.max(c, 0);
        r = Math.min(r, rowCount - 1);
        c = Math.min(c, colCount - 1);
        // PointX holds the row and PointY the column. findNeighborWalkable overwrites one or both
        // only when it finds a walkable cell.
        tempPoint.setPointX(r);
        tempPoint.setPointY(c);
        // Tries rings at distances 1 to 29 and stops at the first hit. If none is walkable, the
        // clamped blocked cell is returned unchanged.
        if (walkGrid[r][c] == 0) { //如果该点在墙内，则查找其边上30以内最近的可行走点
            for (int i = 1; i < 30; i++) {
                if (findNeighborWalkable(tempPoint, r, c, i, colCount, rowCount))
                    break;
            }
        }
        return tempPoint;
    }

    /**
     * 检查给定坐标的点是否在节点列表中，存在则返回对应的位置，不存在则返回-1
     *
     * @param nodeList 节点列表
     * @param x        x坐标
     * @param y        y坐标
     * @return 点在列表中的位置，不存在则返回-1
     */
    public static int indexOfNode(List<PathNode> nodeList, int x, int y) {
        // Compares only coordinates, so a different PathNode object at the same cell still
        // matches. Null entries are skipped, and any exception during the scan is printed and
        // yields -1.
        PathNode node;
        int cnt = nodeList.size();
        try {
            for (int i = 0; i < cnt; i++) {
                node = nodeList.get(i);
                if (node != null && node.x == x && node.y == y) //只需比较BLOCK坐标。
                    return i;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 查找给定点的邻近可行走点
     *
     * @param tempPoint 临时存储最近可行走点的对象
     * @param r         当前点的行数
     * @param c         当前点的列数
     * @param step      步长
     * @param colCount  列数
     * @param rowCount  行数
     * @return 如果找到了可行走点则返回true，否则返回false
     */
    public static boolean findNeighborWalkable(BestItemPointBean tempPoint, int r, int c, int step, int colCount, int rowCount) {
        //在墙内时，查找周围8个方向上移动步长后的可行走点
        if (walkGrid[r][c] == 0) {
            //行减小方向查找可行走点
            int sr = r - step;
            if (sr > 0 && walkGrid[sr][c] != 0) {
                tempPoint.setPointX(sr);
                return true;
            }
            //行增大方向查找可行走点
            sr = r + step;
            if (sr < rowCount && walkGrid[sr][c] != 0) {
                tempPoint.setPointX(sr);
                return true;
            }
            //列减小方向查找可行走点
            int sc = c - step;
            if (sc > 0 && walkGrid[r][sc] != 0) {
                tempPoint.setPointY(sc);
                return true;
            }
            //列增大方向查找可行走点
            sc = c + step;
            if (sc < colCount && walkGrid[r][sc] != 0) {
                tempPoint.setPointY(sc);
                return true;
            }
            //斜向(r-step,c-step)查找可行走点
            sr = r - step;
            sc = c - step;
            if (sr > 0 && sc > 0 && walkGrid[sr][sc] != 0) {
                tempPoint.setPointX(sr);
                tempPoint.setPointY(sc);
                return true;
            }
            //斜向(r-step,c+step)查找可行走点
            sr = r - step;
            sc = c + step;
            if (sr > 0 && sc < colCount && walkGrid[sr][sc] != 0) {
                tempPoint.setPointX(sr);
                tempPoint.setPointY(sc);
                return true;
            }

            //斜向(r+step,c-step)查找可行走点
            sr = r + step;
            sc = c - step;
            if (sr < rowCount && sc > 0 && walkGrid[sr][sc] != 0) {
                tempPoint.setPointX(sr);
                tempPoint.setPointY(sc);
                return true;
            }


            //斜向(r+step,c+step)查找可行走点
            sr = r + step;
            sc = c + step;
            if (sr < rowCount && sc < colCount && walkGrid[sr][sc] != 0) {
                tempPoint.setPointX(sr);
                tempPoint.setPointY(sc);
                return true;
            }
        }
        return false;
    }


    /**
     * 从一堆节点中查找代价最小点.
     *
     * @param nodes 查找代价最小节点的节点列表
     * @return 代价最小的节点
     */
    public static PathNode minCostNode(List<PathNode> nodes) {
        // The list must be non-empty, because the first it.next() throws NoSuchElementException
        // otherwise. Only a strictly smaller comparison replaces min, so on ties the earliest node
        // is kept.
        Iterator<PathNode> it = nodes.iterator();
        PathNode min, node;
        min = it.next(); //不会空
        try {
            while (it.hasNext()) {
                node = it.next();
                int compare = node.compareByF(min);
                if (compare < 0) {
                    min = node;
                }
            }
        } catch (ConcurrentModificationException ex) { //内部报错
            ex.printStackTrace();
        }

        return min;
    }


    /**
     * 根据起始点和终点列表，搜索最佳路径
     * 根据给定的起始点和终点列表，逐个搜索路径，并通过回调返回节点数最少的路径
     *
     * @param startPoint  起始点
     * @param endPoint    终点列表
     * @param pathCallback 搜索路径回调接口
     */
    public void searchPath(PathNode startPoint, List<PlatePassable> endPoint, PathCallback pathCallback) {

        // Runs A* once per target. Each successful run appends its path to allPaths, and
        // unreachable targets append an empty list.
        allPaths.clear();
        // The same start node is used for every target, and endNode is replaced on each pass.
        this.startNode = startPoint;
        updateDevicePaths();

        setCallback(pathCallback);
        for (int i = 0; i < endPoint.size(); i++) {
            // Target pixels are swapped the same way as elsewhere: the Y pixel gives the row and
            // the X pixel gives the column.
            int areaX = (endPoint.get(i).getY() - cellSize / 2) / cellSize;
            int areaY = (endPoint.get(i).getX() - cellSize / 2) / cellSize;
            BestItemPointBean targeXY = nearestWalkablePoint(areaX, areaY);
            LogUtil.debug("SearchTask", endPoint.get(i).toString() + "11111\u5f00\u59cb\u4e86.....targeXY,,x=" + targeXY.getPointX() + ",y=" + targeXY.getPointY());
            this.endNode = new PathNode(targeXY.getPointX(), targeXY.getPointY(), null);
            //搜索路径
            int before = allPaths.size();
            runAStar();
            // Keeps allPaths index-aligned with endPoint, so that b can later look up the matching
            // target's coordinates.
            if (allPaths.size() == before) allPaths.add(new ArrayList<PathNode>());
        }
        if (allPaths != null) {
            List<PathNode> bestRoots = new ArrayList<>();
            int b = 0;
            // Chooses the shortest non-empty path and keeps the earlier target on a tie. Sizes
            // [0,5,3,3] give b=2.
            for (int i = 0; i < allPaths.size(); i++) {
                LogUtil.debug("SearchTask", allPaths.size() + "--bestRoots,data==" + allPaths.get(i).size() + ",x=" + endPoint.get(i).getX() + ",y=" + endPoint.get(i).getY());
                if (bestRoots.size() == 0 && allPaths.get(i).size() > 0) {
                    bestRoots = allPaths.get(i);
                    b = i;
                } else {
                    if (bestRoots.size() > allPaths.get(i).size() && allPaths.get(i).size() > 0) {
                        bestRoots = allPaths.get(i);
                        b = i;
                    }
                }
                LogUtil.debug("SearchTask", allPaths.size() + "--bestRoots,b==" + b);
            }
            // With no path found, this still fires, passing an empty list and the first target's
            // coordinates.
            callback.onBestPath(bestRoots, endPoint.get(b).getX(), endPoint.get(b).getY());
        }

    }

    /**
     * 检查相邻节点，可行走且未关闭时加入开放列表或更新其代价
     *
     * @param bX  相邻节点的 X 坐标
     * @param bY  相邻节点的 Y 坐标
     * @param bP  当前节点（父节点）
     * @param p   目标节点
     * @param cX1 移动代价
     * @return 节点可行走且不在关闭列表中返回 true，否则返回 false
     */
    public final boolean relaxNeighbor(int bX, int bY, PathNode bP, PathNode p, int cX1) {
        // A fresh node is created with bP as its parent on every call. It only enters the open
        // list if the cell is walkable and not closed.
        PathNode node = new PathNode(bX, bY, bP);

        // Blocked cells go into the closed list, so later checks on that cell stop at the
        // closed-list scan.
        if (mapData[bX][bY] == 0) { //碰撞不检测
            closedList.add(node);
            return false;
        }

        int loc = indexOfNode(closedList, bX, bY); //已查找过的不再检测
        if (loc != -1) {
            return false;
        }

        loc = indexOfNode(openList, bX, bY);
        if (loc != -1) { //如果新的g值更小的话，更新对应点的代价值
            // Replaces the open entry only if the route through bP is cheaper. For example,
            // bP.gCost 30 plus a diagonal step 14 gives 44, which beats an existing 50. The
            // replacement node has bP as its parent.
            if ((bP.gCost + cX1) < openList.get(loc).gCost) {
                computeGCost(node, p, cX1);
                computeTotalCost(node);
                openList.set(loc, node);
            }
        } else { //加入open表中
            node.parent = bP;
            setNodeCosts(node, p, cX1);
            openList.add(node);
        }
        // True means the cell was walkable and not closed, whether or not the open list changed.
        return true;
    }

    /**
     * pathNodes is the same list object handed to onPathReady, so clearing it empties what
     * listeners received earlier. allPaths stores copies, so later runs do not affect it.
     */
    public void clearLists() {
        openList.clear();
        closedList.clear();
        pathNodes.clear();
    }

    /**
     * 向指定的点进行寻路
     *
     * @param params 寻路参数
     * @return 始终返回null
     */
    @Override
    public List<PathNode> doInBackground(Object... params) {
        // Expects params in this order: start PathNode, end PathNode, SearchListener, device list,
        // and a Long placeId. The (long) cast unboxes only a Long. Results go through the
        // listener, and the return value is null.
        startNode = (PathNode) params[0];
        endNode = (PathNode) params[1];
        setListener((SearchListener) params[2]);
        this.devices = (List<DeviceListBeanNew>) params[3];
        this.placeId = (long) params[4];
        updateDevicePaths();

        runAStar();
        return null;
    }
    /**
     * 用于更新设备路径节点
     */
    public final void updateDevicePaths() {
        // For each device in the current place, moves its pixel position onto a walkable cell. It
        // stores the cell as pathX/pathY and the cell's centre pixel as the offsets. With cellSize
        // 20, cell row 3 and column 4 give offsetX 4*20+10 = 90 and offsetY 3*20+10 = 70.
        if (devices != null) {
            int i = 1;
            for (DeviceListBeanNew dlbn : devices) {
                if (dlbn.getPlaceId() == placeId) {
                    int areaX = (dlbn.getY() - cellSize / 2) / cellSize;
                    int areaY = (dlbn.getX() - cellSize / 2) / cellSize;
                    BestItemPointBean tempPointXY = nearestWalkablePoint(areaX, areaY);

                    PathNode deviceP1 = new PathNode(tempPointXY.getPointX(), tempPointXY.getPointY(), null);

                    dlbn.setPathX(deviceP1.getX());
                    dlbn.setPathY(deviceP1.getY());
                    dlbn.setOffsetX(deviceP1.getY() * cellSize + cellSize / 2);
                    dlbn.setOffsetY(deviceP1.getX() * cellSize + cellSize / 2);
                }
                // i counts iterations, so the listener is notified once, after the last device.
                // This needs a non-null listener whenever the device list is non-empty.
                if (i >= devices.size()) {
                    listener.onDevicesUpdated(devices);
                }
                i++;
            }
        }
    }

    /**
     * 根据真实的起始点找出其在路径中的位置
     *
     * @param startX 起始点横坐标
     * @param startY 起始点纵坐标
     * @param path   路径节点列表
     * @return 设备坐标信息
     */
    public DeviceListBeanNew findNearbyDevice(int startX, int startY, List<PathNode> path) {
        // Snaps the pixel start to a walkable cell, then returns a new bean for the first path
        // node within one cell on both axes. Paths are stored goal-first, so the match nearest the
        // goal end is found first. Returns null when no node is that close.
        DeviceListBeanNew mAStarListBean = null;

        int areaX = (startY - cellSize / 2) / cellSize;
        int areaY = (startX - cellSize / 2) / cellSize;
        BestItemPointBean excursionXY = nearestWalkablePoint(areaX, areaY);
        FileLogger.logInfo("SearchTask", "excursionXY--" + excursionXY.toString());
        PathNode excursionPoint = new PathNode(excursionXY.getPointX(), excursionXY.getPointY(), null); //起始点
        FileLogger.logInfo("SearchTask", "excursionPoint--" + excursionPoint.toString());
        for (PathNode pN : path) {
            int disX = pN.getX() - excursionPoint.getX();
            int disY = pN.getY() - excursionPoint.getY();
            if (disX < 2 && disX > -2 && disY < 2 && disY > -2) {
                mAStarListBean = new DeviceListBeanNew();
                mAStarListBean.setPathX(pN.getX());
                mAStarListBean.setPathY(pN.getY());
                mAStarListBean.setOffsetX(pN.getY() * cellSize + cellSize / 2);
                mAStarListBean.setOffsetY(pN.getX() * cellSize + cellSize / 2);
                FileLogger.logInfo("SearchTask", "\u8f6c\u6362\u540e--" + mAStarListBean.toString());
                return mAStarListBean;
            }
        }

        return null;
    }

    @Override
    public void onPostExecute(List<PathNode> result) {
        super.onPostExecute(result);
    }


    /**
     * 执行 A* 算法，从起点搜索到终点，找到后通过回调返回路径
     */
    public final boolean runAStar() {
        // Each run starts from empty lists, so one instance can be reused for several targets in
        // searchPath.
        clearLists();


        int dx, dy;

        dx = endNode.getX();
        dy = endNode.getY();
        LogUtil.debug("SearchTask",  "dddd--endPoint  x=" + dx + ",y=" + dy + ",map[endPoint.x][endPoint.y]" + mapData[endNode.x][endNode.y]);

        // Rejects the search when the start or end cell is blocked. It returns false before any
        // onPathReady call.
        if (startNode.x < 0 || startNode.y > mapCols || endNode.x < 0 || endNode.y > mapCols || mapData[startNode.x][startNode.y] == 0 || mapData[endNode.x][endNode.y] == 0) {
            LogUtil.debug("SearchTask",  "\u7ec8\u70b9\u4e0d\u662f\u8def\uff0c\uff0c\u4e0d\u89c4\u5212...");
            return false;
        }
        // The start node enters with whatever costs it already carries. Its neighbours get G from
        // it through computeGCost.
        openList.add(startNode);

        PathNode extractNode, node;
        while (!openList.isEmpty() && !openList.contains(endNode)) {
            extractNode = minCostNode(openList);

            // The goal is recognised by coordinates once it is the cheapest open node.
            if (extractNode.x == endNode.x && extractNode.y == endNode.y || openList.contains(endNode)) { //找到了
                node = extractNode;
                // Follows parent links from the goal back to the start. The start cell is
                // excluded, so start (0,0) and goal (2,2) reached through (1,1) give
                // [(2,2),(1,1)].
                while (true) {
                    if (node.x == startNode.x && node.y == startNode.y) {
                        break;
                    }
                    pathNodes.add(node);
                    if (node.parent == null) continue;
                    node = node.parent;
                }

                if (listener != null) {
                    listener.onPathReady(pathNodes);
                }
                // Only searchPath sets a callback, so only multi-target runs keep a copy in
                // allPaths.
                if (callback != null) {
                    List<PathNode> pathNodes1 = new ArrayList<>();
                    pathNodes1.addAll(pathNodes);
                    allPaths.add(pathNodes1);
                }
                return true;
            }
            // x is the row and y the column, so y is bounded by mapCols and x by mapRows. Straight
            // moves cost 10 and diagonal moves cost 14. Diagonals check only the target cell, not
            // the two cells beside it.
            if (extractNode.y - 1 >= 0) {
                relaxNeighbor(extractNode.x, extractNode.y - 1, extractNode, endNode, 10);
            }
            if (extractNode.y + 1 < mapCols) {
                relaxNeighbor(extractNode.x, extractNode.y + 1, extractNode, endNode, 10);
            }
            if (extractNode.x - 1 >= 0) {
                relaxNeighbor(extractNode.x - 1, extractNode.y, extractNode, endNode, 10);
            }
            if (extractNode.x + 1 < mapRows) {
                relaxNeighbor(extractNode.x + 1, extractNode.y, extractNode, endNode, 10);
            }

            if (extractNode.x - 1 >= 0 && extractNode.y - 1 >= 0) {
                relaxNeighbor(extractNode.x - 1, extractNode.y - 1, extractNode, endNode, 14);
            }
            if (extractNode.x - 1 >= 0 && extractNode.y + 1 < mapCols) {

                relaxNeighbor(extractNode.x - 1, extractNode.y + 1, extractNode, endNode, 14);
            }
            if (extractNode.x + 1 < mapRows && extractNode.y - 1 >= 0) {
                relaxNeighbor(extractNode.x + 1, extractNode.y - 1, extractNode, endNode, 14);
            }
            if (extractNode.x + 1 < mapRows && extractNode.y + 1 < mapCols) {
                relaxNeighbor(extractNode.x + 1, extractNode.y + 1, extractNode, endNode, 14);
            }
            // Closing the node after its neighbours are relaxed keeps it from being expanded
            // again.
            openList.remove(extractNode);
            closedList.add(extractNode);
        }

        // The open list ran out without reaching the goal, so the listener is told with null.
        if (listener != null) {
            listener.onPathReady(null);
        }
        return false;
    }

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    public void setCallback(PathCallback pathCallback) {
        this.callback = pathCallback;
    }
}
