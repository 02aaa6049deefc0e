/*
 * Turns dotted version strings into three integer parts and orders them numerically, comparing
 * major first, then minor, then patch.
 */
package com.xiaomi.analytics.version;

public final class Version implements Comparable {
    private int major = 1;
    private int minor = 0;
    public int patch = 0;

    public Version(String version) {
        try {
            // Parsing stops at the first bad or missing part, so "2.x" becomes 2.0.0 and an empty
            // or null input keeps 1.0.0.
            String[] arr = version.split("\\.");
            this.major = Integer.parseInt(arr[0]);
            this.minor = Integer.parseInt(arr[1]);
            this.patch = Integer.parseInt(arr[2]);
        } catch (Exception ignore) {
            // parts that could not be parsed keep their previous values
        }
    }

    public final int compareVersion(Version o) {
        if (o == null) {
            // A null argument ranks below every version.
            return 1;
        }
        if (this.major != o.major) {
            // The sign of the difference gives the order, so 3.1.0 against 2.9.9 returns 1.
            return this.major - o.major;
        }
        if (this.minor != o.minor) {
            return this.minor - o.minor;
        }
        return this.patch - o.patch;
    }

    @Override
    public final int compareTo(Object version) {
        // A non-Version argument throws ClassCastException here.
        return compareVersion((Version) version);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.major);
        sb.append('.');
        sb.append(this.minor);
        sb.append('.');
        sb.append(this.patch);
        return sb.toString();
    }
}
