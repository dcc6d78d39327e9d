/*
 * Tests request payload classes that write their fields into a Bundle and read them back. The sent
 * helper writes a request, marshals the Bundle through a Parcel and unmarshals a new Bundle, so
 * every check sees only what survives marshalling. The tests cover four things: values read back
 * by the same or a matching request type, the literal key strings each request writes, how
 * ObjectRequest stores values of different types, and when isValid accepts or rejects a request.
 */
package net.calmeno.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import com.uc.addon.sdk.remote.protocol.JSParam;
import com.uc.addon.sdk.remote.protocol.TabUpdateProperties;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestPayloadTest {

    /**
     * Passing the Bundle itself would let values stay as the same objects in memory, so it is
     * written into a Parcel and read back as a new Bundle instead.
     */
    private static Bundle sent(RequestPayload request) {
        Bundle args = new Bundle();
        request.writeTo(args);
        Parcel parcel = Parcel.obtain();
        args.writeToParcel(parcel, 0);
        // Rewinds the parcel; without this, createFromParcel would start reading at the end of the
        // written data.
        parcel.setDataPosition(0);
        Bundle read = Bundle.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }

    @Test
    public void roundTrips() {
        TabUrlUpdateRequest update = new TabUrlUpdateRequest();
        update.tabId = 4;
        update.url = "u";
        TabUrlRequest url = new TabUrlRequest();
        // One type writes and a different type reads, so this passes only if TabUrlUpdateRequest
        // and TabUrlRequest use the same keys for tabId and url; here 4 and "u" come back as "4
        // u".
        url.readFrom(sent(update));
        assertEquals("4 u", url.tabId + " " + url.url);
        // Each type gets a writer and a separate reader, so no value can already be sitting on the
        // reader before readFrom runs.
        TabActiveRequest active = new TabActiveRequest(), active2 = new TabActiveRequest();
        active.tabId = 3;
        active.tabActive = true;
        active2.readFrom(sent(active));
        assertEquals("3 true", active2.tabId + " " + active2.tabActive);
        ScriptCallRequest call = new ScriptCallRequest(), call2 = new ScriptCallRequest();
        call.tabId = 2;
        call.method = "m";
        call.args = "{}";
        call2.readFrom(sent(call));
        assertEquals("2 m {}", call2.tabId + " " + call2.method + " " + call2.args);
        TextRequest text = new TextRequest(), text2 = new TextRequest();
        text.text = "t";
        text2.readFrom(sent(text));
        assertEquals("t", text2.text);
        IdRequest id = new IdRequest(), id2 = new IdRequest();
        id.itemId = 9;
        id2.readFrom(sent(id));
        assertEquals(9, id2.itemId);
        MemoryStateRequest memory = new MemoryStateRequest(), memory2 = new MemoryStateRequest();
        memory.state = 3;
        memory2.readFrom(sent(memory));
        assertEquals(3, memory2.state);
        // After reading state 3 the request is valid, unlike one read from an empty Bundle in
        // isValidRules.
        assertTrue(memory2.isValid());
        IntentRequest intent = new IntentRequest(), intent2 = new IntentRequest();
        intent.intent = new Intent("a");
        intent2.readFrom(sent(intent));
        assertEquals("a", intent2.intent.getAction());
        ViewIntentRequest view = new ViewIntentRequest(), view2 = new ViewIntentRequest();
        view.intent = new Intent(Intent.ACTION_VIEW);
        view2.readFrom(sent(view));
        // An ACTION_VIEW intent still passes isValid after the round trip; ACTION_SEND fails it in
        // isValidRules.
        assertTrue(view2.isValid());
    }

    @Test
    public void keysTheBrowserReads() {
        TabIdRequest id = new TabIdRequest();
        id.tabId = 6;
        // Checks the literal key strings in the written Bundle, not a round trip through another
        // request.
        assertEquals(6, sent(id).getInt("tab_id"));
        TabUpdateRequest update = new TabUpdateRequest();
        update.tabProperties = new TabUpdateProperties();
        update.tabProperties.url = "u";
        Bundle args = sent(update);
        assertEquals("u", ((TabUpdateProperties) args.getParcelable("tab_properties")).url);
        RegisterExtensionRequest register = new RegisterExtensionRequest();
        register.tabId = 8;
        register.addonId = "a";
        register.extensionName = "e";
        register.jsParam = new JSParam();
        register.jsParam.script = "s";
        register.registerExtension = true;
        args = sent(register);
        // The five values are joined into one string so a single assertion checks every key; this
        // request writes the tab under "tabID", not the "tab_id" that TabIdRequest writes.
        assertEquals("8 a e s true", args.getInt("tabID") + " " + args.getString("addon_id") + " "
                + args.getString("extension_name") + " " + ((JSParam) args.getParcelable("js_param")).script
                + " " + args.getBoolean("register_extension"));
        CredentialRequest credential = new CredentialRequest();
        credential.credentialKey = "k";
        credential.managerFlag = true;
        // A true managerFlag is written as the int 1 under "key_mgr", so it is read with getInt.
        assertEquals(1, sent(credential).getInt("key_mgr"));
    }

    @Test
    public void objectRequestWritesValue() {
        ObjectRequest request = new ObjectRequest();
        // Covers int, boolean, String, double, float and an empty list; each must come back equal
        // under "value".
        for (Object value : new Object[] {5, true, "s", 1.5d, 2.5f, new ArrayList<>()}) {
            request.value = value;
            assertEquals(value, sent(request).get("value"));
        }
        request.value = new TabUpdateProperties();
        // Checked by type only, so the test does not depend on TabUpdateProperties defining
        // equals.
        assertTrue(sent(request).get("value") instanceof TabUpdateProperties);
        // Writing into a null Bundle must return without throwing.
        request.writeTo(null);
        request.value = null;
        // A null value leaves the Bundle empty, and isValid rejects the request.
        assertTrue(sent(request).isEmpty());
        assertFalse(request.isValid());
    }

    @Test
    public void isValidRules() {
        TabIdRequest id = new TabIdRequest();
        // A new TabIdRequest passes with its default tabId; -1 fails.
        assertTrue(id.isValid());
        id.tabId = -1;
        assertFalse(id.isValid());
        TabUpdateRequest update = new TabUpdateRequest();
        // A TabUpdateRequest with no tabProperties fails.
        assertFalse(update.isValid());
        TextRequest text = new TextRequest();
        // Reading an empty Bundle leaves text unset, so the request fails.
        text.readFrom(new Bundle());
        assertFalse(text.isValid());
        ViewIntentRequest view = new ViewIntentRequest();
        view.intent = new Intent(Intent.ACTION_SEND);
        assertFalse(view.isValid());
        MemoryStateRequest memory = new MemoryStateRequest();
        assertTrue(memory.isValid());
        memory.readFrom(new Bundle());
        // A new MemoryStateRequest passes, but reading a Bundle with no state makes it fail, so
        // readFrom changes state even when the key is absent.
        assertFalse(memory.isValid());
        RegisterExtensionRequest register = new RegisterExtensionRequest();
        register.addonId = "a";
        // With tabId left at its default and only addonId set, the request passes; setting tabId
        // to -1 makes it fail.
        assertTrue(register.isValid());
        register.tabId = -1;
        assertFalse(register.isValid());
        ScriptCallRequest call = new ScriptCallRequest();
        // An empty method name fails even though tabId keeps its default.
        call.method = "";
        assertFalse(call.isValid());
    }
}
