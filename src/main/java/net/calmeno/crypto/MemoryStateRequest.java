/*
 * A payload holding a memory state int under memory_state. The state defaults to 2, so a fresh
 * instance is already valid.
 */
package net.calmeno.crypto;

import android.os.Bundle;

public class MemoryStateRequest implements RequestPayload
{
	private String stateKey;
	public int state;

	public MemoryStateRequest()
	{
		state = 2;
		stateKey = "memory_state";
	}

	@Override
	public void writeTo(Bundle args)
	{
		args.putInt(this.stateKey, this.state);
	}

	// Only the states 2 and 3 are accepted.
	@Override
	public boolean isValid()
	{
		return ((this.state == 2) || (this.state == 3));
	}

	public void readFrom(Bundle args)
	{
		// A missing key sets the state to 0, which isValid then rejects.
		this.state = args.getInt(this.stateKey);
	}
}
