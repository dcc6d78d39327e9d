/*
 * Routes navigation for a WebPage's WebView. When the blank data page that WebPage loads first
 * starts, the pending url (an asset or a script) is loaded. Failing asset URLs are retried after
 * the query is turned into a fragment. Links are either sent to the tab manager or left to load in
 * the view.
 */
package net.calmeno.crypto;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageClient extends WebViewClient {
  final WebPage page;

  PageClient(final WebPage page) {
    this.page = page;
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    // The empty data page from attachEmulation has started. The pending url is loaded once and
    // then cleared, so a later blank load does not repeat it.
    if (url.equals("data:text/html,")) {
      if (page.url != null) {
        page.webView.loadUrl(page.url);
        page.url = null;
      }
    } else if (!url.startsWith("javascript:")) {
      // Any real navigation marks the page ready, so from then on runScript posts scripts instead
      // of parking them in url.
      page.scriptLoaded = true;
      page.label = url;
    }
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    if (failingUrl.startsWith("file:///android_asset/")) {
      if (failingUrl.startsWith("file:///android_asset/undefined")) {
        Log.e(Page.TAG, "error @ -> " + failingUrl);
      } else {
        // Load the bare asset first, then the full URL with its fragment
        failingUrl = failingUrl.replace('?', '#');
        String[] parts = failingUrl.split("#");
        view.loadUrl(parts[0]);
        try {
          // Blocks the calling thread for 400 ms between loading the bare file and loading the
          // full URL.
          Thread.sleep(400);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
        view.clearHistory();
        view.loadUrl(failingUrl);
      }
    }
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    boolean ret = true;

    if (url.startsWith("javascript:") || url.equals("data:text/html,")) {
      ret = false;
    } else if (url.startsWith("data:")) {
      DataUrlDownloader.download(url, page);
    } else {
      if (url.startsWith("file:")) {
        // Returning true cancels the load in this view. A file URL outside homeUrl opens in a tab;
        // when there is no homeUrl, every file URL loads here.
        if (page.homeUrl != null && !url.startsWith(page.homeUrl)) {
          page.tabManager.openTab(url);
        } else {
          ret = false;
        }
      } else {
        page.tabManager.openTab(url);
      }
    }

    return ret;
  }
};
