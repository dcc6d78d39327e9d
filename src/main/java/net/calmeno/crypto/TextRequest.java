/*
 * A payload carrying one text string under key_text. It is valid only when the text is neither
 * null nor empty.
 */
package net.calmeno.crypto;

import android.os.Bundle;
import android.text.TextUtils;

public class TextRequest implements RequestPayload
{
	public String text;

	@Override
	public void writeTo(Bundle args)
	{
		args.putString("key_text", this.text);
	}

	@Override
	public boolean isValid()
	{
		return (!TextUtils.isEmpty(this.text));
	}

	public void readFrom(Bundle args)
	{
		// A missing key sets text to null, which isValid rejects.
		this.text = args.getString("key_text");
	}
}
