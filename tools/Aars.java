/*
 * Unpacks the library archives under TARGET/aar. Class files from the jars inside each main
 * archive go to classes, and those from archives found only in the test folder go to test-classes.
 * Then each main archive that has resources is extracted to aar-unpacked/NAME, and its XML is
 * rewritten for aapt v1. main runs these steps in that order, and fixResources only touches the
 * copies that unpackResources has just written. fixResources parses every values file before it
 * rewrites any file, because the macros they define must all be known before any file can be
 * expanded.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build step: unpacks the AARs that maven-dependency-plugin copied to TARGET/aar/{main,test}.
 * - classes.jar and libs/*.jar of each main AAR go into TARGET/classes, those of test-only AARs into
 *   TARGET/test-classes;
 * - res/, assets/, R.txt and AndroidManifest.xml of each main AAR with resources go into
 *   TARGET/aar-unpacked/NAME, with the aapt2-only syntax that Debian's aapt v1 rejects rewritten
 *   (in the copies only); android: attrs dropped from a declare-styleable are listed in
 *   NAME/dropped-attrs.txt ("Styleable attr") for tools/Resources.java.
 * Usage: java Aars.java TARGET_DIR
 */
public class Aars {
    /** The API level of the framework table aapt links against: folders qualified above it are dropped. */
    static final int MAX_API = 29;
    /** Framework attrs newer than MAX_API that libraries name in declare-styleable. */
    static final Set<String> NEWER_ANDROID_ATTRS = Set.of("android:lStar");

    public static void main(String[] args) throws Exception {
        // The only argument is the target directory; with none, indexing args throws before
        // anything is written.
        Path target = Paths.get(args[0]);
        Path unpacked = target.resolve("aar-unpacked");
        // Emptying aar-unpacked drops resource sets of archives that are no longer copied; classes
        // and test-classes are not cleared, so files there are only overwritten.
        deleteTree(unpacked);
        Files.createDirectories(unpacked);
        // The TreeSet gives a fixed order and a fast membership test for the test loop below.
        Set<String> mainNames = new TreeSet<>(list(target.resolve("aar/main")));
        int classes = 0, resources = 0, fixed = 0;
        for (String name : mainNames) {
            // unpackClasses copies with REPLACE_EXISTING, so when two archives hold the same class
            // path, the one later in sorted order wins.
            classes += unpackClasses(target.resolve("aar/main").resolve(name), target.resolve("classes"));
        }
        for (String name : list(target.resolve("aar/test"))) {
            // An archive present in both folders is already unpacked into classes, so it is not
            // copied again into test-classes.
            if (!mainNames.contains(name)) {
                classes += unpackClasses(target.resolve("aar/test").resolve(name), target.resolve("test-classes"));
            }
        }
        for (String name : mainNames) {
            // Strips the suffix: for example, core-1.2.aar is extracted to aar-unpacked/core-1.2.
            Path out = unpacked.resolve(name.substring(0, name.length() - ".aar".length()));
            if (unpackResources(target.resolve("aar/main").resolve(name), out)) {
                resources++;
                // fixResources returns the number of files it rewrote, which is summed into the
                // report line.
                fixed += fixResources(out);
            }
        }
        System.out.println("Aars: " + classes + " class files, " + resources + " resource sets ("
                + fixed + " files fixed for aapt) in " + unpacked);
    }

