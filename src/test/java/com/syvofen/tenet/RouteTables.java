/*
 * Lets ARouter start and route under Robolectric on the JVM. getFileNameByPackageName replaces
 * ClassUtils' lookup with one that lists the classes lying directly in a package, whether the
 * class path root holding it is a directory or a jar. registerGroups walks the group table sources
 * under src/main/java. It loads each compiled table by reflection, or builds a table from the
 * routes parsed out of the source text when the class cannot be loaded. Every table is then handed
 * to LogisticsCenter.addRouteGroupDynamic.
 */
package com.syvofen.tenet;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The host's part of ARouter's start: on a device ARouter lists its generated route tables from the
 * APK's dex files, which the JVM has none of. This shadow lists the same classes from the class path.
 */
@Implements(ClassUtils.class)
public class RouteTables {

    /**
     * Package of the generated route tables, used as the class name prefix and, with dots turned
     * into slashes, as the source folder.
     */
    private static final String ROUTES = "com.alibaba.android.arouter.routes";

    /**
     * Registers every route group table with the started ARouter, so routes work while the root
     * table (which names every group) is not in the build yet. A group table that is not compiled
     * yet (one of its screens still waits for its gaps) is read from its source, and its routes
     * whose screens are compiled are registered.
     */
    public static void registerGroups() throws Exception {
        String prefix = "ARouter$$Group$$";
        // The path is relative to the working directory, so the sources are found only when the
        // tests run from the module's root. listFiles gives null when the folder is absent, and
        // the loop treats that as no files.
        File[] sources = new File("src/main/java/" + ROUTES.replace('.', '/')).listFiles();
        for (File source : sources == null ? new File[0] : sources) {
            String file = source.getName();
            if (!file.startsWith(prefix) || !file.endsWith(".java")) {
                continue;
            }
            // Cuts off the prefix and the five characters of ".java", so
            // ARouter$$Group$$Visitor.java gives the group Visitor.
            String group = file.substring(prefix.length(), file.length() - 5);
            IRouteGroup table;
            try {
                // A compiled table is used as it is, through its public no-argument constructor.
                table = (IRouteGroup) Class.forName(ROUTES + "." + prefix + group).getConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                // The source is read as UTF-8 and parsed into a table that holds only the routes
                // whose destination classes load.
                table = compiledRoutes(new String(Files.readAllBytes(source.toPath()), StandardCharsets.UTF_8));
            }
            // Groups are added one at a time, in listFiles order, which carries no meaning.
            LogisticsCenter.addRouteGroupDynamic(group, table);
        }
    }

    /**
     * Builds a group table from a generated source's text. The imports supply full class names,
     * one pattern matches each route line, and only routes whose destinations load are kept.
     */
    private static IRouteGroup compiledRoutes(String source) {
        Map<String, String> imports = new HashMap<>();
        // Maps each imported simple name to its full name, so import a.b.Foo; gives Foo to
        // a.b.Foo, because route lines name destinations by simple name only. Wildcard and static
        // imports do not match.
        Matcher imported = Pattern.compile("import ([\\w.]+)\\.(\\w+);").matcher(source);
        while (imported.find()) {
            imports.put(imported.group(2), imported.group(1) + "." + imported.group(2));
        }
        Map<String, RouteMeta> routes = new HashMap<>();
        // Matches one generated atlas.put line. Group 1 is the key path, 2 the RouteType constant,
        // 3 the destination's simple name, 4 and 5 the path and group strings, 6 null or an
        // anonymous HashMap, 7 that map's initializer body, 8 the priority and 9 the extra. A line
        // laid out any other way is skipped without notice.
        Matcher route = Pattern.compile("atlas\\.put\\(\"([^\"]+)\", RouteMeta\\.build\\(RouteType\\.(\\w+), (\\w+)\\.class, "
                + "\"([^\"]*)\", \"([^\"]*)\", (null|new (?:java\\.util\\.)?HashMap<String, Integer>\\(\\) ?\\{\\{(.*?)\\}\\}), (-?\\d+), ([^)]+)\\)\\);").matcher(source);
        while (route.find()) {
            try {
                // Loading the destination decides whether the route is kept. A class that is not
                // compiled yet throws ClassNotFoundException, and its route is dropped below.
                Class<?> destination = Class.forName(imports.get(route.group(3)));
                Map<String, Integer> params = new HashMap<>();
                // Group 7 is null when the map is written as null, so matching an empty string
                // gives an empty map. Each put("name", 9) pair becomes one entry.
                Matcher param = Pattern.compile("put\\(\"(\\w+)\", (\\d+)\\)").matcher(route.group(7) == null ? "" : route.group(7));
                while (param.find()) {
                    params.put(param.group(1), Integer.valueOf(param.group(2)));
                }
                // Integer.parseInt cannot read the constant's name, so that one spelling is mapped
                // by hand. Any other text must be a decimal literal, or the NumberFormatException
                // escapes registerGroups.
                int extra = route.group(9).equals("Integer.MIN_VALUE") ? Integer.MIN_VALUE : Integer.parseInt(route.group(9));
                routes.put(route.group(1), RouteMeta.build(RouteType.valueOf(route.group(2)), destination, route.group(4),
                        route.group(5), params, Integer.parseInt(route.group(8)), extra));
            } catch (ClassNotFoundException e) {
                // this screen waits for its gaps; its route stays unknown
            }
        }
        // The table copies the collected routes into whatever atlas ARouter passes it, each time
        // the group is loaded.
        return atlas -> atlas.putAll(routes);
    }

    /**
     * Answers from the class loader's resources instead of dex files. Every class path root that
     * holds the package folder adds the names of the classes lying directly in it, and the set
     * drops a name found in more than one root.
     */
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        String path = packageName.replace('.', '/');
        Enumeration<URL> roots = RouteTables.class.getClassLoader().getResources(path);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            // For a jar root the whole jar is scanned, and only entries directly inside the
            // package folder are kept. With path a/b, a/b/C.class is kept and a/b/c/D.class is
            // not.
            if ("jar".equals(root.getProtocol())) {
                Enumeration<JarEntry> entries = ((JarURLConnection) root.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    if (name.startsWith(path + "/") && name.endsWith(".class") && name.indexOf('/', path.length() + 1) < 0) {
                        // Drops the six characters of ".class" and turns slashes into dots to give
                        // the class name.
                        names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    }
                }
            } else {
                // Any other root is taken as a directory and listed without descending, so nested
                // packages are left out. A null listing counts as empty.
                File[] files = new File(root.toURI()).listFiles();
                for (File file : files == null ? new File[0] : files) {
                    if (file.getName().endsWith(".class")) {
                        names.add(packageName + "." + file.getName().substring(0, file.getName().length() - 6));
                    }
                }
            }
        }
        return names;
    }
}
