import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import java.util.zip.*;

/**
 * Build step: rewrites the AARs in TARGET/aar/{main,test} that are built against the old support library
 * (their classes.jar names android/support/) to AndroidX, in place, with jetifier-processor (the same
 * rewrite the Android Gradle plugin's enableJetifier does). Runs after the AARs are copied and before
 * tools/Aars.java unpacks them.
 * Usage: java -cp 'JETIFIER_JARS/*' Jetify.java TARGET_DIR
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]);
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor processor = Processor.Companion.createProcessor3(config, false, false, true, false, false, null);
        int n = 0;
        for (String dir : List.of("aar/main", "aar/test")) {
            Path d = target.resolve(dir);
            if (!Files.isDirectory(d)) {
                continue;
            }
            List<Path> aars;
            try (Stream<Path> s = Files.list(d)) {
                aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
            }
            for (Path aar : aars) {
                if (!namesSupportLibrary(aar)) {
                    continue;
                }
                Path out = aar.resolveSibling(aar.getFileName() + ".jetified");
                Files.deleteIfExists(out);
                processor.transform(Set.of(new FileMapping(aar.toFile(), out.toFile())), true);
                Files.move(out, aar, StandardCopyOption.REPLACE_EXISTING);
                n++;
            }
        }
        System.out.println("Jetify: " + n + " AARs rewritten to AndroidX");
    }

    /** True if the AAR's classes.jar holds a class that refers to android/support/ (AndroidX's own AARs are left as they are). */
    static boolean namesSupportLibrary(Path aar) throws IOException {
        byte[] needle = "android/support/".getBytes("ISO-8859-1");
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            ZipEntry classes = zip.getEntry("classes.jar");
            if (classes == null) {
                return false;
            }
            try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(classes))) {
                boolean names = false;
                for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                    if (c.getName().startsWith("androidx/")) {
                        return false;
                    }
                    names = names || c.getName().endsWith(".class") && contains(jar.readAllBytes(), needle);
                }
                return names;
            }
        }
    }

    static boolean contains(byte[] data, byte[] needle) {
        outer:
        for (int i = 0; i + needle.length <= data.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }
}
