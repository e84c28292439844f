package report.csv;

import java.io.IOException;
import java.io.Writer;

/**
 * Simplified CSV writer
 *
 * Sample usage:
 *
 * <pre>
 * Writer writer = new OutputStreamWriter(new FileOutputStream(&quot;file.csv&quot;));
 * CsvWriter csv = new CsvWriter(writer);
 * csv.writeValue(&quot;Hello&quot;);
 * csv.writeInt(11);
 * csv.newLine();
 * csv.writeValue(&quot;demo&quot;);
 * csv.writeInt(23);
 * csv.newLine();
 * csv.close();
 * </pre>
 */
public class CsvWriter {

    public static final String QUOTE = "\""; //$NON-NLS-1$

    public static final String ESCAPED_QUOTE = "\"\""; //$NON-NLS-1$

    public static final char DEFAULT_SEPARATOR = ',';

    /**
     * This depends on the platform, so the same report can have different line endings on
     * different operating systems.
     */
    public static final String LINE_SEPARATOR = System
            .getProperty("line.separator");

    public final char separator;
    public final Writer writer;

    /**
     * Number of values written on the current line. Zero means the next value gets no leading
     * separator.
     */
    public int fieldIndex = 0;

    /**
     * Creates a new writer with the default separator.
     *
     * @param writer writer to write to
     */
    public CsvWriter(final Writer writer) {
        this(writer, DEFAULT_SEPARATOR);
    }

    /**
     * Creates a new writer with given separator.
     *
     * @param writer    writer to write to
     * @param separator separator to use
     */
    public CsvWriter(final Writer writer, final char separator) {
        this.writer = writer;
        this.separator = separator;
    }

    /**
     * Closes this writer.
     *
     * @throws IOException in case of IO problems
     */
    public void close() throws IOException {
        writer.close();
    }

    /**
     * Starts a new line.
     *
     * @throws IOException in case of IO problems
     */
    public void newLine() throws IOException {
        writer.write(LINE_SEPARATOR);
        fieldIndex = 0;
    }

    /**
     * Writes the given string value.
     *
     * @param s string value
     * @throws IOException in case of IO problems
     */
    public void writeValue(final String s) throws IOException {
        // A separator goes before every value except the first on a line, so lines never end with
        // a separator.
        if (fieldIndex != 0) {
            writer.write(separator);
        }
        writer.write(escape(s));
        fieldIndex++;
    }

    /**
     * Writes the given integer value.
     *
     * @param value integer value
     * @throws IOException in case of IO problems
     */
    public void writeInt(final int value) throws IOException {
        writeValue(Integer.toString(value));
    }

    /**
     * Writes the given string values.
     *
     * @param args string values
     * @throws IOException in case of IO problems
     */
    public void writeValues(final String... args) throws IOException {
        for (final String s : args) {
            writeValue(s);
        }
    }

    /**
     * Writes the given integer values.
     *
     * @param args integer values
     * @throws IOException in case of IO problems
     */
    public void writeInts(final int... args) throws IOException {
        for (final int v : args) {
            writeValue(Integer.toString(v));
        }
    }

    /**
     * A value is quoted only if it contains a quote or the separator, and inner quotes are
     * doubled. For example, a"b becomes "a""b" and x,y becomes "x,y". A null value throws
     * NullPointerException from indexOf.
     */
    public final String escape(final String value) {
        return value.indexOf(QUOTE) != -1 || value.indexOf(separator) != -1 ? QUOTE
                + value.replace(QUOTE, ESCAPED_QUOTE) + QUOTE
                : value;
    }

}
