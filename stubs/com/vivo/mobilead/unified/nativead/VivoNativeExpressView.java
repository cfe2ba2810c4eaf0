// Stand-in for the vivo ad SDK's native express ad view: a block of one colour with a close button.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends FrameLayout {
    private MediaListener mMediaListener;

    VivoNativeExpressView(Context context, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new LayoutParams((int) (params.nativeExpressWidth * density), (int) (params.nativeExpressHeight * density)));
        setBackgroundColor(Color.rgb(40, 100, 200));
        Button close = new Button(context);
        close.setText("关闭");
        close.setOnClickListener(v -> listener.onAdClose(this));
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /**
     * This stub only keeps the listener and never calls it, so no video events come, unlike the
     * SDK's view, which reports a video ad's playback through it.
     */
    public void setMediaListener(MediaListener mediaListener) {
        mMediaListener = mediaListener;
    }
}
