/*
 * Activity that shows the addon's own pages in a WebView it builds itself, choosing the page type
 * from the URL carried by each incoming intent. initViews creates the WebView, chrome client and
 * download listener. onCreate then passes the launch intent to onNewIntent, which unregisters any
 * WebPage held by the shared TabManager and registers the new page. One Handler callback receives
 * load progress and toast text from the chrome client and the data-URL downloader. The nested
 * AdFragment loads a banner ad and drives its lifecycle.
 */
package net.calmeno.uc;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import net.calmeno.TMChrome;
import net.calmeno.crypto.ActionPage;
import net.calmeno.crypto.AdRequest;
import net.calmeno.crypto.AdRequestBuilder;
import net.calmeno.crypto.AssetPage;
import net.calmeno.crypto.BaseActivity;
import net.calmeno.crypto.DataUrlDownloader;
import net.calmeno.crypto.OptionsPage;
import net.calmeno.crypto.Page;
import net.calmeno.crypto.TabManager;
import net.calmeno.crypto.WebPage;

public class ExtPageActivity extends BaseActivity {

    public final static String TAG = "TD_EP";
    /**
     * Intent extra keys: search carries the page URL to show, and the presence of close finishes
     * the activity.
     */
    public static String EXTRA_SEARCH = "search";
    public static String EXTRA_CLOSE = "close";
    public static float SCALE_BASE = 0.66f;

    private WebView webView = null;
    private TMChrome chromeClient = null;

    private EditText urlField = null;
    private ProgressBar progressBar = null;

    TabManager tabManager = null;
    /**
     * The page shown here, registered with tabManager; onDestroy unregisters it.
     */
    private Page currentPage = null;

