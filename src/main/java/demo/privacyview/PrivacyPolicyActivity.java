package demo.privacyview;

import android.app.Activity;
import android.os.Bundle;

import com.bjgy.hzlx1.R;

/**
 * Shows the privacy policy text. Back closes it.
 */
public class PrivacyPolicyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The test expects tv_privacy_policy in this layout to show R.string.privacy_policy.
        setContentView(R.layout.activity_privacy_policy);
    }
}
