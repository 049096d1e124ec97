/*
 * Turns Android library archives into inputs a plain JDK and Maven build can use: main explodes
 * each AAR, copies its jars' classes into the class output directory, rewrites library resource
 * XML in place, then runs aapt once to produce R sources and a resource package, and finally
 * points Robolectric at both through a properties file. The macros map must be filled from every
 * library before fix runs, because fix strips the definitions out of the files it rewrites.
 * frameworkSupplement runs its own aapt passes before the main one, since its APK becomes a second
 * include.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin in generate-sources (JDK single-file program, no compile step):
 *  1. explodes the AARs that maven-dependency-plugin copied to target/aar/{compile,test}/,
 *  2. unpacks their classes.jar (+ libs/*.jar) into target/classes (test AARs: target/test-classes),
 *     so javac and surefire see them without any extra class path entry,
 *  3. rewrites library res/ where Debian's aapt (Android 10, aapt1) rejects aapt2-era syntax,
 *  4. runs aapt once over app res + all library res (overlays) -> R.java for the app package and
 *     every library package that has resources, plus target/resources.ap_ (arsc, compiled xml, assets),
 *  5. writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
 *
 * usage: java tools/AndroidRes.java <project.basedir> <project.build.directory> <android-all.jar> [pkg:pkg:...]
 */
