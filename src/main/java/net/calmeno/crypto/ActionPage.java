/*
 * A WebPage that uses the bundled action.html asset as its home, current and page URL, and starts
 * in the cancelled state.
 */
package net.calmeno.crypto;

import android.webkit.WebView;

public class ActionPage extends WebPage
{
	public static String actionUrl = "file:///android_asset/action.html";

	public ActionPage(WebView view)
	{
		super(view, PageState.cancelled());

		this.homeUrl = actionUrl;
		this.url = actionUrl;
	}

	@Override
	public String getPageUrl()
	{
		return actionUrl;
	}	
}
