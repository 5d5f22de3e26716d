/*
 * Prepares an Android app for plain Java compiling and Robolectric tests. main reads two
 * path-separated lists of dependency files and drops from the test list any AAR that is also a
 * runtime one. It unpacks each AAR once, collects only the runtime AARs' res folders and hands
 * them to aapt. The aapt output is copied into generated-sources/r, and the test config file is
 * written last. Both go through writeIfChanged, so files whose bytes did not change keep their old
 * timestamps.
 */
import java.io.*;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.zip.*;

/**
 * Build helper run in generate-sources: unpacks the AAR dependencies (their classes.jar and libs/*.jar into the class output
 * folders, runtime AARs into target/classes and test-only ones into target/test-classes), runs aapt once over the app's
 * resources and every AAR's res folder to make R.java and the resource apk, and writes Robolectric's test_config.properties.
 * Args: basedir runtimeAarList testAarList
 */
public class AarHelper {
    /**
     * Passed to aapt as --extra-packages, so the same R class is also generated in each of these
     * colon-separated packages, and library code that refers to its own R compiles against the
     * merged ids.
     */
    static final String EXTRA_PACKAGES = "android.support.v7.appcompat:android.support.compat:android.support.mediacompat"
            + ":android.support.coordinatorlayout:android.support.v7.recyclerview:android.support.v7.cardview"
            + ":de.hdodenhof.circleimageview:com.yanzhenjie.permission:android.support.fragment:android.support.coreui"
            + ":android.support.coreutils:android.support.v4:android.support.graphics.drawable:android.support.drawerlayout"
            + ":android.support.swiperefreshlayout:android.support.viewpager:android.support.asynclayoutinflater"
            + ":android.support.loader:android.support.customview:android.support.slidingpanelayout:android.support.cursoradapter"
            + ":android.support.interpolator:android.support.documentfile:android.support.localbroadcastmanager:android.support.print"
            + ":android.support.v7.viewpager:com.yanzhenjie.alertdialog";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        Path target = base.resolve("target");
        List<Path> runtime = read(Paths.get(args[1]));
        List<Path> test = read(Paths.get(args[2]));
        // An AAR on both lists is unpacked only into target/classes, never a second time into
        // test-classes.
        test.removeAll(runtime);
        List<Path> resDirs = new ArrayList<>();
        // Only runtime AARs add res folders, so test-only AARs bring classes but no resources.
        for (Path aar : runtime) resDirs.addAll(unpack(aar, target, target.resolve("classes")));
        for (Path aar : test) unpack(aar, target, target.resolve("test-classes"));
        aapt(base, target, resDirs);
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        writeIfChanged(cfg, ("android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml").toAbsolutePath() + "\n"
                + "android_resource_apk=" + target.resolve("app-res.apk").toAbsolutePath() + "\n"
                + "android_custom_package=com.hj.jinkao.cfafrm\n").getBytes("UTF-8"));
    }

    static List<Path> read(Path list) throws IOException {
        List<Path> out = new ArrayList<>();
        // A missing list file means no dependencies of that kind rather than an error, and entries
        // not ending in .aar are dropped.
        if (!Files.exists(list)) return out;
        for (String s : new String(Files.readAllBytes(list), "UTF-8").trim().split(File.pathSeparator))
            if (s.endsWith(".aar")) out.add(Paths.get(s));
        return out;
    }

    /** Unpacks one AAR under target/aars, copies its jars' classes into classesDir; returns its res folder, if any. */
    static List<Path> unpack(Path aar, Path target, Path classesDir) throws IOException {
        // Names the unpack folder after the folder three levels up plus the file name without
        // .aar, so g/a/1.0/a-1.0.aar becomes g-a-1.0.
        String name = aar.getParent().getParent().getParent().getFileName() + "-" + aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aars").resolve(name);
        Path stamp = dir.resolve(".unpacked");
        // The .unpacked stamp is written only after every jar is copied, so a run that stopped
        // part way unpacks again next time, while a finished AAR is not re-extracted; its res
        // folder is returned either way.
        if (!Files.exists(stamp)) {
            unzip(aar, dir);
            Files.createDirectories(classesDir);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) { for (Path j : ds) jars.add(j); }
            for (Path j : jars) unzip(j, classesDir);
            Files.write(stamp, new byte[0]);
        }
        Path res = dir.resolve("res");
        List<Path> out = new ArrayList<>();
        // A res folder that is missing or empty is left out, so aapt gets no -S for it.
        if (Files.isDirectory(res) && Files.list(res).findAny().isPresent()) out.add(res);
        return out;
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path p = to.resolve(e.getName()).normalize();
                // Entries whose normalized path would land outside the target folder, and all
                // META-INF entries, are not extracted.
                if (!p.startsWith(to) || e.getName().startsWith("META-INF")) continue;
                if (e.isDirectory()) { Files.createDirectories(p); continue; }
                Files.createDirectories(p.getParent());
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
                // Keeps the entry's stored time on the extracted file when the zip records one.
                if (e.getLastModifiedTime() != null) Files.setLastModifiedTime(p, e.getLastModifiedTime());
            }
        }
    }

    static void aapt(Path base, Path target, List<Path> aarRes) throws Exception {
        Path gen = target.resolve("r-tmp");
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--min-sdk-version", "16", "--target-sdk-version", "28",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", gen.toString(), "-F", target.resolve("app-res.apk").toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        // aapt lets the leftmost -S folder win a clash, so the app's own res goes first and
        // overrides any AAR resource of the same name.
        cmd.add("-S"); cmd.add(base.resolve("src/main/res").toString());
        for (Path r : aarRes) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.add("--extra-packages"); cmd.add(EXTRA_PACKAGES);
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero aapt exit stops the build before any generated file is copied.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Path out = target.resolve("generated-sources/r");
        // aapt writes into r-tmp, and each file is copied to the same relative place under
        // generated-sources/r only when its bytes differ.
        try (java.util.stream.Stream<Path> s = Files.walk(gen)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path dest = out.resolve(gen.relativize(f));
                Files.createDirectories(dest.getParent());
                writeIfChanged(dest, Files.readAllBytes(f));
            }
        }
    }

    static void writeIfChanged(Path p, byte[] data) throws IOException {
        // Compares the whole current content, and equal bytes mean no write, so the file's
        // modification time stays as it was.
        if (Files.exists(p) && Arrays.equals(Files.readAllBytes(p), data)) return;
        Files.write(p, data);
    }
}
