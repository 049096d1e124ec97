/*
 * Directed graph over nodes 0..nodeCount-1, stored as adjacency lists and ordered with Kahn's
 * algorithm. In-degrees are counted first, and nodes with no incoming edge seed a FIFO queue. Each
 * dequeued node is emitted, and its outgoing edges are removed.
 */
package app.init.graph;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Vector;

/**
 * 实现任务排序 使用拓扑
 */
public class DependencyGraph {
    public int nodeCount;      // 图中结点的个数
    public List<Integer> adjacency[]; // 邻接表

    public DependencyGraph(int nodeCount){
        this.nodeCount  = nodeCount;
        this.adjacency  = new ArrayList[nodeCount]; // 初始化邻接表

        // 创建n个结点的邻接表
        for(int i=0; i<this.nodeCount; ++i) {
            adjacency[i] = new ArrayList<Integer>();
        }
    }

    // 在两个结点u和v之间添加一条边
    public void addEdge(int u, int v){
        // An edge u to v means u must come before v. Indices outside 0..nodeCount-1 throw. A
        // repeated edge is stored twice, adds two to v's in-degree and is removed twice, so the
        // order is unchanged.
        adjacency[u].add(v);
    }
    // 拓扑排序
    public Vector<Integer> topologicalSort(){
        int count = 0; // 计数器，用来记录当前已输出结点的个数
        int[] inDegree = new int[nodeCount];

        for(int i=0; i<nodeCount; ++i) {
            for(int j : adjacency[i]) {
                inDegree[j]++;
            }
        }
        Queue<Integer> queue = new LinkedList<Integer>();

        for(int i=0; i<nodeCount; ++i) {
            if(inDegree[i] == 0){
                queue.add(i);
            }
        }

        Vector<Integer> topologicalSeq = new Vector<Integer>();
        // Example: with three nodes and edges 0 to 2 and 1 to 2, the in-degrees are 0,0,2 and the
        // queue starts [0,1]. Emitting 0 drops node 2 to 1; emitting 1 drops it to 0 and enqueues
        // it, giving 0,1,2.
        while(!queue.isEmpty()) {
            // 当前应该输出的结点u
            int u = queue.poll();
            topologicalSeq.add(u);
            // 对于结点u的每一个相邻结点v
            for(int v : adjacency[u]) {
                if(--inDegree[v] == 0){ // 对v的入度减1（对u的相邻结点的入度全部减1）
                    queue.add(v);
                }
            }
            count++; // 对输出点进行统计
        }
        // Nodes on a cycle never reach in-degree zero, so fewer than nodeCount nodes are emitted
        // and the method throws instead of returning a partial order.
        if(count != nodeCount) {
            throw new IllegalStateException("Exists a cycle in the graph");
        }
        return topologicalSeq;
    }
}
