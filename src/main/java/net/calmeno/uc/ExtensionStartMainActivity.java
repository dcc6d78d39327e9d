/*
 * Action handler that, when invoked, calls MainActivity.showActions with the application context.
 */
package net.calmeno.uc;

import net.calmeno.crypto.ActionHandler;

public class ExtensionStartMainActivity extends ActionHandler {
    public ExtensionStartMainActivity() {
        super();
    }

    @Override
    public void onInvoke() {
        MainActivity.showActions(getApplicationContext());
    }
}
