// Stand-in for the Qiniu upload SDK (Qiniu's cloud storage can't be had here): names the progress records of resumable uploads.
package com.qiniu.android.storage;

public interface KeyGenerator {
}
