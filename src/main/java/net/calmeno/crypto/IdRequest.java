/*
 * A payload holding one item id under "id". Negative ids are invalid, and readFrom restores the id
 * from a Bundle.
 */
package net.calmeno.crypto;

import android.os.Bundle;

public class IdRequest implements RequestPayload
{
	public int itemId;

	@Override
	public void writeTo(Bundle args)
	{
		args.putInt("id", this.itemId);
	}

	@Override
	public boolean isValid()
	{
		return (this.itemId >= 0);	
	}

	public void readFrom(Bundle args)
	{
		// A missing key reads as 0, which still counts as valid.
		this.itemId = args.getInt("id");
	}
}
