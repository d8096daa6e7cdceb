/*
 * Shows the privacy policy page, whose URL comes from SplashActivity.stringOrangeJNIPrivacy(), in
 * a zoomable WebView. The page loads only when a network is active; otherwise a toast asks the
 * user to check the connection.
 */
package black.orange.passport.size.photo.maker.corner.passport.activity;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import black.orange.passport.size.photo.maker.corner.R;

public class Activity_PhotoPolicy extends Activity {
    public WebView webView;
    public String url;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_privacy);

        url = SplashActivity.stringOrangeJNIPrivacy();
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService( CONNECTIVITY_SERVICE );
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Requires an active network that is connecting or connected, available and connected; the
        // last two checks fetch the active network info again.
        boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting() && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected();

        if (isConnected) {
            webView = (WebView) findViewById(R.id.webView);
            // A plain WebViewClient keeps followed links inside this WebView instead of opening a
            // browser.
            webView.setWebViewClient(new WebViewClient());
            WebSettings settings = webView.getSettings();
            // A wide viewport with overview mode opens the page zoomed out to fit the screen
            // width.
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);

            refreshWebView(webView);
        } else {
            Toast.makeText(getApplicationContext(), "Please Check Your Network Connection", Toast.LENGTH_SHORT).show();
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The parameter is ignored; the page loads into the webView field, which is assigned only on
     * the connected path.
     */
    public void refreshWebView(View view) {
        webView.loadUrl(this.url);
    }
}
