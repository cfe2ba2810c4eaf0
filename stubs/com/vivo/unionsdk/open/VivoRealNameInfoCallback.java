// Stand-in for the vivo union SDK's real-name info callback.
package com.vivo.unionsdk.open;

public interface VivoRealNameInfoCallback {
    void onGetRealNameInfoSucc(boolean hasRealName, int age);

    void onGetRealNameInfoFailed();
}