    /**
     * Starts true, so the first onResume only clears it.
     */
    private boolean paused = true;
    /**
     * Must run after setContentView, because it looks up views in the ext layout and adds the
     * WebView to its container.
     */
    private void initViews() {
        urlField = findViewById(R.id.main_ext_field);
        progressBar = findViewById(R.id.main_ext_progress_bar);

        tabManager = TabManager.getInstance();

        // Custom input connection so keyboards that delete through deleteSurroundingText produce
        // real DEL key events the page can observe.
        webView = new WebView(this) {
            @Override
            public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
                return new BaseInputConnection(this, false) {
                    @Override
                    public boolean deleteSurroundingText(int beforeLength, int afterLength) {

                        // a single backspace is sent as DEL key events
                        if (beforeLength == 1 && afterLength == 0) {

                            // Sends DOWN then UP and returns true only if both are accepted;
                            // because of &&, UP is skipped when DOWN fails.
                            return super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                            super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                        }

                        // Deletions longer than one character, or any after the cursor, use the
                        // default handling.
                        return super.deleteSurroundingText(beforeLength, afterLength);
                    }
                };
            }
        };
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        LinearLayout container = findViewById(R.id.main_ext);
        webView.setLayoutParams((new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)));
        container.addView(webView);

        // Shared with the chrome client and the data-URL downloader. what 1000 carries progress in
        // arg1, what 3 carries toast text in obj, and other codes are ignored; it always reports
        // the message as handled.
        final Handler.Callback callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1000: {
                        setMyProgress(msg.arg1);
                        break;
                    }
                    case 3:
                        Toast.makeText(tabManager.getContext(), (String) msg.obj, Toast.LENGTH_SHORT).show();
                        break;
                }
                return true;
            }
        };

        chromeClient = new TMChrome(this, callback, true);
        webView.setWebChromeClient(chromeClient);

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // data: URLs are decoded by DataUrlDownloader, which reports back through the same
                // callback; any other URL opens as a new tab.
                if (url.startsWith("data:")) {
                    DataUrlDownloader.download(url, callback);
                } else {
                    tabManager.openTab(url);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // For the upload chooser's result, a cancel or a missing intent passes null, so
        // uploadResult is called for every result.
        if (requestCode == MainActivity.FILECHOOSER_RESULTCODE) {
            Uri url;
            if (intent == null || resultCode != Activity.RESULT_OK) {
                url = null;
            } else {
                url = intent.getData();
            }
            chromeClient.uploadResult(url);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Zooms out two steps on turning to landscape and in two steps on turning to portrait. If
        // a step hits the zoom limit, the pair no longer cancels out.
        if (newConfig.orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            webView.zoomOut();
            webView.zoomOut();
        } else if (newConfig.orientation
                == Configuration.ORIENTATION_PORTRAIT){
            webView.zoomIn();
            webView.zoomIn();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.ext);
        initViews();

        // The launch intent goes through the same path as later intents.
        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        webView.setVisibility(View.GONE);
        super.onDestroy();

        // currentPage is null if no search URL has arrived yet.
        if (currentPage != null) {
            tabManager.removePage(currentPage);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        String url = null;
        // Initial zoom percent is round(0.66 × vertical dpi); a 320 dpi screen gives 211.
        Integer initialScale = Math.round(SCALE_BASE * getResources().getDisplayMetrics().ydpi);
        if (intent.getExtras() != null) {
            // finish() does not stop processing, so a search URL in the same intent still builds
            // and registers a page.
            if (intent.getExtras().containsKey(EXTRA_CLOSE)) {
                finish();
            }
            if (intent.getExtras().containsKey(EXTRA_SEARCH)) {
                url = intent.getStringExtra(EXTRA_SEARCH);
            }
        }

        // Without a search URL, the current page and registration are left unchanged.
        if (url != null) {
            // Unregisters the WebPage found by the tab manager before the new page is built.
            currentPage = tabManager.findPage(WebPage.class);
            if (currentPage != null) {
                tabManager.removePage(currentPage);
            }

            webView.setInitialScale(initialScale);

            // Prefixes are tested in order, and the first match decides the page type.
            if (url.startsWith(ActionPage.actionUrl)) {
                currentPage = new ActionPage(webView);
            } else if (url.startsWith(OptionsPage.optionsUrl)) {
                currentPage = new OptionsPage(webView);
            } else if (url.startsWith(AssetPage.assetPrefix)) {
                currentPage = new AssetPage(webView, url);
            } else {
                Log.e(TAG, "Should never happen!!!!");
            }

            if (currentPage != null) {
                tabManager.addPage(currentPage);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // restore becomes true only when onResume runs without an onPause since the previous
        // resume and a tab manager exists; it then sets the bar's max back to 100.
        boolean restore = false;
        if (paused){
            paused = false;
        } else {
            if (tabManager == null){
                tabManager = TabManager.getInstance();
            } else {
                restore = true;
            }
        }

        if (restore){
            progressBar.setMax(100);
        }
    }

    /**
     * With max 100, progress 100 is drawn as 0 and 42 stays 42.
     */
    public void setMyProgress(int progress) {
        // a finished load empties the bar
        if (progress == progressBar.getMax()) {
            progress = 0;
        }

        // Redraws only on change, rebuilding a green bar with 5-pixel rounded corners clipped from
        // the left by the level.
        if (progressBar.getProgress() != progress) {

            ShapeDrawable pgDrawable = new ShapeDrawable(new RoundRectShape(new float[]{
                    5, 5, 5, 5, 5, 5, 5, 5}, null, null));
            pgDrawable.getPaint().setColor(Color.parseColor("#5db509"));
            ClipDrawable clip = new ClipDrawable(
                    pgDrawable, Gravity.LEFT,
                    ClipDrawable.HORIZONTAL);

            progressBar.setProgressDrawable(clip);
            progressBar.setBackgroundDrawable(getResources().getDrawable(
                    android.R.drawable.progress_horizontal));
            progressBar.setProgress(progress);
        }
    }

    public void setUrl(String url) {
        urlField.setText(url);
    }

    /**
     * Fragment holding a banner AdView. It loads an ad once the activity exists and forwards
     * pause, resume and destroy to the view.
     */
    public static class AdFragment extends Fragment {
        private AdView adView;

        @Override
        public void onActivityCreated(Bundle bundle) {
            super.onActivityCreated(bundle);

            // getView() returns the layout inflated in onCreateView, so the ad is looked up here
            // and not in onCreate.
            adView = this.getView().findViewById(R.id.adView);
            AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
            adRequestBuilder.addTestDevice("808253650F032B7C8FE92B796C3077BC");
            adRequestBuilder.addTestDevice("C7C247E369760D4F24807CC1604371FA");
            adRequestBuilder.addTestDevice("2E6E1BEB68FB291F9828165EE9949C34");
            adRequestBuilder.addTestDevice(AdRequest.EMULATOR_DEVICE);
            AdRequest adRequest = adRequestBuilder.build();

            adView.loadAd(adRequest);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.ads, container, false);
        }

        @Override
        public void onDestroy() {
            // adView stays null if onActivityCreated never ran, hence the checks in each lifecycle
            // method.
            if (adView != null){
                adView.destroy();
            }
            super.onDestroy();
        }

        @Override
        public void onPause() {
            if (adView != null){
                adView.pause();
            }
            super.onPause();
        }

        @Override
        public void onResume() {
            super.onResume();
            if (adView != null){
                adView.resume();
            }
        }
    }
}
