import java.io.IOException;
import java.nio.file.*;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * Build step: copies the source roots into one folder, leaving out the paths that match the pom's
 * exclude list (comma-separated globs relative to each root), so that Kotlin and javac compile the
 * same set of files.
 * Usage: java Sources.java OUT_DIR EXCLUDES ROOT...
 */
public class Sources {
    public static void main(String[] args) throws IOException {
        Path out = Paths.get(args[0]);
        List<PathMatcher> excludes = new ArrayList<>();
        for (String glob : args[1].split(",")) {
            if (!glob.isBlank()) {
                excludes.add(FileSystems.getDefault().getPathMatcher("glob:" + glob.trim()));
            }
        }
        int copied = 0;
        for (int i = 2; i < args.length; i++) {
            Path root = Paths.get(args[i]);
            if (!Files.isDirectory(root)) {
                continue;
            }
            root = root.toRealPath();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    Path rel = root.relativize(file);
                    String name = rel.toString();
                    if (!(name.endsWith(".java") || name.endsWith(".kt"))) {
                        continue;
                    }
                    if (excludes.stream().anyMatch(m -> m.matches(rel))) {
                        continue;
                    }
                    Path target = out.resolve(rel);
                    Files.createDirectories(target.getParent());
                    Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                    copied++;
                }
            }
        }
        System.out.println("Sources: " + copied + " files in " + out);
    }
}
