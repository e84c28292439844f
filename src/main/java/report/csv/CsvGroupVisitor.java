/*
 * Writes one CSV row per class of each bundle, naming the bundle by its group path. Nested groups
 * get new visitors that share the same writer and carry the slash-joined path.
 */
package report.csv;

import java.io.IOException;

import org.jacoco.core.analysis.IBundleCoverage;
import org.jacoco.core.analysis.IClassCoverage;
import org.jacoco.core.analysis.IPackageCoverage;
import org.jacoco.report.IReportGroupVisitor;
import org.jacoco.report.ISourceFileLocator;

public class CsvGroupVisitor implements IReportGroupVisitor {

    public final CsvCoverageWriter writer;

    public final String path;

    public CsvGroupVisitor(CsvCoverageWriter writer) {
        this(writer, null);
    }

    private CsvGroupVisitor(CsvCoverageWriter writer, String path) {
        this.writer = writer;
        this.path = path;
    }

    public final String prefixPath(String name) {
        // Example: with a null path, "core" stays "core"; after visitGroup("app"), bundle "core"
        // becomes "app/core".
        return path != null ? path + "/" + name : name; //$NON-NLS-1$
    }

    @Override
    public void visitBundle(IBundleCoverage bundle,
                            ISourceFileLocator sourceLocator) throws IOException {
        final String bundlePath = prefixPath(bundle.getName());

        for (IPackageCoverage p : bundle.getPackages()) {
            final String sourcePath = p.getName();
            for (IClassCoverage c : p.getClasses()) {
                // Each row pairs the bundle path with the class's package name.
                writer.writeRow(bundlePath, sourcePath,
                        c);
            }
        }
    }

    @Override
    public IReportGroupVisitor visitGroup(String name) throws IOException {
        return new CsvGroupVisitor(writer, prefixPath(name));
    }

}
