/*
 * Checks the callback binders across a real transact path. Stubs get calls through proxies, and a
 * null bundle must arrive as null. got() records each call as status plus the bundle's "k" value.
 * The tests compare the full ordered list, so a call that is lost or repeated fails.
 */
package net.calmeno.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallbackBinderTest {

    private final List<String> got = new ArrayList<>();

    private void got(Object status, Bundle bundle) {
        // Writes null for a missing bundle and "-" for a bundle that lacks k.
        got.add(status + " " + (bundle == null ? null : bundle.getString("k", "-")));
    }

    private static Bundle bundle() {
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        return bundle;
    }

    @Test
    public void valueCallback() throws Exception {
        ValueCallbackStub stub = new ValueCallbackStub() {
            public void onValue(Bundle bundle) {
                got("-", bundle);
            }
        };
        // asInterface hands back a local stub itself instead of wrapping it.
        assertSame(stub, ValueCallbackStub.asInterface(stub));
        // Building the proxy by hand forces calls through transact and onTransact, so the write
        // and read orders must agree.
        ValueCallback proxy = new ValueCallbackProxy(stub);
        proxy.onValue(bundle());
        // A null bundle travels as the 0 flag and arrives as null, not as an empty Bundle.
        proxy.onValue(null);
        assertEquals(List.of("- v", "- null"), got);
    }

    @Test
    public void downloadListeners() throws Exception {
        DownloadStatusChangeListener status = DownloadStatusChangeListenerStub.asInterface(
                new DownloadStatusChangeListenerStub() {
                    public void onStatusChanged(int status, Bundle bundle) {
                        got(status, bundle);
                    }

                    // These stubs are still wrapped in proxies by asInterface, as the instanceof
                    // checks below assert, so the status goes over the parcel before the bundle.
                    public IBinder asBinder() { return this; }
                });
        DownloadCreateResultListener result = DownloadCreateResultListenerStub.asInterface(
                new DownloadCreateResultListenerStub() {
                    public void onResult(Bundle bundle) {
                        got("-", bundle);
                    }

                    public IBinder asBinder() { return this; }
                });
        assertTrue(status instanceof DownloadStatusChangeListenerProxy);
        assertTrue(result instanceof DownloadCreateResultListenerProxy);
        status.onStatusChanged(3, bundle());
        status.onStatusChanged(4, null);
        result.onResult(bundle());
        result.onResult(null);
        // The list keeps call order, so each status stays paired with its own bundle.
        assertEquals(List.of("3 v", "4 null", "- v", "- null"), got);
    }
}
