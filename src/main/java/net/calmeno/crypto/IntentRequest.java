/*
 * A payload wrapping one Intent under key_intent. It is valid when the Intent is non-null, and
 * readFrom casts the stored value back to an Intent.
 */
package net.calmeno.crypto;

import android.content.Intent;
import android.os.Bundle;

public class IntentRequest implements RequestPayload
{
	private static String intentKey = "key_intent";

	public Intent intent;

	@Override
	public void writeTo(Bundle args)
	{
		args.putParcelable(intentKey, intent);
	}

	@Override
	public boolean isValid()
	{
		return (intent != null);
	}

	public void readFrom(Bundle args)
	{
		// A missing key yields null. A stored value of another type throws ClassCastException.
		this.intent = (Intent)args.get(intentKey);
	}	
}
