// Stand-in for the Qiniu upload SDK (Qiniu's cloud storage can't be had here): the fixed regions.
package com.qiniu.android.common;

public final class FixedZone extends Zone {
    public static final FixedZone zone0 = new FixedZone();

    private FixedZone() {
    }
}
