// AndroidPrep: the part of an Android Gradle build that plain Maven lacks, in one JDK-only source file.
// The pom runs it (exec-maven-plugin, phase generate-sources) as:  java tools/AndroidPrep.java key=value ...
//  1. reads the dependency list that maven-dependency-plugin:list wrote (absolute paths and scopes);
//  2. unpacks every AAR: classes.jar (+ libs/*.jar) into target/classes (test-scope AARs into
//     target/test-classes, so both class paths see them with no Maven trick), res/ into
//     target/android/res/<aar>/ with fixes that aapt v1 needs, assets/ into target/android/assets, and reads
//     the AAR's package from its AndroidManifest.xml (for --extra-packages);
//  3. copies the app's res folders, turning data-binding layouts (<layout> root) into plain layouts with the
//     view tags the data-binding runtime expects ("layout/<name>_0" on the root, "binding_N" on bound views);
//  4. runs Debian's aapt (v1) once: R.java for the app package and every extra package, and resources.ap_;
//  5. writes com/android/tools/test_config.properties into target/test-classes (what AGP writes for Robolectric);
//  6. links the source roots, less the pom's exclusion list, into one folder that kotlinc and javac compile.
// Steps 3-4 are skipped when no input changed since the last run.
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class AndroidPrep {
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final Pattern PACKAGE = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");
  static final Map<String, String> opt = new LinkedHashMap<>();

  static String o(String key, String def) { return opt.getOrDefault(key, def); }

  public static void main(String[] args) throws Exception {
    long t0 = System.currentTimeMillis();
    for (String a : args) {
      int i = a.indexOf('=');
      opt.put(a.substring(0, i), a.substring(i + 1));
    }
    Path base = Paths.get(o("basedir", ".")).toAbsolutePath().normalize();
    Path work = base.resolve(o("work", "target/android"));
    Path classes = base.resolve(o("classes", "target/classes"));
    Path testClasses = base.resolve(o("testClasses", "target/test-classes"));
    Path manifest = base.resolve(o("manifest", "src/main/AndroidManifest.xml"));
    Path rOut = base.resolve(o("rOut", "target/generated-sources/r"));
    Path depList = base.resolve(o("depList", "target/android/deps.txt"));
    List<Path> appRes = paths(base, o("res", "src/main/res"));
    List<Path> appAssets = paths(base, o("assets", "src/main/assets"));
    LinkedHashSet<String> extraPackages = new LinkedHashSet<>();
    for (String p : o("extraPackages", "").split("[,:]")) if (!p.isBlank()) extraPackages.add(p.trim());

    Path resRoot = work.resolve("res");
    Path assetsOut = work.resolve("assets");
    Path stamps = work.resolve("stamps");
    Files.createDirectories(stamps);
    Files.createDirectories(assetsOut);

    // ---- 1 + 2: the AARs, in Maven's resolution order (dependents before their dependencies) ----
    List<String> aarResDirs = new ArrayList<>();
    Set<String> seen = new HashSet<>();
    int aars = 0, unpacked = 0;
    for (String line : Files.readAllLines(depList)) {
      line = line.trim();
      int module = line.indexOf(" -- ");            // newer plugins append " -- module x"
      if (module > 0) line = line.substring(0, module).trim();
      int pathAt = line.indexOf(":/");
      if (pathAt < 0) continue;                     // header lines, or a list without absolute paths
      String[] gav = line.substring(0, pathAt).split(":");   // g:a:type[:classifier]:v:scope
      if (gav.length < 5 || !"aar".equals(gav[2])) continue;
      String name = gav[0] + "_" + gav[1] + (gav.length == 6 ? "_" + gav[3] : "");
      if (!seen.add(name)) continue;
      aars++;
      Path aar = Paths.get(line.substring(pathAt + 1));
      Path dest = "test".equals(gav[gav.length - 1]) ? testClasses : classes;
      Path aarRes = resRoot.resolve(name);
      if (unpackAar(aar, dest, aarRes, assetsOut, stamps.resolve(name + ".txt"))) unpacked++;
      String pkg = null;
      boolean hasRes = false;
      try (ZipFile z = new ZipFile(aar.toFile())) {
        ZipEntry me = z.getEntry("AndroidManifest.xml");
        if (me != null) {
          Matcher m = PACKAGE.matcher(new String(z.getInputStream(me).readAllBytes(), StandardCharsets.UTF_8));
          if (m.find()) pkg = m.group(1);
        }
        for (Enumeration<? extends ZipEntry> en = z.entries(); en.hasMoreElements() && !hasRes; ) {
          ZipEntry e = en.nextElement();
          hasRes = !e.isDirectory() && e.getName().startsWith("res/");
        }
      }
      if (hasRes && Files.isDirectory(aarRes)) aarResDirs.add(aarRes.toString());
      if (hasRes && pkg != null) extraPackages.add(pkg);   // its classes refer to <pkg>.R
    }

    String appPackage = readPackage(manifest);
    extraPackages.remove(appPackage);
    Path mergedManifest = work.resolve("AndroidManifest.xml");
    Path apk = work.resolve("resources.ap_");

    // ---- 3 + 4, unless nothing changed ----
    StringBuilder fp = new StringBuilder(String.join(" ", args)).append('\n')
        .append(extraPackages).append('\n').append(aarResDirs).append('\n');
    fingerprint(stamps, fp);
    fingerprint(manifest, fp);
    for (Path p : appRes) fingerprint(p, fp);
    for (Path p : appAssets) fingerprint(p, fp);
    String fpNow = Integer.toHexString(fp.toString().hashCode()) + "-" + fp.length();
    Path fpFile = work.resolve("aapt.fingerprint");
    boolean upToDate = Files.exists(apk) && Files.isDirectory(rOut) && Files.exists(fpFile)
        && Files.readString(fpFile).equals(fpNow);
    if (!upToDate) {
      List<String> resDirs = new ArrayList<>();
      for (int i = 0; i < appRes.size(); i++) {     // the app's own res first: aapt's first -S wins
        if (!Files.isDirectory(appRes.get(i))) continue;
        Path out = work.resolve("app-res/" + i);
        deleteTree(out);
        copyAppRes(appRes.get(i), out);
        resDirs.add(out.toString());
      }
      resDirs.addAll(aarResDirs);
      resDirs.add(declareIds(resDirs, work.resolve("res-ids")).toString());
      for (Path a : appAssets) if (Files.isDirectory(a)) copyTree(a, assetsOut);
      Files.copy(manifest, mergedManifest, StandardCopyOption.REPLACE_EXISTING);
      runAapt(mergedManifest, resDirs, assetsOut, extraPackages, rOut, apk, work);
      Files.writeString(fpFile, fpNow);
    }

    // ---- 5: Robolectric's build-system API file ----
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "# written by tools/AndroidPrep.java; Robolectric 4.18 reads the first three keys\n"
        + "android_merged_manifest=" + mergedManifest + "\n"
        + "android_resource_apk=" + apk + "\n"
        + "android_custom_package=" + appPackage + "\n"
        + "android_merged_assets=" + assetsOut + "\n");
    // ---- 6: the sources that are in the build: every file of the source roots but the excluded ones ----
    Path srcOut = base.resolve(o("srcOut", "target/src-main"));
    Set<String> excludes = new TreeSet<>(List.of(o("excludes", "").trim().split("\\s+")));
    excludes.remove("");
    Set<String> used = new HashSet<>();
    deleteTree(srcOut);
    for (Path root : paths(base, o("sources", "src/main/java"))) {
      try (var st = Files.walk(root)) {
        for (Path f : (Iterable<Path>) st.filter(Files::isRegularFile)::iterator) {
          String rel = root.relativize(f).toString();
          String hit = null;
          for (String x : excludes) if (rel.equals(x) || (x.endsWith("/") && rel.startsWith(x))) hit = x;
          if (hit != null) {
            used.add(hit);
            continue;
          }
          Path link = srcOut.resolve(rel);
          Files.createDirectories(link.getParent());
          Files.createSymbolicLink(link, f);
        }
      }
    }
    for (String x : excludes) if (!used.contains(x)) System.out.println("AndroidPrep: excluded but not found: " + x);
    System.out.println("AndroidPrep: " + aars + " AARs (" + unpacked + " unpacked), " + (extraPackages.size() + 1)
        + " R packages, " + (upToDate ? "resources up to date" : "aapt ok") + ", "
        + (System.currentTimeMillis() - t0) + " ms");
  }

  /** Unpacks one AAR unless its stamp says it is already there. Returns true if it unpacked. */
  static boolean unpackAar(Path aar, Path dest, Path aarRes, Path assetsOut, Path stamp) throws IOException {
    String stampText = aar + " " + Files.size(aar) + " " + Files.getLastModifiedTime(aar).toMillis() + " " + dest;
    if (Files.exists(stamp)) {
      String[] old = Files.readString(stamp).split("\n", -1);
      if (old.length > 1 && old[0].equals(stampText) && Files.exists(dest.resolve(old[1]))) return false;
    }
    String firstClass = "";
    deleteTree(aarRes);
    try (ZipFile z = new ZipFile(aar.toFile())) {
      for (Enumeration<? extends ZipEntry> en = z.entries(); en.hasMoreElements(); ) {
        ZipEntry e = en.nextElement();
        String n = e.getName();
        if (e.isDirectory()) continue;
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          String fc = unjar(z.getInputStream(e), dest);
          if (firstClass.isEmpty()) firstClass = fc;
        } else if (n.startsWith("res/") && !tooNew(n)) {
          Path out = aarRes.resolve(n.substring(4));
          Files.createDirectories(out.getParent());
          byte[] b = z.getInputStream(e).readAllBytes();
          if (n.matches("res/values[^/]*/[^/]+\\.xml")) {
            b = fixValues(new String(b, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
          }
          Files.write(out, b);
        } else if (n.startsWith("assets/")) {
          Path out = assetsOut.resolve(n.substring(7));
          Files.createDirectories(out.getParent());
          Files.write(out, z.getInputStream(e).readAllBytes());
        }
      }
    }
    Files.writeString(stamp, stampText + "\n" + firstClass + "\n");
    return true;
  }

  /** Values syntax that AAPT2-built AARs contain and aapt v1 rejects. */
  static String fixValues(String s) {
    // <id name="x"/>  ->  <item type="id" name="x"/>   (aapt v1: "Found tag id where item is expected")
    s = s.replaceAll("<id(\\s[^>]*?)/>", "<item type=\"id\"$1/>");
    s = s.replaceAll("<id(\\s[^>]*?)>\\s*</id>", "<item type=\"id\"$1/>");
    // a fraction in a <dimen> (material 1.6: <dimen name="m3_fab_corner_size">30%</dimen>): "Fraction types not allowed"
    s = s.replaceAll("<dimen(\\s[^>]*)>([-0-9.]+%p?)</dimen>", "<item type=\"dimen\" format=\"fraction\"$1>$2</item>");
    // <attr name="android:alpha" format="float"/> in a styleable (constraintlayout): aapt v1 reads the format as a
    // second definition of a framework attribute ("Attribute "android:alpha" has already been defined")
    Matcher m = Pattern.compile("<attr\\b[^>]*>").matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      String tag = m.group();
      if (tag.contains("name=\"android:")) tag = tag.replaceAll("\\s+format=\"[^\"]*\"", "");
      m.appendReplacement(sb, Matcher.quoteReplacement(tag));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  /**
   * maxResApi=30 leaves out an AAR's res/*-v31/ (and higher) folders, which may name API-31+ framework resources
   * (material 1.6.0: @android:color/system_neutral1_1000) that the API-29 framework-res.apk lacks. Off by default.
   */
  static boolean tooNew(String entry) {
    String max = o("maxResApi", "");
    if (max.isEmpty()) return false;
    Matcher m = Pattern.compile("^res/[^/]*-v(\\d+)/").matcher(entry);
    return m.find() && Integer.parseInt(m.group(1)) > Integer.parseInt(max);
  }

  /**
   * aapt v1 wants an id to exist before a layout names it with @id/ (AAPT2 resolves forward references; material's
   * layouts use them): declare every id seen anywhere as <item type="id">, in a lowest-priority overlay.
   */
  static Path declareIds(List<String> resDirs, Path idsDir) throws IOException {
    TreeSet<String> ids = new TreeSet<>();
    Pattern idRef = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
    for (String r : resDirs) {
      try (var st = Files.walk(Paths.get(r))) {
        for (Path f : (Iterable<Path>) st.filter(x -> x.toString().endsWith(".xml"))::iterator) {
          Matcher m = idRef.matcher(Files.readString(f));
          while (m.find()) ids.add(m.group(1));
        }
      }
    }
    Files.createDirectories(idsDir.resolve("values"));
    StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : ids) xml.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    Files.writeString(idsDir.resolve("values/ids.xml"), xml.append("</resources>\n").toString());
    return idsDir;
  }

  static void runAapt(Path manifest, List<String> resDirs, Path assets, Set<String> extraPackages, Path rOut,
                      Path apk, Path work) throws Exception {
    deleteTree(rOut);
    Files.createDirectories(rOut);
    List<String> cmd = new ArrayList<>(List.of(o("aapt", "aapt"), "package", "-f",
        "-m",                       // R.java under <rOut>/<package path>/ (without -m all land in rOut/R.java)
        "--auto-add-overlay",       // every -S after the first is an overlay: let it add new resources
        "--no-version-vectors",
        "-M", manifest.toString(),
        "-I", o("framework", "/usr/share/android-framework-res/framework-res.apk"),
        "-A", assets.toString(),    // Robolectric 4.18 reads assets from the apk
        "-J", rOut.toString(), "-F", apk.toString(), "--output-text-symbols", work.toString()));
    if (!o("minSdk", "").isEmpty()) cmd.addAll(List.of("--min-sdk-version", o("minSdk", "")));
    if (!o("targetSdk", "").isEmpty()) cmd.addAll(List.of("--target-sdk-version", o("targetSdk", "")));
    if (Boolean.parseBoolean(o("nonConstantId", "false"))) cmd.add("--non-constant-id");
    if (!extraPackages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", extraPackages)));
    for (String r : resDirs) cmd.addAll(List.of("-S", r));
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    if (!Files.exists(Paths.get(o("framework", "/usr/share/android-framework-res/framework-res.apk")))) {
      System.err.println("AndroidPrep: no framework-res.apk: run ./setup.sh (apt-get install aapt android-framework-res)");
      System.exit(2);
    }
    Process p;
    try {
      p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    } catch (IOException e) {
      System.err.println("AndroidPrep: cannot run aapt (" + e.getMessage() + "): run ./setup.sh (apt-get install aapt android-framework-res)");
      System.exit(2);
      return;
    }
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    Files.writeString(work.resolve("aapt.log"), out);
    if (rc != 0) {
      System.err.println(out);
      System.err.println("AndroidPrep: aapt failed (exit " + rc + "); command in " + work.resolve("aapt-command.txt"));
      System.exit(1);
    }
  }

  static void copyAppRes(Path src, Path out) throws IOException {
    Files.walkFileTree(src, new SimpleFileVisitor<>() {
      @Override
      public FileVisitResult visitFile(Path f, BasicFileAttributes at) throws IOException {
        Path rel = src.relativize(f);
        Path o = out.resolve(rel.toString());
        Files.createDirectories(o.getParent());
        String dir = rel.getNameCount() > 1 ? rel.getName(0).toString() : "";
        if (dir.startsWith("layout") && f.toString().endsWith(".xml")) {
          try {
            stripDataBinding(f, o, dir);
          } catch (Exception e) {
            throw new IOException(f + ": " + e, e);
          }
        } else {
          Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING);
        }
        return FileVisitResult.CONTINUE;
      }
    });
  }

  /**
   * What the data-binding compiler does to a <layout> file before aapt sees it: drop <data>, make the single view
   * inside the root, tag that root "<folder>/<name>_0" and each view with an @{...} expression "binding_N" (N from 1,
   * document order), and drop the expressions. Other layouts are copied as they are.
   */
  static void stripDataBinding(Path in, Path out, String folder) throws Exception {
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    dbf.setNamespaceAware(true);
    Document doc = dbf.newDocumentBuilder().parse(in.toFile());
    Element layout = doc.getDocumentElement();
    if (!"layout".equals(layout.getTagName())) {
      Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      return;
    }
    Element root = null;
    for (Node n = layout.getFirstChild(); n != null && root == null; n = n.getNextSibling()) {
      if (n instanceof Element && !"data".equals(((Element) n).getTagName())) root = (Element) n;
    }
    if (root == null) throw new IllegalStateException("<layout> without a view");
    String name = in.getFileName().toString().replaceFirst("\\.xml$", "");
    Document nd = dbf.newDocumentBuilder().newDocument();
    Element nr = (Element) nd.importNode(root, true);
    nd.appendChild(nr);
    NamedNodeMap la = layout.getAttributes();
    for (int i = 0; i < la.getLength(); i++) {       // xmlns:android / xmlns:app were declared on <layout>
      Attr a = (Attr) la.item(i);
      if ("http://www.w3.org/2000/xmlns/".equals(a.getNamespaceURI())
          && !nr.hasAttributeNS(a.getNamespaceURI(), a.getLocalName())) {
        nr.setAttributeNS(a.getNamespaceURI(), a.getName(), a.getValue());
      }
    }
    tagBindings(nr, true, folder + "/" + name + "_0", new int[] {1});
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
    try (OutputStream os = Files.newOutputStream(out)) {
      t.transform(new DOMSource(nd), new StreamResult(os));
    }
  }

  static void tagBindings(Element e, boolean isRoot, String rootTag, int[] counter) {
    boolean bound = false;
    NamedNodeMap at = e.getAttributes();
    for (int i = at.getLength() - 1; i >= 0; i--) {
      Attr a = (Attr) at.item(i);
      String v = a.getValue().trim();
      if (v.startsWith("@{") || v.startsWith("@={")) {
        e.removeAttributeNode(a);
        bound = true;
      }
    }
    if (isRoot) {
      e.setAttributeNS(ANDROID_NS, "android:tag", rootTag);
    } else if (bound) {
      e.setAttributeNS(ANDROID_NS, "android:tag", "binding_" + counter[0]++);
    }
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) tagBindings((Element) n, false, rootTag, counter);
    }
  }

  static String unjar(InputStream in, Path dest) throws IOException {
    String first = "";
    ZipInputStream zin = new ZipInputStream(in);
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
      Path out = dest.resolve(n).normalize();
      if (!out.startsWith(dest)) continue;
      Files.createDirectories(out.getParent());
      Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
      if (first.isEmpty() && n.endsWith(".class")) first = n;
    }
    return first;
  }

  static List<Path> paths(Path base, String commaList) {
    List<Path> out = new ArrayList<>();
    for (String r : commaList.split(",")) if (!r.isBlank()) out.add(base.resolve(r.trim()));
    return out;
  }

  static String readPackage(Path manifest) throws IOException {
    Matcher m = PACKAGE.matcher(Files.readString(manifest));
    if (!m.find()) throw new IllegalStateException("no package= in " + manifest);
    return m.group(1);
  }

  static void fingerprint(Path root, StringBuilder fp) throws IOException {
    if (!Files.exists(root)) {
      fp.append(root).append(" -\n");
      return;
    }
    try (var st = Files.walk(root)) {
      st.filter(Files::isRegularFile).sorted().forEach(f -> {
        try {
          fp.append(f).append(' ').append(Files.size(f)).append(' ')
              .append(Files.getLastModifiedTime(f).toMillis()).append('\n');
        } catch (IOException e) {
          throw new UncheckedIOException(e);
        }
      });
    }
  }

  static void copyTree(Path src, Path dst) throws IOException {
    Files.walkFileTree(src, new SimpleFileVisitor<>() {
      @Override
      public FileVisitResult visitFile(Path f, BasicFileAttributes at) throws IOException {
        Path o = dst.resolve(src.relativize(f).toString());
        Files.createDirectories(o.getParent());
        Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING);
        return FileVisitResult.CONTINUE;
      }
    });
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    Files.walkFileTree(p, new SimpleFileVisitor<>() {
      @Override
      public FileVisitResult visitFile(Path f, BasicFileAttributes at) throws IOException {
        Files.delete(f);
        return FileVisitResult.CONTINUE;
      }

      @Override
      public FileVisitResult postVisitDirectory(Path d, IOException e) throws IOException {
        Files.delete(d);
        return FileVisitResult.CONTINUE;
      }
    });
  }
}
