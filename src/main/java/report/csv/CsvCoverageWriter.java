/*
 * Turns JaCoCo class coverage into CSV lines through a CsvWriter, with one writeRow call per
 * class. The constructor and writeRow loop over COUNTERS in the same order, so header columns and
 * row values stay aligned, and changing COUNTERS changes both. Names pass through ILanguageNames,
 * so they are printed in the language's display form.
 */
package report.csv;

import java.io.IOException;

import org.jacoco.core.analysis.IClassCoverage;
import org.jacoco.core.analysis.ICounter;
import org.jacoco.core.analysis.ICoverageNode.CounterEntity;
import org.jacoco.report.ILanguageNames;

/**
 * Writes one CSV line per class: group, package and class name, then the missed and covered
 * counts of each counter. The header line is written when the writer is created.
 */
public class CsvCoverageWriter {

    /**
     * For each entry there is a _MISSED column and then a _COVERED column, giving 3 + 5×2 = 13
     * columns per line.
     */
    public static final CounterEntity[] COUNTERS = {CounterEntity.INSTRUCTION,
            CounterEntity.BRANCH, CounterEntity.LINE, CounterEntity.COMPLEXITY,
            CounterEntity.METHOD};

    public final CsvWriter writer;

    public final ILanguageNames languageNames;

    public CsvCoverageWriter(final CsvWriter writer, final ILanguageNames languageNames)
            throws IOException {
        this.writer = writer;
        this.languageNames = languageNames;
        // Each new instance writes another header line, so one instance serves one whole output.
        writer.writeValues("GROUP", "PACKAGE", "CLASS"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        for (final CounterEntity entity : COUNTERS) {
            writer.writeValue(entity.name() + "_MISSED"); //$NON-NLS-1$
            writer.writeValue(entity.name() + "_COVERED"); //$NON-NLS-1$
        }
        writer.newLine();
    }

    public void writeRow(final String groupName, final String packageName,
                         final IClassCoverage node) throws IOException {
        writer.writeValue(groupName);
        writer.writeValue(languageNames.getPackageName(packageName));
        // ILanguageNames receives the class's name, signature, super name and interfaces, not only
        // the name, to build the displayed class name.
        writer.writeValue(languageNames.getClassName(node.getName(), node.getSignature(),
                node.getSuperName(), node.getInterfaceNames()));
        for (final CounterEntity entity : COUNTERS) {
            final ICounter counter = node.getCounter(entity);
            // Counts are written as ints with the missed count first, matching the header's column
            // order.
            writer.writeInt(counter.getMissedCount());
            writer.writeInt(counter.getCoveredCount());
        }
        writer.newLine();
    }
}
