/*
 * Orders launch tasks so that each comes after the task classes listed in its dependsOn. sort
 * resolves each dependency class to a task index and adds a graph edge from that index to the
 * dependent, then takes the topological order. buildOrder regroups that order into depended-on
 * tasks, then runsEarly tasks, then the rest, each group keeping its topological order. The static
 * sortedTasks list is overwritten on each call with the first two groups.
 */
package app.init.graph;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;

import app.kit.launch.task.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Vector;

public class TaskSorter {
    public static List<Task> sortedTasks = new ArrayList<>();

    public static int indexOfTask(List<Task> tasks, List<Class<? extends Task>> taskClasses, Class cls) {
        // taskClasses is expected to be parallel to tasks, so a direct class match gives the
        // index. Otherwise simple names are compared, so a same-named class from another package
        // also matches. A result of -1 means not found.
        int indexOfTask = taskClasses.indexOf(cls);
        if (indexOfTask >= 0) {
            return indexOfTask;
        }
        int size = tasks.size();
        for (int i = 0; i < size; i++) {
            if (cls.getSimpleName().equals(tasks.get(i).getClass().getSimpleName())) {
                indexOfTask = i;
                break;
            }
        }
        return indexOfTask;
    }

    @NonNull
    public static List<Task> buildOrder(List<Task> tasks, Set<Integer> avoidIdIndex, List<Integer> data) {
        List<Task> result = new ArrayList<>(tasks.size());
        List<Task> dependTasks = new ArrayList<>();
        List<Task> asyncBackTasks = new ArrayList<>();
        List<Task> transferTask = new ArrayList<>();

        for (Integer taskIndex : data) {
            // Example: for topological order [A,B,C], where B is depended on and C runsEarly,
            // sortedTasks becomes [B,C] and the result is [B,C,A].
            if (avoidIdIndex.contains(taskIndex)) {
                dependTasks.add(tasks.get(taskIndex));
            } else {
                Task sortTask = tasks.get(taskIndex);
                if (sortTask.runsEarly()) {
                    transferTask.add(sortTask);
                } else {
                    asyncBackTasks.add(sortTask);
                }
            }
        }
        // Clearing first means sortedTasks holds only the latest call's depended-on and early
        // tasks, in the same order as the front of the returned list.
        sortedTasks.clear();
        sortedTasks.addAll(dependTasks);
        sortedTasks.addAll(transferTask);
        result.addAll(sortedTasks);
        result.addAll(asyncBackTasks);
        return result;
    }

    public static synchronized List<Task> sort(List<Task> tasks, List<Class<? extends Task>> taskClasses) {
        Set<Integer> avoidIdIndex = new ArraySet<>();
        DependencyGraph graph = new DependencyGraph(tasks.size());
        for (int i = 0; i < tasks.size(); i++) {
            Task task = tasks.get(i);
            // A task with ignoreDependencies gets no incoming edges, so it is placed only by the
            // sort and by its runsEarly flag.
            if (!task.ignoreDependencies() && task.dependsOn() != null && task.dependsOn().size() != 0) {
                for (Class cls : task.dependsOn()) {
                    int indexTask = indexOfTask(tasks, taskClasses, cls);
                    // A dependency class absent from the task list aborts the whole sort and names
                    // both classes, instead of being skipped.
                    if (indexTask < 0) {
                        throw new IllegalStateException(task.getClass().getSimpleName() + " depends on " + cls.getSimpleName() + " can not be found in task list ");
                    }
                    avoidIdIndex.add(indexTask);
                    graph.addEdge(indexTask, i);
                }
            }
        }
        Vector<Integer> data = graph.topologicalSort();
        // 根据依赖关系排序，被依赖的任务放到前面
        return buildOrder(tasks, avoidIdIndex, data);
    }
}
