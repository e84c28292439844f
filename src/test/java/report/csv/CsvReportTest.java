/*
 * Checks the CSV coverage report on the JaCoCo analysis of the compiled nested Sample class with
 * empty execution data, so nothing counts as covered. The resulting bundle is passed to a report
 * visitor under the group "app". The output must be one header line and exactly one row, whose
 * group column joins the outer group and the bundle name with a slash. The second test drives
 * CsvWriter directly to check quoting and the line separator.
 */
package report.csv;

import static org.junit.Assert.assertEquals;

import org.jacoco.core.analysis.Analyzer;
import org.jacoco.core.analysis.CoverageBuilder;
import org.jacoco.core.analysis.IBundleCoverage;
import org.jacoco.core.data.ExecutionDataStore;
import org.jacoco.report.IReportVisitor;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.Collections;

/** The CSV coverage report: one line per class under its group path, and CSV quoting. */
public class CsvReportTest {

    static class Sample {
        int twice(int x) {
            // The conditional gives two branches, and with no execution data both are missed,
            // which is why the row check below expects BRANCH_MISSED 2 and BRANCH_COVERED 0.
            return x > 0 ? 2 * x : 0;
        }
    }

    @Test
    public void reportWritesAHeaderAndOneRowPerClassUnderTheNestedGroupPath() throws IOException {
        CoverageBuilder builder = new CoverageBuilder();
        try (InputStream in = Sample.class.getResourceAsStream("CsvReportTest$Sample.class")) {
            new Analyzer(new ExecutionDataStore(), builder).analyzeClass(in, "Sample");
        }
        IBundleCoverage bundle = builder.getBundle("core");

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        IReportVisitor visitor = new CsvReportFactory().createVisitor(out);
        visitor.visitInfo(Collections.emptyList(), Collections.emptyList());
        visitor.visitGroup("app").visitBundle(bundle, null);
        visitor.visitEnd();

        String[] lines = out.toString("UTF-8").split(CsvWriter.LINE_SEPARATOR);
        assertEquals("GROUP,PACKAGE,CLASS,INSTRUCTION_MISSED,INSTRUCTION_COVERED,BRANCH_MISSED,BRANCH_COVERED,"
                + "LINE_MISSED,LINE_COVERED,COMPLEXITY_MISSED,COMPLEXITY_COVERED,METHOD_MISSED,METHOD_COVERED", lines[0]);
        // split drops a trailing empty string, so output ending in a line separator still gives
        // exactly 2 elements: header and the single class row.
        assertEquals(2, lines.length);
        String[] row = lines[1].split(",");
        assertEquals("app/core|report.csv|CsvReportTest.Sample", row[0] + "|" + row[1] + "|" + row[2]);
        // Columns 5, 6, 11 and 12 are BRANCH_MISSED, BRANCH_COVERED, METHOD_MISSED and
        // METHOD_COVERED; the two missed methods are the implicit constructor and twice.
        assertEquals("2 0 2 0", row[5] + " " + row[6] + " " + row[11] + " " + row[12]);
    }

    @Test
    public void valuesWithTheSeparatorOrAQuoteAreQuoted() throws IOException {
        StringWriter text = new StringWriter();
        CsvWriter csv = new CsvWriter(text);
        // An embedded quote is doubled and the value wrapped in quotes, so a"b becomes "a""b",
        // while plain needs no quotes.
        csv.writeValues("a\"b", "x,y", "plain");
        csv.newLine();
        csv.writeInt(7);
        assertEquals("\"a\"\"b\",\"x,y\",plain" + CsvWriter.LINE_SEPARATOR + "7", text.toString());
    }
}
