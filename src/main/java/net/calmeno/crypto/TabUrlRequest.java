/*
 * A payload pairing a tab id with a URL under tab_id and url. Only the id is checked, so a null
 * URL still counts as valid.
 */
package net.calmeno.crypto;

import android.os.Bundle;

public class TabUrlRequest implements RequestPayload
{
	public int tabId;
	public String url;

	@Override
	public void writeTo(Bundle args)
	{
		args.putInt("tab_id", this.tabId);
		args.putString("url", this.url);
	}

	@Override
	public boolean isValid()
	{
		return (this.tabId >= 0);
	}

	public void readFrom(Bundle args)
	{
		this.tabId = args.getInt("tab_id");
		// A missing url key leaves url null.
		this.url = args.getString("url");
	}	
}
