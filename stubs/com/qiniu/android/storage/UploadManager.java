// Stand-in for the Qiniu upload SDK (Qiniu's cloud storage can't be had here): an upload copies the file under its key into
// a local folder (system property qiniu.store, default <tmp>/qiniu-store) and answers the handler on the main
// looper like the real SDK; a missing file or an empty token is refused.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class UploadManager {

    public UploadManager(Configuration config) {
    }

    public static File storeDir() {
        return new File(System.getProperty("qiniu.store", new File(System.getProperty("java.io.tmpdir"), "qiniu-store").getPath()));
    }

    public void put(String filePath, final String key, String token, final UpCompletionHandler handler,
                    UploadOptions options) {
        ResponseInfo info;
        JSONObject response = null;
        File file = filePath == null ? null : new File(filePath);
        if (token == null || token.isEmpty()) {
            info = new ResponseInfo(-5, "invalid token");
        } else if (file == null || !file.isFile()) {
            info = new ResponseInfo(-3, "file not exist");
        } else {
            try {
                File dir = storeDir();
                dir.mkdirs();
                copy(file, new File(dir, key != null ? key : file.getName()));
                info = new ResponseInfo(200, null);
                response = new JSONObject().put("key", key);
            } catch (IOException | JSONException e) {
                info = new ResponseInfo(-1, e.toString());
            }
        }
        final ResponseInfo answer = info;
        final JSONObject body = response;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.complete(key, answer, body);
            }
        });
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
    }
}
