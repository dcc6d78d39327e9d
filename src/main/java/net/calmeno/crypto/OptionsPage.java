/*
 * WebView page for the bundled options page. It starts in the failed state and uses the options
 * URL both as home URL and as the first URL to load.
 */
package net.calmeno.crypto;

import android.webkit.WebView;

public class OptionsPage extends WebPage {
  public static String optionsUrl = "file:///android_asset/options.html";

  public OptionsPage(WebView wv) {
    super(wv, PageState.failed());
    homeUrl = optionsUrl;
    this.url = OptionsPage.optionsUrl;
  }

  @Override
  public String getPageUrl() {
    return optionsUrl;
  }
};
