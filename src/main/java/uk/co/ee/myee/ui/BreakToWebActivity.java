/*
 * Opens an http or https address from the launching intent inside an embedded WebView. Cookies,
 * app cache and JavaScript are turned on, and third-party cookies too on Lollipop and later.
 * onCreate configures the cookie manager and web settings, installs the inner WebClient, and loads
 * the address only after checking its scheme. WebClient keeps navigation inside the WebView, swaps
 * the progress bar for the content once a page finishes, and logs whether a cookie exists for that
 * page. Back steps through web history before it leaves the screen.
 */
package uk.co.ee.myee.ui;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import o.ActivityComponent;
import o.AppToolbar;
import o.BindView;
import o.LifecycleLogger;
import o.ViewBinder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;

public class BreakToWebActivity extends BaseActivity {

    private final static Logger logger = LoggerFactory.getLogger("BreakToWebActivity");

    @BindView
    WebView webContent;
    @BindView
    AppToolbar toolbar;
    @BindView
    ProgressBar webProgressBar;

    @Override
    public final void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_breaktoweb, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        if (webContent.canGoBack()) {
            webContent.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        LifecycleLogger.logItemStart(item);

        boolean result;
        switch (item.getItemId()) {
            case R.id.action_close:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        LifecycleLogger.logItemEnd();
        return result;
    }

@Override
public void onCreate(Bundle savedInstanceState) {
LifecycleLogger.logCreate(this);
super.onCreate(savedInstanceState);

setContentView(R.layout.activity_break_to_web);

// Enable cookies to be set
CookieManager cookies = CookieManager.getInstance();
cookies.setAcceptCookie(true);

ViewBinder.bind(this);

// setAcceptThirdPartyCookies exists only from API 21, hence the version check. It needs the bound
// webContent, so it must follow ViewBinder.bind.
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
cookies.setAcceptThirdPartyCookies(webContent, true);
}

WebSettings webSettings = webContent.getSettings();

// Adds cache directory
String cachePath = getApplicationContext().getCacheDir().getAbsolutePath();

webSettings.setAllowFileAccess(false);
webSettings.setAppCacheEnabled(true);
webSettings.setAppCachePath(cachePath);
webSettings.setJavaScriptEnabled(true);
setupToolbar(toolbar);

// Set the web client
webContent.setWebViewClient(new WebClient());

// Without this extra nothing is loaded, and the WebView stays blank.
if (getIntent().hasExtra("break_to_web_url")) {
String url = getIntent().getStringExtra("break_to_web_url");
if (isWebUrl(url)) {
webContent.loadUrl(url);
} else {
logger.error("Refusing to load non-web URL {}", url);
}
}
}

private static boolean isWebUrl(String url) {
// Null or empty input is rejected before parsing. A string with no scheme, such as bills/latest,
// makes getScheme return null, and both equalsIgnoreCase checks then return false.
if (TextUtils.isEmpty(url)) {
return false;
}
String scheme = Uri.parse(url).getScheme();
return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
}

@Override
public void onPause() {
LifecycleLogger.logPause(this);
super.onPause();
}

@Override
public void onPostCreate(Bundle savedInstanceState) {
LifecycleLogger.logPostCreate(this);
super.onPostCreate(savedInstanceState);
}

@Override
public void onPostResume() {
LifecycleLogger.logPostResume(this);
super.onPostResume();
}

@Override
public void onRestart() {
LifecycleLogger.logRestart(this);
super.onRestart();
}

@Override
public void onResume() {
LifecycleLogger.logResume(this);
super.onResume();
}

@Override
public void onStart() {
LifecycleLogger.logStart(this);
super.onStart();
}

@Override
public void onStop() {
LifecycleLogger.logStop(this);
super.onStop();
}

final class WebClient extends WebViewClient {

/**
 * Holds the enclosing activity so the callbacks can reach its bound views.
 */
private BreakToWebActivity activity;

private WebClient() {
super();
this.activity = BreakToWebActivity.this;
}

@Override
public final boolean shouldOverrideUrlLoading(WebView view, String url) {
// Returning false lets the WebView load every link itself instead of handing it to another app.
return false;
}

@Override
public final void onPageFinished(WebView view, String url) {

// Only the first finished page, while the progress bar is still visible, does the swap. Later
// pages fall through to the superclass.
if (activity.webProgressBar.getVisibility() == View.VISIBLE) {
activity.webProgressBar.setVisibility(View.GONE);
activity.webContent.setVisibility(View.VISIBLE);
} else {
super.onPageFinished(view, url);
}

// Retrieves cookie
String cookie = CookieManager.getInstance().getCookie(url);

// The cookie read just above is the one the CookieManager holds for this page's URL. Only its
// presence is logged, never its value.
if (TextUtils.isEmpty(cookie)) {
logger.error("No cookie retrieved after navigation to {}", url);
} else {
logger.debug("Successfully retrieved cookie after navigation.");
}
}
}

}
