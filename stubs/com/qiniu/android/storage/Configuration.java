// Stand-in for the Qiniu upload SDK (Qiniu's cloud storage can't be had here): upload settings, which a local copy
// doesn't need; the builder takes them as the app gives them.
package com.qiniu.android.storage;

import com.qiniu.android.common.Zone;

public final class Configuration {

    public static class Builder {
        public Builder chunkSize(int size) {
            return this;
        }

        public Builder putThreshhold(int size) {
            return this;
        }

        public Builder connectTimeout(int seconds) {
            return this;
        }

        public Builder responseTimeout(int seconds) {
            return this;
        }

        public Builder recorder(Recorder recorder) {
            return this;
        }

        public Builder recorder(Recorder recorder, KeyGenerator keyGen) {
            return this;
        }

        public Builder zone(Zone zone) {
            return this;
        }

        public Configuration build() {
            return new Configuration();
        }
    }
}
