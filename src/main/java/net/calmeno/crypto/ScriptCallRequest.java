/*
 * A payload naming a method to call in a tab with a string of args. It is valid when the method is
 * non-empty and tabId is not negative.
 */
package net.calmeno.crypto;

import android.os.Bundle;

public class ScriptCallRequest implements RequestPayload
{
	public int tabId;
	public String method;
	public String args;
	
	@Override
	public void writeTo(Bundle args)
	{
		args.putInt("tabId", this.tabId);
		args.putString("method", this.method);
		args.putString("args", this.args);
	}

	@Override
	public boolean isValid()
	{
		return (!StringUtil.isNullOrEmpty(this.method) && (this.tabId >= 0));
	}

	public void readFrom(Bundle args)
	{
		// readFrom uses the same keys as writeTo, so a Bundle filled by writeTo reads back into
		// the same field values.
		this.tabId = args.getInt("tabId");
		this.method = args.getString("method");
		this.args = args.getString("args");
	}	
}
