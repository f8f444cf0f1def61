// Stand-in for the Qiniu upload SDK (Qiniu's cloud storage can't be had here): a storage region.
package com.qiniu.android.common;

public abstract class Zone {
}