    static List<String> list(Path dir) throws IOException {
        // A missing folder gives an empty list, so a build with no test archives still runs.
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (Stream<Path> s = Files.list(dir)) {
            // Sorting makes the unpack order, and so which duplicate wins, the same on every run.
            return s.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(".aar")).sorted().toList();
        }
    }

    /** Unzips classes.jar and libs/*.jar of an AAR into a class folder; returns the number of files. */
    static int unpackClasses(Path aar, Path classesDir) throws IOException {
        // Counts every file written, including ones that overwrite a file from an earlier jar.
        int n = 0;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String en = e.getName();
                // Only the root classes.jar and any .jar under libs/ are unpacked; every other
                // entry of the archive is ignored here.
                if (!en.equals("classes.jar") && !(en.startsWith("libs/") && en.endsWith(".jar"))) {
                    continue;
                }
                // The nested jar is read as a stream straight from the outer zip, without being
                // extracted to disk first.
                try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                    for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                        // Directory entries are made implicitly by createDirectories, and module
                        // descriptors are kept out of the shared class folder.
                        if (c.isDirectory() || c.getName().equals("module-info.class")) {
                            continue;
                        }
                        // safeResolve rejects entry names with .. segments that would land outside
                        // classesDir.
                        Path out = safeResolve(classesDir, c.getName());
                        Files.createDirectories(out.getParent());
                        // Files.copy reads the ZipInputStream only up to the end of the current
                        // entry, so the loop can then move on to the next one.
                        Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
                        n++;
                    }
                }
            }
        }
        return n;
    }

    /** Extracts res/, assets/, R.txt and AndroidManifest.xml if the AAR has resources or a non-empty R.txt. */
    static boolean unpackResources(Path aar, Path out) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            ZipEntry rTxt = zip.getEntry("R.txt");
            // Directory entries do not count, so an archive whose res/ folder holds no files is
            // treated as having no resources.
            boolean hasRes = zip.stream().anyMatch(e -> e.getName().startsWith("res/") && !e.isDirectory());
            // With no res files and an absent or zero-length R.txt, nothing is written and the
            // archive is not counted in main.
            if (!hasRes && (rTxt == null || rTxt.getSize() == 0)) {
                return false;
            }
            for (ZipEntry e : Collections.list(zip.entries())) {
                String en = e.getName();
                boolean wanted = en.equals("R.txt") || en.equals("AndroidManifest.xml")
                        || en.startsWith("res/") || en.startsWith("assets/");
                // The directory check runs before the split, so only file entries reach it; for
                // res/values-v31/x.xml the folder values-v31 is checked by tooNew.
                if (!wanted || e.isDirectory() || (en.startsWith("res/") && tooNew(en.split("/")[1]))) {
                    continue;
                }
                Path file = safeResolve(out, en);
                Files.createDirectories(file.getParent());
                try (InputStream in = zip.getInputStream(e)) {
                    Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING);
                }
            }
            // fixResources walks res/ and would throw if it were missing, which happens for an
            // archive that has only a non-empty R.txt.
            Files.createDirectories(out.resolve("res"));
            // Guarantees that an R.txt exists for later steps that read or size it, even when the
            // archive had none.
            if (!Files.exists(out.resolve("R.txt"))) {
                Files.writeString(out.resolve("R.txt"), "");
            }
        }
        return true;
    }

    static boolean tooNew(String resFolder) {
        // Takes the first -vN qualifier: mipmap-anydpi-v26 gives 26 and is kept, values-v31 gives
        // 31 and is dropped, and a folder with no -vN is kept.
        Matcher m = Pattern.compile("-v(\\d+)(-|$)").matcher(resFolder);
        return m.find() && Integer.parseInt(m.group(1)) > MAX_API;
    }

    static Path safeResolve(Path dir, String entry) throws IOException {
        Path p = dir.resolve(entry).normalize();
        // Both sides are normalized, so an entry such as a/../../x that resolves outside dir
        // throws instead of being written.
        if (!p.startsWith(dir.normalize())) {
            throw new IOException("Bad zip entry " + entry);
        }
        return p;
    }

    /** Rewrites what aapt v1 rejects in the unpacked res/ folder; returns the number of files changed. */
    static int fixResources(Path dir) throws Exception {
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(dir.resolve("res"))) {
            // Sorting fixes the order in which values files add macros; a later macro with the
            // same name overwrites an earlier one.
            xmls = s.filter(p -> p.toString().endsWith(".xml")).sorted().toList();
        }
        Map<String, String> macros = new HashMap<>();
        List<String> dropped = new ArrayList<>();
        // Keeps each parsed values document so that the second loop expands and writes the same
        // DOM without parsing it again; other files map to null.
        Map<Path, Document> values = new LinkedHashMap<>();
        Set<Path> changed = new HashSet<>();
        for (Path p : xmls) {
            // Matches qualified folders as well, such as values-de or values-v21.
            if (p.getParent().getFileName().toString().startsWith("values")) {
                Document doc = parse(p);
                values.put(p, doc);
                if (fixValues(doc, macros, dropped)) {
                    changed.add(p);
                }
            }
        }
        int n = 0;
        for (Path p : xmls) {
            Document doc = values.get(p);
            if (doc != null) {
                // Runs on every values file, not only those fixValues changed, because a macro
                // defined in one file can be used in another.
                if (!macros.isEmpty() && expandMacros(doc.getDocumentElement(), macros)) {
                    changed.add(p);
                }
                // Only files changed by either pass are re-serialized, so untouched values files
                // keep their original bytes.
                if (changed.contains(p)) {
                    write(doc, p);
                    n++;
                }
                continue;
            }
            // Other XML (layouts, drawables...): aapt v1 wants an id defined before "@id/x" names it.
            String text = Files.readString(p);
            // A plain text replace on quoted attribute values: android:layout_below="@id/title"
            // becomes "@+id/title".
            String fixedText = text.replace("\"@id/", "\"@+id/");
            for (Map.Entry<String, String> m : macros.entrySet()) {
                // Only an attribute whose whole value is "@macro/NAME" is replaced; a macro
                // reference inside longer text is left as it is.
                fixedText = fixedText.replace("\"@macro/" + m.getKey() + "\"", "\"" + m.getValue() + "\"");
            }
            if (!fixedText.equals(text)) {
                Files.writeString(p, fixedText);
                n++;
            }
        }
        if (!dropped.isEmpty()) {
            // One line per dropped attr, in the order fixValues found them.
            Files.write(dir.resolve("dropped-attrs.txt"), dropped);
        }
        return n;
    }

    /** Fixes one values file in place (DOM); collects and removes macros. Returns whether it changed. */
    static boolean fixValues(Document doc, Map<String, String> macros, List<String> dropped) {
        boolean changed = false;
        Element root = doc.getDocumentElement();
        // children returns a snapshot list, so renaming or removing elements inside the loop does
        // not disturb the iteration.
        for (Element e : children(root)) {
            String tag = e.getTagName();
            if (tag.equals("id")) {                          // <id name="x"/> -> <item type="id" name="x"/>
                Element item = (Element) doc.renameNode(e, null, "item");
                item.setAttribute("type", "id");
                changed = true;
            } else if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
                Element item = (Element) doc.renameNode(e, null, "item");
                item.setAttribute("type", "dimen");
                changed = true;
            } else if (tag.equals("macro")) {
                // The macro is recorded with its trimmed text and removed from the document; a
                // later macro with the same name replaces the value.
                macros.put(e.getAttribute("name"), e.getTextContent().trim());
                root.removeChild(e);
                changed = true;
            } else if (tag.equals("declare-styleable")) {
                Set<String> seen = new HashSet<>();
                for (Element attr : children(e)) {
                    String name = attr.getAttribute("name");
                    if (!attr.getTagName().equals("attr")) {
                        continue;
                    }
                    boolean newer = NEWER_ANDROID_ATTRS.contains(name);
                    // For example, a styleable that lists app:color twice keeps only the first,
                    // and android:lStar is removed from every styleable.
                    if (!seen.add(name) || newer) {           // repeated attr, or one the framework lacks
                        if (newer) {
                            // Records "STYLEABLE ATTR" with the android: prefix stripped, for
                            // example "Foo lStar", so that the attr can be put back into the
                            // generated R class.
                            dropped.add(e.getAttribute("name") + " " + name.substring("android:".length()));
                        }
                        e.removeChild(attr);
                        changed = true;
                    } else if (name.startsWith("android:") && attr.hasAttribute("format")) {
                        attr.removeAttribute("format");
                        changed = true;
                    }
                }
            }
        }
        return changed;
    }

    static boolean expandMacros(Element e, Map<String, String> macros) {
        boolean changed = false;
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c instanceof Element child) {
                changed |= expandMacros(child, macros);
            } else if (c.getNodeType() == Node.TEXT_NODE && c.getNodeValue().trim().startsWith("@macro/")) {
                String value = macros.get(c.getNodeValue().trim().substring("@macro/".length()));
                if (value != null) {
                    c.setNodeValue(value);
                    changed = true;
                }
            }
        }
        return changed;
    }

    /**
     * A snapshot of the element children, safe to iterate while the caller removes or renames
     * them.
     */
    static List<Element> children(Element e) {
        List<Element> list = new ArrayList<>();
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c instanceof Element el) {
                list.add(el);
            }
        }
        return list;
    }

    static Document parse(Path p) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Without namespace awareness, android:name is a plain attribute name, which is how
        // fixValues looks it up.
        f.setNamespaceAware(false);
        // Keeping entity references and CDATA nodes as they are keeps the rewritten files close to
        // the input.
        f.setExpandEntityReferences(false);
        f.setCoalescing(false);
        return f.newDocumentBuilder().parse(p.toFile());
    }

    static void write(Document doc, Path p) throws Exception {
        // An identity transform that serializes the DOM as UTF-8 over the original file.
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        try (OutputStream out = Files.newOutputStream(p)) {
            t.transform(new DOMSource(doc), new StreamResult(out));
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order visits children before their parent, so each directory is already
            // empty when it is deleted.
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) {
                Files.delete(p);
            }
        }
    }
}
