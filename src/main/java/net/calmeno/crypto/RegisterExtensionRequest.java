/*
 * A payload for an extension registration call on a tab. It writes the addon id, extension name,
 * JS parameter, tab id and register flag under fixed keys.
 */
package net.calmeno.crypto;

import android.os.Bundle;

import com.uc.addon.sdk.remote.protocol.JSParam;

public class RegisterExtensionRequest implements RequestPayload
{
	public int tabId;
	public JSParam jsParam;
	public String addonId;
	public String extensionName;
	public boolean registerExtension;

	@Override
	public void writeTo(Bundle args)
	{
		args.putString("addon_id", this.addonId);
		args.putString("extension_name", this.extensionName);
		args.putParcelable("js_param", this.jsParam);
		args.putInt("tabID", this.tabId);
		args.putBoolean("register_extension", this.registerExtension);
	}
	
	@Override
	public boolean isValid()
	{
		// Validity needs a non-empty addon id and a tab id of 0 or more. The name and the JS
		// parameter may be null.
		return !(StringUtil.isNullOrEmpty(this.addonId) || (this.tabId < 0));
	}
}
