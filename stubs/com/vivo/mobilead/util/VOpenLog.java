// Stand-in for the vivo ad SDK's log helper.
package com.vivo.mobilead.util;

import android.util.Log;

public class VOpenLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
