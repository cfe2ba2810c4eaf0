// Stand-in for the vivo ad SDK's request settings of a unified (native, float icon) ad.
package com.vivo.mobilead.unified.base;

public class AdParams {
    final String positionId;
    final int videoPolicy;
    public final int nativeExpressWidth;
    public final int nativeExpressHeight;

    AdParams(Builder builder) {
        positionId = builder.positionId;
        videoPolicy = builder.videoPolicy;
        nativeExpressWidth = builder.nativeExpressWidth;
        nativeExpressHeight = builder.nativeExpressHeight;
    }

    public static class Builder {
        private final String positionId;
        private int videoPolicy;
        private int nativeExpressWidth;
        private int nativeExpressHeight;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setVideoPolicy(int videoPolicy) {
            this.videoPolicy = videoPolicy;
            return this;
        }

        public Builder setNativeExpressWidth(int dp) {
            nativeExpressWidth = dp;
            return this;
        }

        public Builder setNativeExpressHegiht(int dp) {
            nativeExpressHeight = dp;
            return this;
        }

        public AdParams build() {
            return new AdParams(this);
        }
    }
}
