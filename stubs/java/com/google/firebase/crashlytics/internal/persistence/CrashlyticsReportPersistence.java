// Stand-in for a Firebase Crashlytics internal class: only the members that the first-commit files call (report
// folders, listing a folder through a filter, joining lists).
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CrashlyticsReportPersistence {
    public File priorityReportsDirectory;
    public File nativeReportsDirectory;
    public File reportsDirectory;

    public static List<File> getFilesInDirectory(File directory, FilenameFilter filter) {
        if (directory == null) {
            return Collections.emptyList();
        }
        File[] files = filter == null ? directory.listFiles() : directory.listFiles(filter);
        return files == null ? Collections.emptyList() : Arrays.asList(files);
    }

    @SafeVarargs
    public static List<File> combineReportFiles(List<File>... reports) {
        List<File> all = new ArrayList<>();
        for (List<File> list : reports) {
            all.addAll(list);
        }
        return all;
    }
}
