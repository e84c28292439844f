/*
 * Builds with aapt v1 the resource apk that the tests load, so that every resource also named in
 * the committed R.java files ends up at the id those files give it. main runs a first aapt pass to
 * learn which resources exist, pins the committed ids in a generated public.xml, and runs a second
 * pass. It then rewrites the apk's binary chunks to swap type ids 0x01 and 0x04 of package 0x7f,
 * because aapt puts attr first where the committed files put anim. The final table and the second
 * pass's R.txt are checked against the committed ids, styleables and indexes, and any mismatch
 * exits with status 1. Last, it generates R classes for library packages that the committed files
 * lack and writes the test properties that point at the apk, manifest and assets.
 */
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import java.util.zip.*;

/**
 * Build step: builds the binary resources Robolectric loads (TARGET/resources.apk) with Debian's aapt v1.
 * The committed R.java files under src/main/java fix the ids: a first aapt pass finds which resources
 * exist, a generated public.xml pins those the R files name (and one per type, so every type keeps its
 * type id), a second pass builds the table. aapt v1 wants attr as type 0x01 while the R files have anim
 * at 0x01 and attr at 0x04, so attr/anim are built swapped and the apk is rewritten to swap them back.
 * Then every committed id and styleable is checked against the final table, R classes are written for
 * the AAR packages (TARGET/generated-sources/r) and Robolectric's test_config.properties.
 * Usage: java Resources.java PROJECT_DIR FRAMEWORK_RES_APK
 */
public class Resources {
    /**
     * Type ids as the committed R files use them; swap exchanges exactly these two within package
     * 0x7f.
     */
    static final int ANIM = 0x01, ATTR = 0x04;   // type ids in the committed R files (aapt builds them swapped)
    /**
     * Only R inner classes with one of these names teach Committed.read which type a type id byte
     * stands for; styleable and helper classes are excluded.
     */
    static final Set<String> TYPES = Set.of("anim", "animator", "array", "attr", "bool", "color", "dimen",
            "drawable", "font", "fraction", "id", "integer", "interpolator", "layout", "menu", "mipmap",
            "plurals", "raw", "string", "style", "transition", "xml");
    static final String PLACEHOLDER = "zz_type_placeholder";

    public static void main(String[] args) throws Exception {
        // The project directory becomes absolute, so the paths later written to the test
        // properties are absolute too.
        Path base = Paths.get(args[0]).toAbsolutePath(), framework = Paths.get(args[1]);
        Path target = base.resolve("target"), work = target.resolve("resources-work");
        Path gen = target.resolve("generated-res"), manifest = base.resolve("src/main/AndroidManifest.xml");
        if (!Files.isRegularFile(manifest)) {
            System.err.println("Resources: no " + manifest);
            System.exit(1);
        }
        // Work and generated folders are emptied each run, so pins or placeholders from an earlier
        // run never reach aapt.
        deleteTree(work);
        deleteTree(gen);
        Files.createDirectories(work);
        Files.createDirectories(gen.resolve("values"));

        // The committed files are read first, so conflicting or unreadable R files stop the build
        // before aapt runs at all.
        Committed committed = Committed.read(base.resolve("src/main/java"));
        List<Path> libs = new ArrayList<>();
        try (Stream<Path> s = Files.exists(target.resolve("aar-unpacked")) ? Files.list(target.resolve("aar-unpacked")) : Stream.empty()) {
            // Only unpacked libraries that have a res folder take part; Aars creates one for every
            // set it extracts.
            s.filter(p -> Files.isDirectory(p.resolve("res"))).forEach(libs::add);
        }
        // Libraries that depend on others list more symbols: put them first, the first -S wins in aapt.
        libs.sort(Comparator.comparingLong((Path p) -> p.resolve("R.txt").toFile().length()).reversed()
                .thenComparing(Path::toString));
        // The app's own res comes first, ahead of every library, so its resources win under aapt's
        // first -S rule; libraries follow in the order sorted above (largest R.txt first, then
        // path).
        List<Path> resDirs = new ArrayList<>();
        if (Files.isDirectory(base.resolve("src/main/res"))) {
            resDirs.add(base.resolve("src/main/res"));
        }
        libs.forEach(l -> resDirs.add(l.resolve("res")));
        // Assets are passed only to the second pass, because the first pass is read just for its
        // table.
        Path assets = mergeAssets(base, target, libs);

        // Pass 1: which resources exist (names as in the table, e.g. styles with dots).
        Path pass1 = work.resolve("pass1.apk");
        // The first pass has no pins, no assets and no symbol output; only its resources.arsc is
        // used.
        aapt(framework, manifest, resDirs, null, pass1, null);
        Table first = Table.read(readEntry(pass1, "resources.arsc"));

        // Pins are written into gen, which is placed ahead of all other resource dirs in the
        // second pass.
        int pinned = writePins(committed, first, gen);

        // Pass 2 with the pins, then swap attr/anim back to the committed type ids.
        List<Path> pinnedDirs = new ArrayList<>(List.of(gen));
        // gen goes first, so its public.xml, ids and placeholders take precedence over the same
        // names elsewhere.
        pinnedDirs.addAll(resDirs);
        Path pass2 = work.resolve("pass2.apk");
        // Passing work as the symbols dir makes aapt write work/R.txt, which is read after the
        // rewrite.
        aapt(framework, manifest, pinnedDirs, assets, pass2, work);
        Path apk = target.resolve("resources.apk");
        // The swapped apk is written to the final path; pass2.apk stays in the work folder.
        rewriteApk(pass2, apk);

        // Check the final table and the styleables against the committed R files.
        Table table = Table.read(readEntry(apk, "resources.arsc"));
        // The table is read from the rewritten apk and already carries the committed numbering,
        // but R.txt is aapt's unswapped output, so it is read with swapIds true.
        Symbols symbols = Symbols.read(work.resolve("R.txt"), true);
        List<String> errors = new ArrayList<>();
        // found[0] is the number of committed names present in the table, and found[1] the number
        // of committed styleables present in R.txt.
        int[] found = check(committed, table, symbols, errors);
        if (!errors.isEmpty()) {
            System.err.println("Resources: " + errors.size() + " ids differ from the committed R files:");
            errors.forEach(m -> System.err.println("  " + m));
            System.exit(1);
        }

        // R classes of the libraries, from the final symbols.
        int[] rStats = writeLibraryR(libs, symbols, committed.packages, target.resolve("generated-sources/r"));
        writeTestConfig(target, apk, manifest, assets);
        System.out.printf("Resources: %d resources in %s; %d of %d committed names present (%d pinned), all at"
                + " their committed ids; %d of %d committed styleables present and equal; %d library R classes"
                + " (%d names absent from the table)%n", table.count, base.relativize(apk), found[0],
                committed.count(), pinned, found[1], committed.styleables.size(), rStats[0], rStats[1]);
    }

