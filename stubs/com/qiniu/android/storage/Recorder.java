// Stand-in for the Qiniu upload SDK (Qiniu's cloud storage can't be had here): keeps the progress of resumable uploads.
package com.qiniu.android.storage;

public interface Recorder {
}
