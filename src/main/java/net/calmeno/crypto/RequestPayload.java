package net.calmeno.crypto;

import android.os.Bundle;

/**
 * The arguments of one call to the browser, written into the Bundle that AppProxy.invoke sends.
 */
public interface RequestPayload
{
	public void writeTo(Bundle args);

	public boolean isValid();
}
