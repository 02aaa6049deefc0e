package com.bytedance.lynx.webview.internal;

public class SoInfo {
    private String url;
    private String soVersion;
    /**
     * This stays "32" until setType is called, because the constructor never sets it.
     */
    private String type = "32";
    private String signDate;

    public SoInfo(String u, String v, String s) {
        url = u;
        soVersion = v;
        signDate = s;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public void setType(String t) {
        type = t;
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
        // Type is left out, and every field ends with a newline.
        return " url = " + url + '\n' +  "soVersion = " + soVersion + '\n' + "SignDate = " + signDate + '\n';
    }

}