    /**
     * Writes GEN/values/public.xml pinning each committed resource that exists at its id (attr and anim
     * swapped), and for a committed type with none of its names present one resource (a placeholder if
     * the type is empty) in a slot no committed id uses, so that the type keeps its type id. Pinned ids
     * are declared in GEN/values/ids.xml too (aapt v1 won't pin an id only a layout's "@+id/" makes).
     */
    static int writePins(Committed committed, Table first, Path gen) throws IOException {
        // The three generated files share this header and each is closed with </resources> when
        // written.
        String head = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n";
        StringBuilder pub = new StringBuilder(head), ids = new StringBuilder(head), placeholders = new StringBuilder(head);
        int pinned = 0;
        // committed.ids is a TreeMap, so types and names are pinned in sorted order.
        for (Map.Entry<String, Map<String, Integer>> t : committed.ids.entrySet()) {
            String type = t.getKey();
            // Maps Java field names to table names, for example Theme_App to the style named
            // Theme.App, because public.xml must use the table name.
            Map<String, String> existing = first.realNames(type);
            int before = pinned;
            for (Map.Entry<String, Integer> e : t.getValue().entrySet()) {
                String real = existing.get(e.getKey());
                if (real != null) {
                    // Pins are given in aapt's numbering: a committed anim 0x7f010003 is pinned as
                    // 0x7f040003, and rewriteApk later turns it back into 0x7f010003.
                    pub.append(pin(type, real, swap(e.getValue())));
                    // Pinned ids are also declared as values, since the pin alone would not take
                    // for an id that only a layout creates.
                    if (type.equals("id")) {
                        ids.append("  <item type=\"id\" name=\"").append(real).append("\"/>\n");
                    }
                    pinned++;
                }
            }
            // No committed name of this type exists, so one entry is pinned so that the type still
            // gets its committed type id.
            if (pinned == before) {
                Set<Integer> used = new HashSet<>();
                t.getValue().values().forEach(v -> used.add(v & 0xffff));
                // Picks the lowest entry index no committed id of the type uses: with entries {0,
                // 1, 3} in use, free becomes 2.
                int free = 0;
                while (used.contains(free)) {
                    free++;
                }
                // Uses the alphabetically first existing table name, or creates a placeholder when
                // the type has no resources at all.
                String name = existing.isEmpty() ? placeholder(gen, type, placeholders) : new TreeSet<>(existing.values()).first();
                // & binds tighter than |: the swapped type byte of any committed id of this type
                // is kept and the entry is replaced by free, for example 0x7f150000 with free 2
                // gives 0x7f150002.
                pub.append(pin(type, name, swap(t.getValue().values().iterator().next()) & 0xffff0000 | free));
            }
        }
        // write skips files whose content is unchanged.
        write(gen.resolve("values/public.xml"), pub + "</resources>\n");
        write(gen.resolve("values/ids.xml"), ids + "</resources>\n");
        write(gen.resolve("values/placeholders.xml"), placeholders + "</resources>\n");
        return pinned;
    }

    /** Compares the final ids and styleables with the committed ones; returns {names present, styleables present}. */
    static int[] check(Committed committed, Table table, Symbols symbols, List<String> errors) {
        int present = 0, styleables = 0;
        for (String type : committed.ids.keySet()) {
            // The table is keyed by Java field names here, which matches the committed keys.
            Map<String, Integer> actual = table.javaIds(type);
            for (Map.Entry<String, Integer> e : committed.ids.get(type).entrySet()) {
                Integer id = actual.get(e.getKey());
                // A committed name absent from the final table is not an error; only names present
                // must sit at the committed id.
                if (id != null) {
                    present++;
                    if (id.intValue() != e.getValue()) {
                        errors.add(String.format("%s/%s: 0x%08x, committed 0x%08x", type, e.getKey(), id, e.getValue()));
                    }
                }
            }
        }
        for (Map.Entry<String, int[]> e : committed.styleables.entrySet()) {
            // Styleable arrays come from R.txt, already swapped on reading, so they compare
            // directly with the committed arrays.
            int[] actual = symbols.styleables.get(e.getKey());
            if (actual != null) {
                styleables++;
                if (!Arrays.equals(actual, e.getValue())) {
                    errors.add("styleable " + e.getKey() + ": " + hex(actual) + ", committed " + hex(e.getValue()));
                }
            }
        }
        // An index field is compared only when R.txt has it too.
        for (Map.Entry<String, Integer> e : committed.indexes.entrySet()) {
            Integer actual = symbols.indexes.get(e.getKey());
            if (actual != null && !actual.equals(e.getValue())) {
                errors.add("styleable index " + e.getKey() + ": " + actual + ", committed " + e.getValue());
            }
        }
        return new int[] {present, styleables};
    }

