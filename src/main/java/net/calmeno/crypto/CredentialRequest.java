/*
 * A request payload carrying a credential id, a key and a manager flag, written to a Bundle under
 * fixed keys. It is valid only when both the id and the key are non-empty.
 */
package net.calmeno.crypto;

import android.os.Bundle;
import android.text.TextUtils;

public class CredentialRequest implements RequestPayload
{
	private static String idKey = "key_id";
	private static String keyKey = "key_key";
	private static String managerKey = "key_mgr";

	public boolean managerFlag;
	public String credentialId;
	public String credentialKey;

	@Override
	public void writeTo(Bundle args)
	{
		args.putString(idKey, this.credentialId);
		args.putString(keyKey, this.credentialKey);
		// The flag is sent as an int, 1 for true and 0 for false.
		args.putInt(managerKey, (managerFlag) ? 1 : 0);
	}

	@Override
	public boolean isValid()
	{
		return (!TextUtils.isEmpty(this.credentialId) && !TextUtils.isEmpty(this.credentialKey));
	}
}
