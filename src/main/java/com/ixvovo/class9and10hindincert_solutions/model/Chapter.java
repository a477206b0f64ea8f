package com.ixvovo.class9and10hindincert_solutions.model;

/**
 * One chapter of the list: the asset path of its PDF and the name shown for it.
 */
public class Chapter {
    private final String filePath;
    private final String fileDisplayName;

    public Chapter(String filePath, String fileDisplayName) {
        this.filePath = filePath;
        this.fileDisplayName = fileDisplayName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileDisplayName() {
        return fileDisplayName;
    }
}
