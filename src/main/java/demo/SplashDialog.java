package demo;

import android.app.Dialog;
import android.content.Context;

import com.bjgy.hzlx1.R;

/**
 * Full-screen splash shown over the game while it loads. The user cannot cancel it; the game hides
 * it through JSBridge.hideSplash.
 */
public class SplashDialog extends Dialog {

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setContentView(R.layout.splash_dialog);
        // Without this, Back would close the splash before the game has loaded; only dismissSplash
        // removes it.
        setCancelable(false);
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        dismiss();
    }
}
