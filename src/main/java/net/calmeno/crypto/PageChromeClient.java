/*
 * A WebChromeClient for the background page that swallows console output. The newer callback
 * returns true to mark each message as handled, and the older callback does nothing.
 */
package net.calmeno.crypto;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

class PageChromeClient extends WebChromeClient
{
	final BackgroundPage page;

	PageChromeClient(BackgroundPage page)
	{
		this.page = page;
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage message)
	{
		return true;
	}

	@Override
	public void onConsoleMessage(String message, int lineNumber, String sourceID)
	{
	}
}
