/*
 * Holds one parsed map: its index and a grid indexed grid[row][col]. MapManager.parseMap fills it
 * through the setters, and it sets rows and cols to match the array.
 */
package app.findcar.map;

//描述停车场地图的格式信息
public class MapData {

    public int mapIndex;//地图编号

    public int[][] grid;//地图格式 二维数组

    public int rows;//地图格式大小

    public int cols;//地图格式大小

    public int getMapIndex() {
        return mapIndex;
    }

    public int getRows() {
        return rows;
    }

    public int[][] getGrid() {
        return grid;
    }

    public int getCols() {
        return cols;
    }

    public void setMapIndex(int mapIndex) {
        this.mapIndex = mapIndex;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setGrid(int[][] grid) {
        this.grid = grid;
    }

    public void setCols(int cols) {
        this.cols = cols;
    }
}