public class AndroidRes {
  /** ANDROID_RES_RAW=1: no rewriting, no framework supplement (to see what plain aapt accepts). */
  static final boolean RAW = "1".equals(System.getenv("ANDROID_RES_RAW"));
  /**
   * Group 1 is the macro name and group 2 its body; DOTALL lets a body span lines, and the lazy
   * match stops at the first closing tag, so two macros in one file stay separate.
   */
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  /**
   * Three groups (open tag, body, close tag) let fix rebuild a block with only its body changed.
   */
  static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
  /**
   * Matches both self-closing attrs and attrs with child elements up to their closing tag; group 1
   * is the name used to spot duplicates.
   */
  static final Pattern ATTR_IN_STYLEABLE = Pattern.compile("<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
  /**
   * Two patterns are needed because format may come before or after the android: name inside the
   * tag. This one keeps the text on both sides of the removed format; the next one drops a format
   * that follows the name.
   */
  static final Pattern FRAMEWORK_ATTR_FORMAT = Pattern.compile("(<attr\\b[^>]*?)\\s+format=\"[^\"]*\"([^>]*?name=\"android:[^\"]+\")");
  static final Pattern FRAMEWORK_ATTR_FORMAT2 = Pattern.compile("(<attr\\b[^>]*?name=\"android:[^\"]+\"[^>]*?)\\s+format=\"[^\"]*\"");

  public static void main(String[] a) throws Exception {
    Path base = Paths.get(a[0]), target = Paths.get(a[1]);
    Path framework = Paths.get(System.getenv().getOrDefault("ANDROID_FRAMEWORK_RES",
        "/usr/share/android-framework-res/framework-res.apk"));
    Path androidAll = Paths.get(a[2]);   // the android-all jar of the SDK the tests run on
    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    Path exploded = target.resolve("aar-exploded"), gen = target.resolve("generated-sources/r");
    // Old outputs are removed first, so an AAR dropped from the dependencies leaves no stale
    // resources or R classes behind.
    deleteTree(exploded);
    deleteTree(gen);
    Files.createDirectories(gen);

    List<Path> libs = new ArrayList<>();          // exploded compile-scope AARs, in name order
    // Both scopes contribute classes, to classes and test-classes respectively, but only
    // compile-scope AARs are added to libs and so contribute resources.
    for (String scope : List.of("compile", "test")) {
      Path dir = target.resolve("aar").resolve(scope);
      if (!Files.isDirectory(dir)) continue;
      Path classes = target.resolve(scope.equals("compile") ? "classes" : "test-classes");
      for (Path aar : list(dir, ".aar")) {
        Path d = exploded.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
        unzip(aar, d);
        for (Path jar : jarsOf(d)) unzip(jar, classes);
        if (scope.equals("compile")) libs.add(d);
      }
    }

    // aapt2-only syntax in library resources: collect <macro>s of all libraries first
    Map<String, String> macros = new HashMap<>();
    // Macros from all libraries share one map, so a later definition with the same name replaces
    // an earlier one.
    for (Path d : libs) for (Path f : xmlFiles(d.resolve("res"))) {
      Matcher m = MACRO.matcher(read(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    // -f overwrites existing outputs, -m creates package directories under the -J root, and
    // --auto-add-overlay lets later -S directories add resources that earlier ones lack.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", manifest.toString(), "-I", framework.toString(),
        "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
    // Building the supplement runs aapt dump and aapt package before the main aapt call below.
    if (!RAW) cmd.addAll(List.of("-I", frameworkSupplement(androidAll, framework, target.resolve("framework-supplement")).toString()));
    Path appRes = base.resolve("src/main/res");
    if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
    Path assets = base.resolve("src/main/assets");
    if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
    List<String> packages = new ArrayList<>();
    // Libraries arrive in file-name order, and that order fixes the order of their -S overlays on
    // the command line.
    for (Path d : libs) {
      Path res = d.resolve("res");
      // pre-AndroidX support libraries: classes only, AndroidX carries their resources under the same names
      if (!Files.isDirectory(res) || packageOf(d.resolve("AndroidManifest.xml")).startsWith("android.support.")) continue;
      for (Path f : xmlFiles(res)) {
        // The values flag comes from the parent directory name: res/values-v21/x.xml gives
        // "values-v21" and true, while res/layout/x.xml gives false.
        String s = read(f), t = RAW ? s : fix(s, macros, f.getParent().getFileName().toString().startsWith("values"));
        // Only changed files are written, and only inside the exploded copy; the AAR itself stays
        // untouched.
        if (!t.equals(s)) Files.writeString(f, t);
      }
      cmd.addAll(List.of("-S", res.toString()));
      Path rtxt = d.resolve("R.txt");
      // Only libraries with a non-empty R.txt get an R class under their own package.
      if (Files.exists(rtxt) && Files.size(rtxt) > 0) packages.add(packageOf(d.resolve("AndroidManifest.xml")));
    }
    // The optional fourth argument is colon-separated, so "a.b:c.d" adds two packages.
    if (a.length > 3) packages.addAll(Arrays.asList(a[3].split(":")));   // own packages that read an R class
    if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
    // If aapt fails, run throws here, so no properties file is written.
    run(cmd, target.resolve("aapt.log"));

    Path props = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(props.getParent());
    Properties p = new Properties();
    p.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
    p.setProperty("android_resource_apk", target.resolve("resources.ap_").toAbsolutePath().toString());
    p.setProperty("android_custom_package", packageOf(manifest));
    try (Writer w = Files.newBufferedWriter(props)) { p.store(w, "generated by tools/AndroidRes.java"); }
  }

  static String fix(String s, Map<String, String> macros, boolean values) {
    if (values) {
      // aapt1 does not know the macro element, so definitions are dropped here and their bodies
      // are inlined further down.
      s = MACRO.matcher(s).replaceAll("");
      // The required whitespace after <id keeps tags such as <ids untouched.
      s = s.replaceAll("<id(\\s)", "<item type=\"id\"$1").replace("</id>", "</item>");
      // aapt1 allows a fraction value (30%) for a dimen only in the <item type="dimen"> form
      s = s.replaceAll("<dimen(\\s[^>]*)>([^<]*%)</dimen>", "<item type=\"dimen\"$1>$2</item>");
      // framework attrs cannot get a format inside a declare-styleable (aapt1: "already defined")
      s = FRAMEWORK_ATTR_FORMAT.matcher(s).replaceAll("$1$2");
      s = FRAMEWORK_ATTR_FORMAT2.matcher(s).replaceAll("$1");
      // aapt1 rejects the same attr twice in one declare-styleable
      Matcher m = STYLEABLE.matcher(s);
      StringBuilder sb = new StringBuilder();
      // Each declare-styleable block is rebuilt with a fresh name set: the first attr of a name is
      // kept ($0) and later ones are replaced by nothing, so attrs a, b, a become a, b.
      while (m.find()) {
        Set<String> seen = new HashSet<>();
        Matcher am = ATTR_IN_STYLEABLE.matcher(m.group(2));
        StringBuilder body = new StringBuilder();
        while (am.find()) am.appendReplacement(body, seen.add(am.group(1)) ? "$0" : "");
        am.appendTail(body);
        // quoteReplacement is needed because the rebuilt body may contain $ or a backslash, which
        // appendReplacement would otherwise treat as group references.
        m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
      }
      m.appendTail(sb);
      s = sb.toString();
    }
    else s = s.replace("\"@id/", "\"@+id/");   // aapt1 wants ids declared before use; @+id is harmless
    // Each pass expands one level of nesting. After ten passes, any @macro/ text that remains is
    // returned as it is.
    for (int i = 0; i < 10 && s.contains("@macro/"); i++) {   // macros may reference macros
      Matcher m = MACRO_REF.matcher(s);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        String v = macros.get(m.group(1));
        // One reference without a definition in any library stops the whole build.
        if (v == null) throw new IllegalStateException("unknown macro " + m.group());
        m.appendReplacement(sb, Matcher.quoteReplacement(v));
      }
      m.appendTail(sb);
      s = sb.toString();
    }
    return s;
  }

  /**
   * Debian's framework-res.apk is API 29. Library resources use newer framework resources
   * (android:lStar, @android:color/system_accent1_600, ...). Build a small extra "android" package
   * (package id 0x01) that declares every public resource of the android-all jar's android.R that
   * framework-res.apk lacks, with its real id, and hand it to aapt as a second -I. The compiled
   * resources then carry the real SDK ids, which the runtime framework (android-all) resolves.
   */
  static Path frameworkSupplement(Path androidAll, Path framework, Path dir) throws Exception {
    // Keys have the form type/name. Dots in names become underscores, so the style Theme.Material
    // matches the R field Theme_Material.
    Set<String> known = new HashSet<>();
    Process pr = new ProcessBuilder("aapt", "dump", "resources", framework.toString()).redirectErrorStream(true).start();
    Matcher km = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([^:]+):").matcher(new String(pr.getInputStream().readAllBytes()));
    while (km.find()) known.add(km.group(1) + "/" + km.group(2).replace('.', '_'));
    // All output is read before waiting, so the process cannot block on a full output pipe.
    pr.waitFor();
    // Placeholder declarations per type. R types missing from this map are never supplemented.
    Map<String, String> decl = Map.of("attr", "<attr name=\"%s\" />", "color", "<color name=\"%s\">#00000000</color>",
        "dimen", "<dimen name=\"%s\">0dp</dimen>", "string", "<string name=\"%s\">x</string>",
        "style", "<style name=\"%s\" parent=\"\" />", "integer", "<integer name=\"%s\">0</integer>",
        "bool", "<bool name=\"%s\">false</bool>", "id", "<item type=\"id\" name=\"%s\" />",
        "drawable", "<drawable name=\"%s\">#00000000</drawable>", "array", "<array name=\"%s\" />");
    StringBuilder values = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
    int n = 0;
    // The null parent loads android-all in isolation from this program's class path, and passing
    // false to Class.forName skips static initializers.
    try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[] {androidAll.toUri().toURL()}, null)) {
      // The TreeSet fixes the order of types, since the iteration order of Map.of is unspecified,
      // so repeated runs write identical files.
      for (String type : new TreeSet<>(decl.keySet())) {
        for (java.lang.reflect.Field f : Class.forName("android.R$" + type, false, cl).getFields()) {
          if (f.getType() != int.class || known.contains(type + "/" + f.getName())) continue;
          // Bits 16 to 23 hold the type byte: 0x01b70000 gives 0xb7 and is skipped, while
          // 0x0101009e gives 0x01 and is kept.
          if (((f.getInt(null) >> 16) & 0xff) > 0x40) continue;   // staged (flagged) ids like 0x01b7xxxx
          // Style fields use underscores, but the resource needs its dotted name, matching the
          // conversion used for known.
          String name = type.equals("style") ? f.getName().replace('_', '.') : f.getName();
          values.append("  ").append(String.format(decl.get(type), name)).append('\n');
          // The public entry pins the resource to the exact id of the android-all field.
          pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />%n", type, name, f.getInt(null)));
          n++;
        }
      }
    }
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("res/values/values.xml"), values + "</resources>\n");
    Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
    Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest package=\"android\" />\n");
    Path apk = dir.resolve("framework-supplement.apk");
    // -x gives the package the id 0x01 named in the comment above, and the package name android
    // comes from the manifest written just before.
    run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString()), dir.resolve("aapt.log"));
    System.out.println("framework supplement: " + n + " resources newer than " + framework.getFileName());
    return apk;
  }

  static String packageOf(Path manifest) throws IOException {
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
    if (!m.find()) throw new IllegalStateException("no package in " + manifest);
    return m.group(1);
  }

  /**
   * stderr is merged into the log. On a non-zero exit, the command and the whole log are printed
   * before the exception is thrown.
   */
  static void run(List<String> cmd, Path log) throws Exception {
    Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log.toFile()).start();
    int rc = pr.waitFor();
    String out = read(log);
    if (rc != 0) {
      System.err.println(String.join(" ", cmd));
      System.err.println(out);
      throw new IllegalStateException("aapt failed with exit code " + rc);
    }
    // Warnings are counted as output lines containing "warning", and are only reported, never
    // fatal.
    long warnings = out.lines().filter(l -> l.contains("warning")).count();
    if (warnings > 0) System.out.println("aapt: " + warnings + " warning lines, see " + log);
  }

  static List<Path> jarsOf(Path d) throws IOException {
    List<Path> jars = new ArrayList<>();
    // classes.jar is unpacked first and libs jars after it in name order; because unzip replaces
    // existing files, a later jar's class overwrites an earlier one's.
    if (Files.exists(d.resolve("classes.jar"))) jars.add(d.resolve("classes.jar"));
    if (Files.isDirectory(d.resolve("libs"))) jars.addAll(list(d.resolve("libs"), ".jar"));
    return jars;
  }

  static List<Path> list(Path dir, String suffix) throws IOException {
    try (Stream<Path> s = Files.list(dir)) {
      // Sorting gives every caller a stable order independent of the file system.
      return s.filter(p -> p.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
    }
  }

  static List<Path> xmlFiles(Path res) throws IOException {
    if (!Files.isDirectory(res)) return List.of();
    try (Stream<Path> s = Files.walk(res)) {
      return s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
    }
  }

  static void unzip(Path zip, Path dest) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        // Entries whose normalized path lies outside dest, such as ../x, are skipped. Jar
        // manifests are skipped too, so they do not overwrite one another in the shared output
        // directory.
        Path out = dest.resolve(e.getName()).normalize();
        if (!out.startsWith(dest) || e.getName().equals("META-INF/MANIFEST.MF")) continue;
        if (e.isDirectory()) { Files.createDirectories(out); continue; }
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /**
   * Files are always decoded as UTF-8, whatever the platform default is.
   */
  static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order puts children before their parents, so each directory is already empty when
      // it is deleted.
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
