/*
 * Launches the activity under Robolectric, then checks that its web view loads the local start
 * URL, the app name resource and the bundled index page asset.
 */
package de.pribetec.ackerwetter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchShowsBundledPage() throws Exception {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "120";
        // Registers a fake WebView package before launch, so setup code that queries the current
        // WebView package gets this value.
        ShadowWebView.setCurrentWebViewPackage(webView);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("https://localhost", activity.getBridge().getWebView().getUrl());
        assertEquals("Ackerwetter", activity.getString(R.string.app_name));
        // A missing asset makes open throw, failing the test before the null check.
        assertNotNull(activity.getAssets().open("public/index.html"));
    }
}
