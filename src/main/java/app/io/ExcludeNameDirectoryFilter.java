/*
 * Accepts only directories whose name is not equal to excludedName, compared case-sensitively with
 * String.equals; plain files are always rejected.
 */
package app.io;

import java.io.File;
import java.io.FileFilter;

public final class ExcludeNameDirectoryFilter implements FileFilter {
    public final String excludedName;

    public ExcludeNameDirectoryFilter(String excludedName) {
        this.excludedName = excludedName;
    }

    @Override
    public final boolean accept(File pathname) {
        return pathname.isDirectory() && !pathname.getName().equals(excludedName);
    }
}
