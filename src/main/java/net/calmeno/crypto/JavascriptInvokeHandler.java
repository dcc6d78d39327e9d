package net.calmeno.crypto;

/**
 * Answers the calls that the script run in a tab makes to the addon; kept per tab in AddonService's
 * pendingRequests.
 */
public abstract class JavascriptInvokeHandler
{
	public abstract String onInvoke(int tab, String method, String params);
}
