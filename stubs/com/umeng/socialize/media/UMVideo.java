// Stand-in for Umeng share's video (com.umeng.umsdk:share-core, not served): holds the file or URL, title and description.
package com.umeng.socialize.media;

import java.io.File;

public class UMVideo {
    private final String source;
    private String title;
    private String description;

    public UMVideo(File file) {
        this.source = file.getAbsolutePath();
    }

    public UMVideo(String url) {
        this.source = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "UMVideo(" + source + ", title=" + title + ")";
    }
}
