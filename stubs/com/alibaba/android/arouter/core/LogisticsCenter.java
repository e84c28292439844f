// Stand-in for ARouter (com.alibaba:arouter-api) written for this project: only the members the app uses.
package com.alibaba.android.arouter.core;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The route table. On the first init it reads every class file on the class path (directories and
 * jars, skipping library packages), keeps the classes whose bytes name the @Route annotation,
 * loads them with this class's loader and maps each @Route path to its class. Providers are
 * created on first use and dropped on every init and on clear.
 */
public class LogisticsCenter {
    private static final byte[] ROUTE_DESCRIPTOR =
            ("L" + Route.class.getName().replace('.', '/') + ";").getBytes(StandardCharsets.US_ASCII);

    // Packages of libraries and the platform: none of them holds an app route.
    private static final String[] SKIPPED_PREFIXES = {
            "META-INF/", "android/", "androidx/", "com/alibaba/", "com/android/", "com/bumptech/",
            "com/google/", "com/squareup/", "com/sun/", "com/trello/", "dalvik/", "io/reactivex/",
            "java/", "javax/", "jdk/", "junit/", "kotlin/", "kotlinx/", "libcore/", "okhttp3/",
            "okio/", "org/", "retrofit2/", "sun/"
    };

    // Path to class, sorted by path; null until the first init.
    private static Map<String, Class<?>> routes;
    private static final Map<Class<?>, Object> providers = new HashMap<>();
    private static Context context;

    public static synchronized void init(Context context) {
        LogisticsCenter.context = context;
        providers.clear();
        // This stub finds routes by scanning class files for @Route and reading the annotation by
        // reflection. ARouter itself reads routes from the index classes its annotation processor
        // generates, and loads route groups lazily.
        if (routes == null) {
            routes = loadRoutes(LogisticsCenter.class.getClassLoader());
            ARouter.logger.info(ARouter.logger.getDefaultTag(), "Routes found: " + routes.keySet());
        }
    }

    public static synchronized void clear() {
        providers.clear();
        context = null;
    }

    /**
     * The class registered for this path, or null.
     */
    public static synchronized Class<?> findRoute(String path) {
        if (routes == null || path == null) {
            return null;
        }
        return routes.get(path);
    }

    /**
     * The path whose @Route class is exactly cls, or null.
     */
    public static synchronized String getRoutePathIfHasMatched(Class<?> cls) {
        if (routes == null) {
            return null;
        }
        for (Map.Entry<String, Class<?>> entry : routes.entrySet()) {
            if (entry.getValue() == cls) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * The provider of the first route (by path) whose class implements service, or null.
     */
    public static synchronized Object findProvider(Class<?> service) {
        if (routes == null) {
            return null;
        }
        for (Class<?> cls : routes.values()) {
            if (IProvider.class.isAssignableFrom(cls) && service.isAssignableFrom(cls)) {
                return getProvider(cls);
            }
        }
        return null;
    }

    /**
     * The one instance of a provider class, created and given init(context) on first use.
     */
    public static synchronized Object getProvider(Class<?> cls) {
        Object provider = providers.get(cls);
        if (provider == null) {
            try {
                provider = cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create provider " + cls.getName(), e);
            }
            ((IProvider) provider).init(context);
            providers.put(cls, provider);
        }
        return provider;
    }

    private static Map<String, Class<?>> loadRoutes(ClassLoader loader) {
        Set<String> classNames = new TreeSet<>();
        for (File entry : classPathEntries(loader)) {
            try {
                if (entry.isDirectory()) {
                    scanDirectory(entry.toPath(), classNames);
                } else if (entry.isFile()) {
                    scanJar(entry, classNames);
                }
            } catch (IOException e) {
                ARouter.logger.warning(ARouter.logger.getDefaultTag(), "Cannot read " + entry + ": " + e);
            }
        }

        Map<String, Class<?>> found = new TreeMap<>();
        for (String className : classNames) {
            Class<?> cls;
            try {
                cls = Class.forName(className, false, loader);
            } catch (Throwable e) {
                ARouter.logger.error(ARouter.logger.getDefaultTag(), "Cannot load " + className + ": " + e);
                continue;
            }
            // This only finds anything because this stub's Route is kept at run time. ARouter's
            // own Route annotation has class retention, so getAnnotation would give null for it.
            Route route = cls.getAnnotation(Route.class);
            if (route == null) {
                continue;
            }
            // When two classes share a path, the one whose name sorts first keeps it and the later
            // one is skipped with a warning.
            Class<?> previous = found.get(route.path());
            if (previous != null) {
                ARouter.logger.warning(ARouter.logger.getDefaultTag(), "Path " + route.path() + " of "
                        + className + " is already taken by " + previous.getName());
                continue;
            }
            found.put(route.path(), cls);
        }
        return found;
    }

    /**
     * java.class.path, plus the URLs of the URL class loaders from loader up (under Robolectric the
     * sandbox loader is one).
     */
    private static Set<File> classPathEntries(ClassLoader loader) {
        Set<File> entries = new LinkedHashSet<>();
        for (String item : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            if (!item.isEmpty()) {
                entries.add(new File(item).getAbsoluteFile());
            }
        }
        for (ClassLoader l = loader; l != null; l = l.getParent()) {
            if (l instanceof URLClassLoader) {
                for (URL url : ((URLClassLoader) l).getURLs()) {
                    if ("file".equals(url.getProtocol())) {
                        try {
                            entries.add(Paths.get(url.toURI()).toFile().getAbsoluteFile());
                        } catch (Exception e) {
                            ARouter.logger.warning(ARouter.logger.getDefaultTag(), "Skipping " + url + ": " + e);
                        }
                    }
                }
            }
        }
        return entries;
    }

    private static void scanDirectory(Path root, Set<String> classNames) throws IOException {
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '/');
                if (isCandidateName(name) && Files.isRegularFile(file)
                        && contains(Files.readAllBytes(file), ROUTE_DESCRIPTOR)) {
                    classNames.add(toClassName(name));
                }
            }
        }
    }

    private static void scanJar(File jar, Set<String> classNames) throws IOException {
        String lower = jar.getName().toLowerCase();
        if (!lower.endsWith(".jar") && !lower.endsWith(".zip")) {
            return;
        }
        try (ZipFile zip = new ZipFile(jar)) {
            Enumeration<? extends ZipEntry> zipEntries = zip.entries();
            while (zipEntries.hasMoreElements()) {
                ZipEntry zipEntry = zipEntries.nextElement();
                String name = zipEntry.getName();
                if (zipEntry.isDirectory() || !isCandidateName(name)) {
                    continue;
                }
                try (InputStream in = zip.getInputStream(zipEntry)) {
                    if (contains(in.readAllBytes(), ROUTE_DESCRIPTOR)) {
                        classNames.add(toClassName(name));
                    }
                }
            }
        }
    }

    private static boolean isCandidateName(String name) {
        if (!name.endsWith(".class") || name.endsWith("module-info.class") || name.endsWith("package-info.class")) {
            return false;
        }
        for (String prefix : SKIPPED_PREFIXES) {
            if (name.startsWith(prefix)) {
                return false;
            }
        }
        return true;
    }

    private static String toClassName(String name) {
        return name.substring(0, name.length() - ".class".length()).replace('/', '.');
    }

    private static boolean contains(byte[] data, byte[] pattern) {
        int last = data.length - pattern.length;
        outer:
        for (int i = 0; i <= last; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }
}
