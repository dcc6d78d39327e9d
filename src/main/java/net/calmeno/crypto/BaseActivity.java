package net.calmeno.crypto;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the extension's screens: makes sure the TabManager exists, since the addon's button can
 * open a page before the service or an event did.
 */
public class BaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TabManager.getOrCreate(getApplicationContext());
        super.onCreate(savedInstanceState);
    }
}
