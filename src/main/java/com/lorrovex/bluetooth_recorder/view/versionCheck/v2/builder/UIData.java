/*
 * A chainable holder: create() starts with all three fields null, and each setter stores one value
 * and returns this, so an update can be described in one expression.
 */
package com.lorrovex.bluetooth_recorder.view.versionCheck.v2.builder;

/**
 * What an available update offers: its title, text and the URL of the package.
 */
public class UIData {

    private String title;
    private String content;
    private String downloadUrl;

    public static UIData create() {
        return new UIData();
    }

    public UIData setTitle(String title) {
        this.title = title;
        return this;
    }

    public UIData setContent(String content) {
        this.content = content;
        return this;
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