    /** Swaps type ids 0x01 and 0x04 of package 0x7f in a resource id. */
    static int swap(int id) {
        // Ids outside package 0x7f, such as framework ids 0x01xxxxxx, are returned unchanged.
        if (id >>> 24 != 0x7f) {
            return id;
        }
        int type = id >>> 16 & 0xff;
        // 0x7f010005 becomes 0x7f040005 and back; any other type, such as 0x7f070001, is returned
        // unchanged.
        return type == ANIM ? id & 0xff00ffff | ATTR << 16 : type == ATTR ? id & 0xff00ffff | ANIM << 16 : id;
    }

    static String pin(String type, String name, int id) {
        // One public.xml line with the id as eight hex digits.
        return String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id);
    }

    /** A resource of a type that nothing defines, so that the type still gets its id. */
    static String placeholder(Path gen, String type, StringBuilder values) throws IOException {
        // Value types get an entry appended to placeholders.xml; file types get a file under gen
        // in a folder named after the type.
        switch (type) {
            case "attr" -> values.append("  <attr name=\"" + PLACEHOLDER + "\" format=\"string\"/>\n");
            case "color", "drawable" -> values.append("  <item type=\"" + type + "\" name=\"" + PLACEHOLDER + "\">#00000000</item>\n");
            case "dimen" -> values.append("  <dimen name=\"" + PLACEHOLDER + "\">0dp</dimen>\n");
            case "bool" -> values.append("  <bool name=\"" + PLACEHOLDER + "\">false</bool>\n");
            case "integer" -> values.append("  <integer name=\"" + PLACEHOLDER + "\">0</integer>\n");
            case "fraction" -> values.append("  <fraction name=\"" + PLACEHOLDER + "\">0%</fraction>\n");
            case "array" -> values.append("  <array name=\"" + PLACEHOLDER + "\"/>\n");
            case "plurals" -> values.append("  <plurals name=\"" + PLACEHOLDER + "\"><item quantity=\"other\"></item></plurals>\n");
            case "id" -> values.append("  <item type=\"id\" name=\"" + PLACEHOLDER + "\"/>\n");
            case "string" -> values.append("  <string name=\"" + PLACEHOLDER + "\"></string>\n");
            case "style" -> values.append("  <style name=\"" + PLACEHOLDER + "\"/>\n");
            // A raw resource is any file, so one byte is enough.
            case "raw" -> write(gen.resolve("raw/" + PLACEHOLDER), "-");
            // The remaining types, such as layout, anim or xml, are file resources and receive a
            // minimal XML file.
            default -> write(gen.resolve(type + "/" + PLACEHOLDER + ".xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<merge/>\n");
        }
        return PLACEHOLDER;
    }

    static void aapt(Path framework, Path manifest, List<Path> resDirs, Path assets, Path apk, Path symbols)
            throws IOException, InterruptedException {
        // --auto-add-overlay lets later -S folders add new resources rather than only override
        // existing ones.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--no-version-vectors",
                "--auto-add-overlay", "-M", manifest.toString(), "-I", framework.toString(), "-F", apk.toString()));
        for (Path dir : resDirs) {
            cmd.addAll(List.of("-S", dir.toString()));
        }
        if (assets != null) {
            cmd.addAll(List.of("-A", assets.toString()));
        }
        if (symbols != null) {
            // aapt writes R.java under java and R.txt directly into the symbols folder.
            Files.createDirectories(symbols.resolve("java"));
            cmd.addAll(List.of("-J", symbols.resolve("java").toString(), "--output-text-symbols", symbols.toString()));
        }
        // stderr is merged and read to the end before waitFor, so a full pipe cannot block aapt;
        // on failure its output and the command line are printed and the build exits with status
        // 1.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            System.err.println("Resources: aapt failed: " + String.join(" ", cmd));
            System.exit(1);
        }
    }

    /** App assets, plus any AAR assets (the app's win); an empty folder if there are none. */
    static Path mergeAssets(Path base, Path target, List<Path> libs) throws IOException {
        // The app's assets folder is used as it is when no library has assets; otherwise, or when
        // the app has none, a merged folder is built, which may be empty.
        Path app = base.resolve("src/main/assets");
        List<Path> libAssets = libs.stream().map(l -> l.resolve("assets")).filter(Files::isDirectory).toList();
        if (libAssets.isEmpty() && Files.isDirectory(app)) {
            return app;
        }
        Path merged = target.resolve("merged-assets");
        deleteTree(merged);
        Files.createDirectories(merged);
        List<Path> sources = new ArrayList<>(libAssets);
        // The app comes first and a file is copied only if not yet present, so the app's files
        // win, then libraries in the order of libs.
        sources.add(0, app);
        for (Path src : sources) {
            if (!Files.isDirectory(src)) {
                continue;
            }
            try (Stream<Path> s = Files.walk(src)) {
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    Path to = merged.resolve(src.relativize(f).toString());
                    if (!Files.exists(to)) {
                        Files.createDirectories(to.getParent());
                        Files.copy(f, to);
                    }
                }
            }
        }
        return merged;
    }

    // ---- apk rewrite: swap type ids 0x01/0x04 of package 0x7f everywhere ----

    static void rewriteApk(Path in, Path out) throws IOException {
        // Writes to a sibling .tmp and moves it over out at the end, so out is replaced only by a
        // complete archive.
        Path tmp = out.resolveSibling(out.getFileName() + ".tmp");
        try (ZipFile zip = new ZipFile(in.toFile());
             ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                // Reads the whole entry, because the swap edits the bytes in place before writing
                // them back.
                byte[] data = zip.getInputStream(e).readAllBytes();
                String name = e.getName();
                boolean arsc = name.equals("resources.arsc");
                if (arsc) {
                    data = swapTable(data);
                } else if (name.endsWith(".xml") && data.length > 8 && u16(le(data), 0) == 0x0003) {
                    swapXml(le(data));
                }
                ZipEntry o = new ZipEntry(name);
                // STORED entries need size, compressed size and CRC set before putNextEntry;
                // resources.arsc is always stored, and the other entries are written with the
                // stream's default compression.
                if (arsc || e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setMethod(ZipEntry.STORED);
                    o.setSize(data.length);
                    o.setCompressedSize(data.length);
                    o.setCrc(crc.getValue());
                }
                zos.putNextEntry(o);
                zos.write(data);
                zos.closeEntry();
            }
        }
        Files.move(tmp, out, StandardCopyOption.REPLACE_EXISTING);
    }

    static byte[] swapTable(byte[] data) {
        ByteBuffer b = le(data);
        // Walks the top-level chunks after the table header; each chunk's size at offset 4
        // advances to the next one.
        for (int pos = u16(b, 2); pos < data.length; pos += b.getInt(pos + 4)) {
            // 0x0200 is a package chunk; only the package with id 0x7f is rewritten.
            if (u16(b, pos) != 0x0200 || b.getInt(pos + 8) != 0x7f) {
                continue;
            }
            int pkg = pos, end = pos + b.getInt(pos + 4);
            // type names: index i is type id i+1; swap the offsets of "attr" and "anim"
            int types = pkg + b.getInt(pkg + 268), offsets = types + u16(b, types + 2);
            List<String> names = strings(b, types);
            // Guards the assumption that aapt put attr at type 1 and anim at type 4; any other
            // layout throws rather than swapping the wrong types.
            if (!names.get(ANIM - 1).equals("attr") || names.size() < ATTR || !names.get(ATTR - 1).equals("anim")) {
                throw new IllegalStateException("aapt built types " + names + "; expected attr first and anim 4th");
            }
            // Swapping the two string offsets makes index 0 read anim and index 3 read attr,
            // without moving any string bytes.
            int a = b.getInt(offsets + 4 * (ANIM - 1));
            b.putInt(offsets + 4 * (ANIM - 1), b.getInt(offsets + 4 * (ATTR - 1)));
            b.putInt(offsets + 4 * (ATTR - 1), a);
            // Clears the pool's sorted flag in the flags word at offset 16, since the order of the
            // strings has changed.
            b.putInt(types + 16, b.getInt(types + 16) & ~1);    // no longer sorted
            // type chunks: swap ids and values, then order them by type id again
            int first = -1;
            List<byte[]> chunks = new ArrayList<>();
            for (int c = pkg + u16(b, pkg + 2); c < end; c += b.getInt(c + 4)) {
                int kind = u16(b, c);
                if (kind == 0x0201 || kind == 0x0202) {
                    first = first < 0 ? c : first;
                    // Maps the type byte through swap: 1 becomes 4, 4 becomes 1, and other ids
                    // stay.
                    data[c + 8] = (byte) (swap(0x7f000000 | (data[c + 8] & 0xff) << 16) >>> 16);
                    if (kind == 0x0201) {
                        swapTypeValues(b, c);
                    }
                    // Copies each chunk after editing it, so the copies carry the swapped ids and
                    // values.
                    chunks.add(Arrays.copyOfRange(data, c, c + b.getInt(c + 4)));
                } else if (first >= 0) {
                    // The reordering below overwrites one contiguous run starting at first, so any
                    // other chunk found after the first type chunk throws.
                    throw new IllegalStateException("unexpected chunk 0x" + Integer.toHexString(kind) + " among types");
                }
            }
            // The sort is stable, so each spec stays before its types and the order of
            // configurations within a type is kept.
            chunks.sort(Comparator.comparingInt(c -> c[8] & 0xff));    // stable: spec before its types
            int at = first;
            for (byte[] c : chunks) {
                // The chunks are the same bytes reordered, so they fill exactly the region they
                // came from.
                System.arraycopy(c, 0, data, at, c.length);
                at += c.length;
            }
        }
        return data;
    }

    static void swapTypeValues(ByteBuffer b, int chunk) {
        // entryCount sits at offset 12 and entriesStart at 16; the uint32 entry offsets follow the
        // chunk header.
        int count = b.getInt(chunk + 12), entries = chunk + b.getInt(chunk + 16), offsets = chunk + u16(b, chunk + 2);
        for (int i = 0; i < count; i++) {
            int off = b.getInt(offsets + 4 * i);
            // An offset of -1 (0xFFFFFFFF) means this configuration has no value for the entry.
            if (off == -1) {
                continue;
            }
            // size is the entry header's length, after which either the value or, for a bag, the
            // map items start.
            int e = entries + off, size = u16(b, e);
            // Flag 1 marks a complex entry: the parent reference is at offset 8, the count at 12,
            // then 12-byte items of attr name id and value.
            if ((u16(b, e + 2) & 1) != 0) {                     // bag: parent, then (name, value) pairs
                b.putInt(e + 8, swap(b.getInt(e + 8)));
                int n = b.getInt(e + 12);
                for (int m = e + size; m < e + size + 12 * n; m += 12) {
                    b.putInt(m, swap(b.getInt(m)));
                    swapValue(b, m + 4);
                }
            } else {
                // A simple entry has one value right after its header.
                swapValue(b, e + size);
            }
        }
    }

    /** A Res_value: swaps references and attributes (plain and dynamic). */
    static void swapValue(ByteBuffer b, int value) {
        // The data type is the byte at offset 3: 0x01 reference, 0x02 attribute, 0x07 dynamic
        // reference and 0x08 dynamic attribute are swapped; literal data is left as it is.
        int type = b.get(value + 3) & 0xff;
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) {
            b.putInt(value + 4, swap(b.getInt(value + 4)));
        }
    }

    static void swapXml(ByteBuffer b) {
        // Walks the chunks after the binary XML header up to the end of the buffer.
        for (int c = u16(b, 2); c < b.limit(); c += b.getInt(c + 4)) {
            int kind = u16(b, c), header = u16(b, c + 2);
            // The resource map holds one attribute id per 4 bytes, up to the end of the chunk.
            if (kind == 0x0180) {                                  // resource map: attribute name ids
                for (int p = c + header; p < c + b.getInt(c + 4); p += 4) {
                    b.putInt(p, swap(b.getInt(p)));
                }
            } else if (kind == 0x0102) {                           // start element: typed attribute values
                // The attribute extension holds attributeStart at offset 8, attributeSize at 10
                // and attributeCount at 12; each attribute's typed value starts 12 bytes in.
                int ext = c + header, start = ext + u16(b, ext + 8), size = u16(b, ext + 10), n = u16(b, ext + 12);
                for (int i = 0; i < n; i++) {
                    swapValue(b, start + i * size + 12);
                }
            } else if (kind == 0x0104) {                           // CDATA
                // The CDATA extension holds a 4-byte string reference, then its typed value.
                swapValue(b, c + header + 4);
            }
        }
    }

    // ---- reading a resource table ----

    /** Package 0x7f of a resources.arsc: type name -> (resource name as in the table -> id). */
    static class Table {
        /**
         * Type name, such as attr, to table name to resource id, with names in sorted order.
         */
        final Map<String, Map<String, Integer>> ids = new TreeMap<>();
        /**
         * The number of distinct names across all types in the package.
         */
        int count;

        static Table read(byte[] data) {
            Table t = new Table();
            ByteBuffer b = le(data);
            for (int pos = u16(b, 2); pos < data.length; pos += b.getInt(pos + 4)) {
                if (u16(b, pos) != 0x0200 || b.getInt(pos + 8) != 0x7f) {
                    continue;
                }
                // The key string pool's offset sits at 276 in the package header, right after the
                // type strings offset.
                List<String> types = strings(b, pos + b.getInt(pos + 268));
                List<String> keys = strings(b, pos + b.getInt(pos + 276));
                for (int c = pos + u16(b, pos + 2); c < pos + b.getInt(pos + 4); c += b.getInt(c + 4)) {
                    if (u16(b, c) != 0x0201) {
                        continue;
                    }
                    // The type id byte is at offset 8 and the entry count at 12 of a type chunk.
                    int type = data[c + 8] & 0xff, count = b.getInt(c + 12);
                    int entries = c + b.getInt(c + 16), offsets = c + u16(b, c + 2);
                    // Type id N names the (N-1)th string of the type pool.
                    Map<String, Integer> m = t.ids.computeIfAbsent(types.get(type - 1), k -> new TreeMap<>());
                    for (int i = 0; i < count; i++) {
                        int off = b.getInt(offsets + 4 * i);
                        // The key index is at offset 4 of the entry; the id comes from the entry's
                        // position, so type 2 entry 5 gives 0x7f020005, and putIfAbsent counts a
                        // name once across configurations.
                        if (off != -1 && m.putIfAbsent(keys.get(b.getInt(entries + off + 4)), 0x7f000000 | type << 16 | i) == null) {
                            t.count++;
                        }
                    }
                }
            }
            return t;
        }

        /** Java field name (as in R) -> name in the table, for one type. */
        Map<String, String> realNames(String type) {
            // When two table names give the same Java name, the first in sort order wins:
            // Theme.App comes before Theme_App because '.' sorts before '_'.
            Map<String, String> m = new TreeMap<>();
            ids.getOrDefault(type, Map.of()).keySet().forEach(n -> m.putIfAbsent(javaName(n), n));
            return m;
        }

        /**
         * The same collision rule as realNames, mapping Java names to ids.
         */
        Map<String, Integer> javaIds(String type) {
            Map<String, Integer> m = new TreeMap<>();
            ids.getOrDefault(type, Map.of()).forEach((n, id) -> m.putIfAbsent(javaName(n), id));
            return m;
        }
    }

    static String javaName(String name) {
        // Every character not allowed in a Java field name becomes '_': abc.def becomes abc_def.
        return name.replaceAll("[^A-Za-z0-9_$]", "_");
    }

    /** The strings of a ResStringPool chunk (UTF-8 or UTF-16). */
    static List<String> strings(ByteBuffer b, int pool) {
        // The pool header holds stringCount at 8, flags at 16 and stringsStart at 20; the uint32
        // string offsets follow the header.
        int n = b.getInt(pool + 8), flags = b.getInt(pool + 16), data = pool + b.getInt(pool + 20);
        // Flag 0x100 marks a UTF-8 pool; otherwise the strings are UTF-16.
        boolean utf8 = (flags & 0x100) != 0;
        List<String> list = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            int p = data + b.getInt(pool + u16(b, pool + 2) + 4 * i);
            if (utf8) {
                // A UTF-8 string first holds its UTF-16 length, one byte or two when the high bit
                // is set, which is skipped.
                p += (b.get(p) & 0x80) != 0 ? 2 : 1;               // length in UTF-16 units
                int len = b.get(p) & 0xff;
                if ((len & 0x80) != 0) {
                    // The byte length uses two bytes when the high bit is set: 0x81 0x02 gives (1
                    // << 8) | 2 = 258.
                    len = (len & 0x7f) << 8 | (b.get(p + 1) & 0xff);
                    p++;
                }
                p++;
                byte[] s = new byte[len];
                b.get(p, s);
                list.add(new String(s, StandardCharsets.UTF_8));
            } else {
                int len = u16(b, p);
                if ((len & 0x8000) != 0) {
                    // A UTF-16 length with the high bit set spans two units, giving a 31-bit
                    // count.
                    len = (len & 0x7fff) << 16 | u16(b, p + 2);
                    p += 2;
                }
                p += 2;
                char[] s = new char[len];
                for (int k = 0; k < len; k++) {
                    s[k] = (char) u16(b, p + 2 * k);
                }
                list.add(new String(s));
            }
        }
        return list;
    }

    // ---- symbols: the committed R files and aapt's R.txt ----

    /** The resources named by the committed R files. */
    static class Committed {
        /**
         * Resource type to Java field name to id, resolved from the type id byte as well as the
         * class name.
         */
        final Map<String, Map<String, Integer>> ids = new TreeMap<>();
        /**
         * Styleable arrays and index fields, read only from classes named styleable.
         */
        final Map<String, int[]> styleables = new TreeMap<>();
        final Map<String, Integer> indexes = new TreeMap<>();
        /**
         * The packages of the committed files; writeLibraryR skips libraries in these packages.
         */
        final Set<String> packages = new TreeSet<>();

        static Committed read(Path javaRoot) throws IOException {
            Committed c = new Committed();
            List<Path> files;
            try (Stream<Path> s = Files.walk(javaRoot)) {
                // Only files named R.java, in sorted order, so conflicts are reported the same way
                // each run.
                files = s.filter(p -> p.getFileName().toString().equals("R.java")).sorted().toList();
            }
            // Group 1 is a package name, group 2 a class name, groups 3 and 4 an int[] and its
            // body, and groups 5 and 6 an int field and its value.
            Pattern decl = Pattern.compile("\\bpackage\\s+([\\w.]+)\\s*;|\\bclass\\s+(\\w+)"
                    + "|\\bint\\s*\\[\\]\\s*(\\w+)\\s*=\\s*\\{([^}]*)\\}|\\bint\\s+(\\w+)\\s*=\\s*(\\w+)\\s*;");
            Map<Integer, String> typeNames = new HashMap<>();
            Map<String, Integer> byClass = new TreeMap<>();     // "class/name" -> id, for classes like ViewId
            List<String> conflicts = new ArrayList<>();
            for (Path f : files) {
                // Comments are stripped first, so commented-out declarations are never read.
                String text = Files.readString(f).replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\n]*", "");
                // cls follows the last class keyword seen, so each field belongs to the most
                // recent class declaration in the file.
                String cls = null;
                for (Matcher m = decl.matcher(text); m.find(); ) {
                    if (m.group(1) != null) {
                        c.packages.add(m.group(1));
                    } else if (m.group(2) != null) {
                        cls = m.group(2);
                    } else if (m.group(3) != null && "styleable".equals(cls)) {
                        String[] parts = m.group(4).trim().isEmpty() ? new String[0] : m.group(4).trim().split("\\s*,\\s*");
                        // Long.decode accepts hex values above Integer.MAX_VALUE, such as
                        // 0x80000000, which intValue turns into a negative int.
                        c.styleables.put(m.group(3), Arrays.stream(parts).mapToInt(v -> Long.decode(v).intValue()).toArray());
                    } else if (m.group(5) != null && "styleable".equals(cls)) {
                        c.indexes.put(m.group(5), Long.decode(m.group(6)).intValue());
                    } else if (m.group(5) != null) {
                        int id = Long.decode(m.group(6)).intValue();
                        // Any class whose name is a resource type teaches that its ids' type byte
                        // stands for that type, for example attr for byte 0x04.
                        if (TYPES.contains(cls)) {
                            typeNames.put(id >>> 16 & 0xff, cls);
                        }
                        // Keys are class/name, so classes that are not resource types still
                        // contribute; the same key with two values is a conflict.
                        Integer old = byClass.put(cls + "/" + m.group(5), id);
                        if (old != null && old != id) {
                            conflicts.add(cls + "/" + m.group(5));
                        }
                    }
                }
            }
            for (Map.Entry<String, Integer> e : byClass.entrySet()) {
                // The type is found from the id's type byte, so a field in a helper class lands
                // under the type that owns that byte.
                String type = typeNames.get(e.getValue() >>> 16 & 0xff), name = e.getKey().substring(e.getKey().indexOf('/') + 1);
                // An id whose type byte no type class uses, or whose package is not 0x7f, is
                // reported instead of guessed.
                if (type == null || e.getValue() >>> 24 != 0x7f) {
                    conflicts.add(e.getKey() + " (unknown type)");
                    continue;
                }
                // Two classes giving the same type and name different ids is also a conflict.
                Integer old = c.ids.computeIfAbsent(type, k -> new TreeMap<>()).put(name, e.getValue());
                if (old != null && !old.equals(e.getValue())) {
                    conflicts.add(type + "/" + name);
                }
            }
            if (!conflicts.isEmpty()) {
                // Every conflict is collected first, so one run reports all of them.
                throw new IllegalStateException("Committed R files disagree or are unreadable: " + conflicts);
            }
            return c;
        }

        int count() {
            return ids.values().stream().mapToInt(Map::size).sum();
        }
    }

    /** An aapt R.txt: ids by type, styleable arrays and their index fields (in file order). */
    static class Symbols {
        /**
         * Ids from R.txt, swapped into the committed numbering when read with swapIds.
         */
        final Map<String, Map<String, Integer>> ids = new TreeMap<>();
        final Map<String, int[]> styleables = new TreeMap<>();
        final Map<String, Integer> indexes = new TreeMap<>();
        /**
         * Each styleable's index fields in file order; addFrameworkAttr shifts them and
         * writeLibraryR prints them.
         */
        final Map<String, Map<String, Integer>> fieldsOf = new TreeMap<>();   // styleable -> index fields

        static Symbols read(Path rTxt, boolean swapIds) throws IOException {
            Symbols s = new Symbols();
            String current = null;
            for (String line : Files.readAllLines(rTxt)) {
                // A limit of 4 keeps an array body such as { 0x1, 0x2 } in the last piece.
                String[] p = line.trim().split("\\s+", 4);
                // Blank or short lines are skipped.
                if (p.length < 4) {
                    continue;
                }
                if (p[0].equals("int[]")) {
                    String body = p[3].replaceAll("[{}]", "").trim();
                    int[] v = body.isEmpty() ? new int[0]
                            : Arrays.stream(body.split("\\s*,\\s*")).mapToInt(x -> Long.decode(x).intValue()).toArray();
                    for (int i = 0; swapIds && i < v.length; i++) {
                        v[i] = swap(v[i]);
                    }
                    s.styleables.put(p[2], v);
                    // Each array line starts a new, empty field map for that styleable.
                    s.fieldsOf.put(p[2], new LinkedHashMap<>());
                    current = p[2];
                } else if (p[1].equals("styleable")) {
                    s.indexes.put(p[2], Integer.decode(p[3]));
                    // An index field joins the styleable just read when its name starts with that
                    // name and '_'; otherwise it joins the part of its name before the last '_'.
                    s.fieldsOf.computeIfAbsent(current != null && p[2].startsWith(current + "_") ? current
                            : p[2].substring(0, p[2].lastIndexOf('_')), k -> new LinkedHashMap<>()).put(p[2], Integer.decode(p[3]));
                } else {
                    // Plain lines such as "int attr foo 0x7f040001" give id entries under their
                    // type.
                    int id = Long.decode(p[3]).intValue();
                    s.ids.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], swapIds ? swap(id) : id);
                }
            }
            return s;
        }

        /** Puts back a framework attr that aapt v1 does not know (dropped by tools/Aars.java). */
        void addFrameworkAttr(String styleable, String attr, int id) {
            // The styleable must exist in these symbols; if the field is already there, nothing
            // changes.
            int[] old = styleables.get(styleable);
            Map<String, Integer> fields = fieldsOf.get(styleable);
            String field = styleable + "_android_" + attr;
            if (old == null || fields.containsKey(field)) {
                return;
            }
            int at = 0;
            // The new id is inserted where it keeps the array in unsigned order.
            while (at < old.length && Integer.compareUnsigned(old[at], id) < 0) {
                at++;
            }
            int[] v = new int[old.length + 1];
            System.arraycopy(old, 0, v, 0, at);
            v[at] = id;
            System.arraycopy(old, at, v, at + 1, old.length - at);
            styleables.put(styleable, v);
            for (Map.Entry<String, Integer> f : fields.entrySet()) {
                // With {0x01010001, 0x7f040002} and id 0x01010005, at is 1, the array becomes
                // three ids, and the index field that pointed at 1 now points at 2.
                if (f.getValue() >= at) {
                    f.setValue(f.getValue() + 1);
                }
            }
            fields.put(field, at);
        }
    }

    /** Writes R for each AAR package with symbols; returns {classes, names absent from the table (left out)}. */
    static int[] writeLibraryR(List<Path> libs, Symbols all, Set<String> committedPackages, Path out) throws IOException {
        for (Path lib : libs) {                                   // dropped-attrs.txt: "Styleable attr"
            Path dropped = lib.resolve("dropped-attrs.txt");
            if (Files.exists(dropped)) {
                // The library's own R.txt is unswapped; only the array value at the dropped
                // field's index is taken from it.
                Symbols own = Symbols.read(lib.resolve("R.txt"), false);
                for (String line : Files.readAllLines(dropped)) {
                    String[] p = line.split(" ");
                    // The index is looked up under the field name the library's R.txt uses, such
                    // as Foo_android_lStar.
                    Integer index = own.indexes.get(p[0] + "_android_" + p[1]);
                    if (index != null) {
                        // The id goes into the merged symbols, which every library's R class below
                        // is built from.
                        all.addFrameworkAttr(p[0], p[1], own.styleables.get(p[0])[index]);
                    }
                }
            }
        }
        Map<String, Symbols> byPackage = new TreeMap<>();      // AAR package -> its R.txt symbols
        for (Path lib : libs) {
            // The package comes from the manifest's package attribute.
            Matcher m = Pattern.compile("package\\s*=\\s*\"([\\w.]+)\"").matcher(Files.readString(lib.resolve("AndroidManifest.xml")));
            // Libraries in a committed package, without a package attribute, or with an empty
            // R.txt get no generated class.
            if (!m.find() || committedPackages.contains(m.group(1)) || Files.size(lib.resolve("R.txt")) == 0) {
                continue;
            }
            // Two libraries with the same package share one class: their ids and styleables are
            // merged into the first one's symbols.
            Symbols own = Symbols.read(lib.resolve("R.txt"), false), merged = byPackage.putIfAbsent(m.group(1), own);
            if (merged != null) {
                own.ids.forEach((t, names) -> merged.ids.computeIfAbsent(t, k -> new TreeMap<>()).putAll(names));
                merged.styleables.putAll(own.styleables);
            }
        }
        Set<Path> written = new HashSet<>();
        int absent = 0;
        for (Map.Entry<String, Symbols> p : byPackage.entrySet()) {
            String pkg = p.getKey();
            Symbols own = p.getValue();
            StringBuilder src = new StringBuilder("// Generated by tools/Resources.java from the R.txt of the AAR,"
                    + " with the ids of target/resources.apk.\npackage " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, Map<String, Integer>> t : own.ids.entrySet()) {
                src.append("    public static final class ").append(t.getKey()).append(" {\n");
                for (String name : t.getValue().keySet()) {
                    // Each name's id is taken from the final, swapped symbols, not from the
                    // library's own R.txt.
                    Integer id = all.ids.getOrDefault(t.getKey(), Map.of()).get(name);
                    if (id == null) {
                        // A name missing from the final symbols is left out of the class and
                        // counted.
                        absent++;
                    } else {
                        src.append(String.format("        public static final int %s = 0x%08x;%n", name, id));
                    }
                }
                src.append("    }\n");
            }
            if (!own.styleables.isEmpty()) {
                src.append("    public static final class styleable {\n");
                for (String name : own.styleables.keySet()) {
                    // The array comes from the merged symbols, so framework attrs restored above
                    // are included.
                    int[] v = all.styleables.get(name);
                    if (v == null) {
                        absent++;
                        continue;
                    }
                    src.append("        public static final int[] ").append(name).append(" = { ")
                            .append(hex(v).replaceAll("[\\[\\]]", "")).append(" };\n");
                    // Index fields also come from the merged symbols, with any shifts from
                    // addFrameworkAttr applied.
                    all.fieldsOf.get(name).forEach((f, i) ->
                            src.append("        public static final int ").append(f).append(" = ").append(i).append(";\n"));
                }
                src.append("    }\n");
            }
            Path file = out.resolve(pkg.replace('.', '/')).resolve("R.java");
            // write leaves unchanged files untouched.
            write(file, src.append("}\n").toString());
            written.add(file);
        }
        if (Files.isDirectory(out)) {                             // drop R classes of libraries no longer there
            try (Stream<Path> s = Files.walk(out)) {
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    if (!written.contains(f)) {
                        Files.delete(f);
                    }
                }
            }
        }
        // Returns the number of classes written and the number of names left out.
        return new int[] {written.size(), absent};
    }

    static void writeTestConfig(Path target, Path apk, Path manifest, Path assets) throws IOException {
        // The absolute apk, manifest and assets paths are written as properties in the test
        // classpath.
        write(target.resolve("test-classes/com/android/tools/test_config.properties"),
                "android_resource_apk=" + apk + "\nandroid_merged_manifest=" + manifest
                        + "\nandroid_merged_assets=" + assets + "\nandroid_custom_package=com.cyvonex.aistudy\n");
    }

    // ---- small helpers ----

    static ByteBuffer le(byte[] data) {
        // Resource binaries are little-endian; the buffer shares the array, so writes through it
        // change data.
        return ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    }

    static int u16(ByteBuffer b, int pos) {
        // Masks to an unsigned 16-bit value, so 0xffff reads as 65535 rather than -1.
        return b.getShort(pos) & 0xffff;
    }

    static String hex(int[] v) {
        StringBuilder s = new StringBuilder("[");
        for (int i = 0; i < v.length; i++) {
            // {1, 0x7f040000} prints as [0x00000001, 0x7f040000].
            s.append(i == 0 ? "" : ", ").append(String.format("0x%08x", v[i]));
        }
        return s.append("]").toString();
    }

    static byte[] readEntry(Path zip, String name) throws IOException {
        try (ZipFile z = new ZipFile(zip.toFile())) {
            // Reads one entry of the archive fully into memory.
            return z.getInputStream(z.getEntry(name)).readAllBytes();
        }
    }

    /** Writes a text file unless it already has that content (keeps compilers' up-to-date checks quiet). */
    static void write(Path file, String text) throws IOException {
        Files.createDirectories(file.getParent());
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // Compares bytes first and writes only on a difference or a missing file.
        if (!Files.exists(file) || !Arrays.equals(Files.readAllBytes(file), bytes)) {
            Files.write(file, bytes);
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (Files.exists(dir)) {
            try (Stream<Path> s = Files.walk(dir)) {
                // Reverse order deletes children before their parent directory.
                for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) {
                    Files.delete(p);
                }
            }
        }
    }
}
