/*
 * Drives an in-app WebView as a Page for bundled pages. attachEmulation configures the view,
 * exposes the emulation's bridge object to JavaScript as tmCEinvoke and loads an empty data page;
 * PageClient then loads whatever url is pending. Scripts sent before the first real navigation are
 * kept in url and run when the blank page starts. Later scripts go through the handler as
 * javascript: URLs.
 */
package net.calmeno.crypto;

import android.annotation.SuppressLint;
import android.os.Message;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import net.calmeno.ChromeEmulation;

@SuppressLint("SetJavaScriptEnabled")
public class WebPage extends Page {
  protected ChromeEmulation sharedEmulation = null;
  protected String homeUrl = null;
  protected WebView webView = null;
  TabManager tabManager = null;
  protected PageState tab = null;

  public WebPage(WebView wv, PageState tab) {
    tabManager = TabManager.getInstance();
    this.webView = wv;
    this.tab = tab;
  }

  @Override
  public PageState getStatus() {
    return tab;
  }

  @Override
  public void runScript(String s) {
    String script = "javascript:" + s;

    // Only the latest early script is kept: each call overwrites url, including an asset URL set
    // by a constructor.
    if (!scriptLoaded) {
      // Run once the blank page has started loading
      url = script;
    } else {
      handler.obtainMessage(1, script).sendToTarget();
    }
  }

  @Override
  public void attachEmulation(ChromeEmulation emu) {
    try {
      sharedEmulation = emu;
      // The emulation must exist before its interface is exposed to JavaScript below.
      emulation = new ChromeEmulation(tabManager.getContext(), handler, this, sharedEmulation, tab);

      WebSettings webSettings = webView.getSettings();
      webSettings.setJavaScriptEnabled(true);
      webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
      webSettings.setSupportZoom(true);
      webSettings.setBuiltInZoomControls(true);
      webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
      webSettings.setAllowContentAccess(true);
      webSettings.setDomStorageEnabled(true);
      webSettings.setAllowFileAccess(true);

      webView.setWebViewClient(new PageClient(this));
      webView.addJavascriptInterface(emulation.getInterface().getEmu(), "tmCEinvoke");
      // PageClient waits for this blank load (its data:text/html, check) before loading the
      // pending url.
      webView.loadData("", "text/html", null);
    } catch (Exception e) {
      Log.e(TAG, "Error: preparing intern page!");
      e.printStackTrace();
    }
  }

  @Override
  public String getPageUrl() {
    try {
      // A label set by PageClient takes priority; the WebView is asked only when none is set yet,
      // and a failure leaves the label null.
      if (label == null) {
        label = webView.getUrl();
      }
    } catch (Exception e) {
    }
    return label;
  }

  @Override
  public boolean handleMessage(Message msg) {
    // Code 1 loads the URL in the view (scripts arrive as javascript: URLs), code 3 shows a toast,
    // and other codes are ignored.
    switch (msg.what) {
      case 1:
        String script = (String) msg.obj;
        webView.loadUrl(script);
        break;
      case 3:
        String text = (String) msg.obj;
        Toast.makeText(tabManager.getContext(), text, Toast.LENGTH_SHORT).show();
        break;
    }
    return true;
  }


};
