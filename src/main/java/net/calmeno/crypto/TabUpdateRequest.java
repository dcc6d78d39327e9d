/*
 * A payload carrying a tab id and a parcelable set of tab properties. It is valid only when the id
 * is not negative and the properties are non-null.
 */
package net.calmeno.crypto;

import android.os.Bundle;

import com.uc.addon.sdk.remote.protocol.TabUpdateProperties;

public class TabUpdateRequest implements RequestPayload
{
	public int tabId;
	public TabUpdateProperties tabProperties;

	@Override
	public void writeTo(Bundle args)
	{
		args.putInt("tab_id", this.tabId);
		args.putParcelable("tab_properties", this.tabProperties);
	}

	@Override
	public boolean isValid()
	{
		return ((this.tabId >= 0) && (tabProperties != null));
	}
}
