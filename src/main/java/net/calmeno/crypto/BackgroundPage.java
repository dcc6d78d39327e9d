/*
 * A hidden WebView page that hosts the background script. initialize configures the WebView and
 * exposes a fresh emulation object to JavaScript as tmCEinvoke. It then loads empty data, which
 * PageWebViewClient turns into a load of the background asset followed by the wrapped startup
 * script. The callback gets handleMessage(null) when a load other than the empty page finishes, or
 * when preparation throws. runScript only posts a javascript: URL to the handler on the main
 * looper, so the actual load happens on the main thread whichever thread calls it.
 */
package net.calmeno.crypto;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import net.calmeno.ChromeEmulation;

@SuppressLint({ "SetJavaScriptEnabled" })
public class BackgroundPage extends Page
{
	protected static String logTag = "TD_BG";
	public static String backgroundUrl = "file:///android_asset/background.html";

	private TabManager context;
	WebView webView = null;

	public BackgroundPage(TabManager ctx)
	{
		this.context = ctx;
		this.webView = new WebView(this.context.getContext());
	}

	@Override
	public void runScript(String script)
	{
		String url = "javascript:" + script;

		// The URL is loaded on the main thread in handleMessage
		handler.obtainMessage(1, url).sendToTarget();
	}

	public void initialize(ChromeEmulation emu, int tabId, Handler.Callback callback)
	{
		WebSettings settings = this.webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

		// The emulation is built from the tab manager and this page, and it is stored in the
		// inherited field that getEmulation returns.
		this.emulation = new ChromeEmulation(this.context, this);

		try
		{
			// The wrapped empty script becomes a javascript: URL, which the client loads once
			// after the background page starts.
			String script = DataUrlDownloader.wrapScript(this.context.getContext(), "");

			String url = "javascript:" + script;

			this.webView.setWebChromeClient(new PageChromeClient(this));
			this.webView.setWebViewClient(new PageWebViewClient(this, url, callback));

			this.webView.addJavascriptInterface(this.emulation.getInterface().getEmu(), "tmCEinvoke");
			// Loading empty HTML starts the chain, because the client reacts to the resulting
			// empty data URL by redirecting to the background asset.
			this.webView.loadData("", "text/html", null);
		}
		catch (Exception ex)
		{
			Log.e(logTag, "Error: preparing background page!");
			ex.printStackTrace();

			// Failure is reported through the same callback as success, with a null message.
			callback.handleMessage(null);
		}
	}

	@Override
	public String getPageUrl()
	{
		return backgroundUrl;
	}

	public ChromeEmulation getEmulation()
	{
		return this.emulation;
	}

	@Override
	public boolean handleMessage(Message msg)
	{
		switch (msg.what)
		{
		// Message 1 carries the javascript: URL from runScript, and every message is reported as
		// handled.
		case 1:
			webView.loadUrl((String) msg.obj);
		}
		return true;
	}
}
