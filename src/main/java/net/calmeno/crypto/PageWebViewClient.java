/*
 * A WebView client that drives the background page's loading. Page starts are used to redirect
 * away from the empty data page and to inject the startup script once. Each finished load other
 * than the empty page calls the callback with a null message, and load errors are ignored.
 */
package net.calmeno.crypto;

import android.graphics.Bitmap;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageWebViewClient extends WebViewClient
{
	final BackgroundPage page;
	final String script;
	final Handler.Callback callback;

	PageWebViewClient(BackgroundPage page, String script, Handler.Callback callback)
	{
		this.page = page;
		this.script = script;
		this.callback = callback;
	}

	@Override
	public void onPageFinished(WebView view, String url)
	{
		// Skipping the empty start page means the callback fires for the real page load and not
		// for the placeholder.
		if (!url.equals("data:text/html,"))
			callback.handleMessage(null);
	}

	// The empty start page redirects to the background page, whose first start runs the script once
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		if (url.equals("data:text/html,"))
		{
			view.loadUrl(BackgroundPage.backgroundUrl);
		}
		else if (!(page.scriptLoaded))
		{
			view.loadUrl(this.script);
			// The flag lives on the shared page object, so later starts on the same page never
			// inject the script again.
			page.scriptLoaded = true;
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
	}
}
