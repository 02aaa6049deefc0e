/*
 * Holds metadata for one native library build: its download URL, version, signing date, and a type
 * tag that stays "32" until setType changes it.
 */
package com.bytedance.lynx.webview.internal;

public class SoInfo {
    private String url;
    private String soVersion;
    private String type = "32";
    private String signDate;

    public SoInfo(String url, String soVersion, String signDate) {
        this.url = url;
        this.soVersion = soVersion;
        this.signDate = signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSoVersion() {
        return soVersion;
    }

    public String getType() {
        return type;
    }

    public String getSignDate() {
        return signDate;
    }

    @Override
    public String toString() {
        // The type field is left out of this text, and since url has no getter, this is the only
        // place the URL is read back.
        return " url = " + url + '\n' +  "soVersion = " + soVersion + '\n' + "SignDate = " + signDate + '\n';
    }

}
