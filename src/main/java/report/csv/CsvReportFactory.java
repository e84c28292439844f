package report.csv;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Collection;
import java.util.List;

import org.jacoco.report.ILanguageNames;
import org.jacoco.report.IReportVisitor;

import org.jacoco.core.data.ExecutionData;
import org.jacoco.core.data.SessionInfo;
import org.jacoco.report.JavaNames;

/**
 * Factory to create reports in CSV format.
 */
public class CsvReportFactory {

    /**
     * Read only when createVisitor runs, so changing it afterwards does not affect visitors
     * already created.
     */
    public ILanguageNames languageNames;

    public String encoding;

    /**
     * New factory with default configuration.
     */
    public CsvReportFactory() {
        languageNames = new JavaNames();
        encoding = "UTF-8"; //$NON-NLS-1$
    }

    /**
     * Creates a new visitor to generate a report in CSV format writing to the
     * given output stream. The stream is closed when the visitor's
     * {@code visitEnd()} is called.
     *
     * @param output a {@link OutputStream}
     * @return a {@link org.jacoco.report.IReportVisitor}
     * @throws java.io.IOException in case of IO errors
     */
    public IReportVisitor createVisitor(final OutputStream output)
            throws IOException {
        // The encoding is fixed here for this visitor. An unsupported encoding name makes the
        // OutputStreamWriter constructor throw UnsupportedEncodingException, which is an
        // IOException.
        final CsvWriter csvWriter = new CsvWriter(new OutputStreamWriter(
                output, encoding));
        final CsvCoverageWriter coverageWriter = new CsvCoverageWriter(
                csvWriter, languageNames);
        // Every group visitor derived from this one shares coverageWriter, so rows from all nested
        // groups go into the same CSV stream.
        class CsvReportVisitor extends CsvGroupVisitor implements IReportVisitor {

            public CsvReportVisitor() {
                super(coverageWriter);
            }

            @Override
            public void visitEnd() throws IOException {
                // Closing the CsvWriter also closes the caller's output stream, so any later write
                // through this visitor throws IOException.
                csvWriter.close();
            }

            @Override
            public void visitInfo(List<SessionInfo> sessionInfos,
                                  Collection<ExecutionData> executionData)
                    throws IOException {
                // session and execution data are not written to the CSV report
            }

        }
        return new CsvReportVisitor();
    }

    /**
     * Returns the {@link ILanguageNames} used to create the reports.
     *
     * @return the {@link ILanguageNames}
     */
    public ILanguageNames getLanguageNames() {
        return languageNames;
    }

    /**
     * Sets the {@link ILanguageNames} to be used to create reports.
     *
     * @param languageNames {@link ILanguageNames} for all languages that should
     *                      be supported
     */
    public void setLanguageNames(final ILanguageNames languageNames) {
        // Not checked for null. It takes effect at the next createVisitor call.
        this.languageNames = languageNames;
    }

    /**
     * Sets the encoding used to generate the report. The default is "UTF-8".
     *
     * @param encoding character encoding
     */
    public void setEncoding(final String encoding) {
        this.encoding = encoding;
    }

}
