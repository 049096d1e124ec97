package app.findcar.map;

import com.syvofen.tenet.module.querycar.astarnew.BestItemPointBean;

/**
 * 表示一对路径点，包括起始点和结束点
 */
public class PathPair {
    /**
     * The values returned by nearestWalkablePoint, where pointX is the row and pointY is the
     * column.
     */
    public BestItemPointBean start;
    public BestItemPointBean end;

    /**
     * 构造函数，初始化一对路径点
     *
     * @param start 起始点
     * @param end   结束点
     */
    public PathPair(BestItemPointBean start, BestItemPointBean end) {
        this.start = start;
        this.end = end;
    }

}
