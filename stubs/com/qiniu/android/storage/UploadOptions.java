// Stand-in for the Qiniu upload SDK (Qiniu's cloud storage can't be had here): per-upload options.
package com.qiniu.android.storage;

public final class UploadOptions {
}
