/*
 * Plain response holder for width, height, url, label and title, each set and read directly with
 * no checks or conversion. Width and height read as 0 and the strings as null until set.
 */
package com.bytedance.sdk.dp.setting.model;

import com.bytedance.sdk.dp.setting.net.ApiResponse;

public class SettingInfo extends ApiResponse<Object> {
    private int width;
    private int height;
    private String url;
    private String label;
    private String title;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
