/*
 * Wraps a WebView showing a bundled asset page. The page starts in the stopped state and reports
 * the URL it was constructed with.
 */
package net.calmeno.crypto;

import android.webkit.WebView;

public class AssetPage extends WebPage {
  public static String assetPrefix = "file:///android_asset/";
  private String assetUrl = null;

  public AssetPage(WebView wv, String url) {
    super(wv, PageState.stopped());
    this.url = url;
    // The URL is copied here because PageClient clears url once it has loaded it, while getPageUrl
    // must still return it.
    assetUrl = super.url;
  }

  @Override
  public String getPageUrl() {
    return assetUrl;
  }
};
