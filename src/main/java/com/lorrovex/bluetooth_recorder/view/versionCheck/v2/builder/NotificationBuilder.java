/*
 * A plain chainable holder. create() returns an empty instance, each setter stores its value and
 * returns this, and each getter returns it unchanged. Nothing is checked, so unset strings stay
 * null and the icon stays 0.
 */
package com.lorrovex.bluetooth_recorder.view.versionCheck.v2.builder;

/**
 * Look of the notification shown while the package downloads. The content text is formatted
 * with the progress (0..100), so it holds one %d.
 */
public class NotificationBuilder {

    /**
     * False by default, so the download is silent unless this is set.
     */
    private boolean ringtone;
    /**
     * A drawable resource id, 0 until set.
     */
    private int icon;
    private String ticker;
    private String contentTitle;
    /**
     * Used as a format string: with "%d%%" and progress 42 the text reads "42%".
     */
    private String contentText;

    public static NotificationBuilder create() {
        return new NotificationBuilder();
    }

    public NotificationBuilder setRingtone(boolean ringtone) {
        this.ringtone = ringtone;
        return this;
    }

    public NotificationBuilder setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public NotificationBuilder setTicker(String ticker) {
        this.ticker = ticker;
        return this;
    }

    public NotificationBuilder setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
        return this;
    }

    public NotificationBuilder setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public boolean isRingtone() {
        return ringtone;
    }

    public int getIcon() {
        return icon;
    }

    public String getTicker() {
        return ticker;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentText() {
        return contentText;
    }
}
