/*
 * Entry activity with no view of its own. Each launch, and each intent delivered to an existing
 * instance, opens the options page in ExtPageActivity. The first creation also starts
 * BackgroundService if it is not already running. showActions and showOptions differ only in the
 * URL passed as the search extra.
 */
package net.calmeno.uc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import net.calmeno.crypto.ActionPage;
import net.calmeno.crypto.OptionsPage;

public class MainActivity extends Activity {
    public final static String TAG = "TD_A";
    /**
     * Read by TabRemovedReceiver to gate its debug logging.
     */
    static boolean verbose = false;
    public static final int FILECHOOSER_RESULTCODE = 1;

    public static void showActions(Context ctx) {
        Intent myIntent = new Intent(ctx, ExtPageActivity.class);
        myIntent.putExtra(ExtPageActivity.EXTRA_SEARCH, ActionPage.actionUrl);
        // NEW_TASK lets callers pass a non-Activity Context, and CLEAR_TASK drops the existing
        // task so the page opens as its root.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ctx.startActivity(myIntent);
    }

    public static void showOptions(Context ctx) {
        Intent myIntent = new Intent(ctx, ExtPageActivity.class);
        myIntent.putExtra(ExtPageActivity.EXTRA_SEARCH, OptionsPage.optionsUrl);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ctx.startActivity(myIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showOptions(this);
        if (!BackgroundService.isRunning()) {
            BackgroundService.start(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showOptions(this);
    }
}
