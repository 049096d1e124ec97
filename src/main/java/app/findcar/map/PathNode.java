/*
 * A node for a grid path search: its coordinates, a parent link for walking a found path back, and
 * g/h/f costs. compareByF orders nodes by f.
 */
package app.findcar.map;

//该类为寻路项
public class PathNode {

    public int x, y;//该路径项的坐标位置

    public PathNode parent;//父路径项

    public int fCost;
    public int gCost;
    public int hCost;

    public PathNode(int x, int y, PathNode parent) {
        this.x = x;
        this.y = y;
        this.parent = parent;
    }

    // 比较两个 f 值的大小
    public int compareByF(PathNode node) {
        // A negative result means this node has the lower f; for example, f 5 against f 8 gives
        // -3.
        return this.fCost - node.fCost;
    }

    public PathNode getParent() {
        return parent;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    @Override
    public String toString() {
        // Prints the parent through its own toString, so the whole chain back to the start is
        // included.
        return "NodeBean{" +
                "x=" + x +
                ", y=" + y +
                ", parentNode=" + parent +
                ", g=" + gCost +
                ", h=" + hCost +
                ", f=" + fCost +
                '}';
    }
}
