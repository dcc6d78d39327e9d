/*
 * A payload carrying only a tab id under tab_id. It is valid when the id is 0 or more.
 */
package net.calmeno.crypto;

import android.os.Bundle;

public class TabIdRequest implements RequestPayload
{
	public int tabId;

	@Override
	public void writeTo(Bundle args)
	{
		args.putInt("tab_id", this.tabId);
	}

	@Override
	public boolean isValid()
	{
		return (this.tabId >= 0);
	}
}
