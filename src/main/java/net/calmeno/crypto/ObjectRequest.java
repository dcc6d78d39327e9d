/*
 * A payload that stores one value under "value", choosing the Bundle setter from the value's
 * runtime type. It is valid whenever the value is non-null.
 */
package net.calmeno.crypto;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public class ObjectRequest implements RequestPayload
{
	public Object value;

	public ObjectRequest()
	{
		this.value = null;
	}

	@Override
	public void writeTo(Bundle args)
	{
		// A null value or a null Bundle writes nothing.
		if ((this.value == null) || (args == null))
			return;

		// The specific types are checked first, because String, Integer and the other boxed types
		// are also Serializable. A type matching none of them, such as Long, falls through to
		// putSerializable. A value that is neither Parcelable nor Serializable is dropped
		// silently.
		if (this.value instanceof Integer)
		{
			args.putInt("value", ((Integer)this.value).intValue());
		}
		else if (this.value instanceof Boolean)
		{
			args.putBoolean("value", ((Boolean)this.value).booleanValue());
		}
		else if (this.value instanceof String)
		{
			args.putString("value", (String)this.value);
		}
		else if (this.value instanceof Double)
		{
			args.putDouble("value", ((Double)this.value).doubleValue());
		}
		else if (this.value instanceof Float)
		{
			args.putFloat("value", ((Float)this.value).floatValue());
		}
		else if (this.value instanceof Parcelable)
		{
			args.putParcelable("value", (Parcelable)this.value);
		}
		else if (this.value instanceof Serializable)
		{
			args.putSerializable("value", (Serializable)this.value);
		}
	}

	@Override
	public boolean isValid()
	{
		return this.value != null;
	}
}
