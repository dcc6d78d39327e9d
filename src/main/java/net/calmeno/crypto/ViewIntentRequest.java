/*
 * A payload wrapping an Intent under the key intent. It is valid only when the Intent is non-null
 * and its action is android.intent.action.VIEW.
 */
package net.calmeno.crypto;

import android.content.Intent;
import android.os.Bundle;

public class ViewIntentRequest implements RequestPayload
{
	public Intent intent;

	@Override
	public void writeTo(Bundle args)
	{
		args.putParcelable("intent", intent);
	}

	@Override
	public boolean isValid()
	{
		// Putting the constant first avoids a NullPointerException when the Intent has no action.
		return (intent != null) && "android.intent.action.VIEW".equals(intent.getAction());
	}

	public void readFrom(Bundle args)
	{
		this.intent = args.getParcelable("intent");
	}
}
