/*
 * A payload pairing a tab id with an active flag under tab_id and tab_active. It is valid for tab
 * ids of 0 or more.
 */
package net.calmeno.crypto;

import android.os.Bundle;

public class TabActiveRequest implements RequestPayload
{
	public int tabId;
	public boolean tabActive;

	@Override
	public void writeTo(Bundle args)
	{
		args.putInt("tab_id", this.tabId);
		args.putBoolean("tab_active", this.tabActive);
	}

	@Override
	public boolean isValid()
	{
		return (this.tabId >= 0);
	}

	public void readFrom(Bundle args)
	{
		// Missing keys read as 0 and false, which still passes isValid.
		this.tabId = args.getInt("tab_id");
		this.tabActive = args.getBoolean("tab_active");
	}	
}
