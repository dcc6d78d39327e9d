package net.calmeno.uc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.uc.addon.sdk.remote.AddonService;

import net.calmeno.crypto.TabManager;

import java.lang.reflect.Field;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * Plays the part of Android that Robolectric leaves to the test: creating AddonService when the
 * browser binds it, creating BackgroundService and the activities the app starts, running what was
 * posted to the main thread, and a fresh process (the app's static state) for each test.
 */
public final class AndroidSide {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Clears what a process start would: TabManager, BackgroundService's statics, the listeners. */
    public static void newProcess() throws Exception {
        set(TabManager.class, "instance", null);
        set(BackgroundService.class, "host", null);
        set(BackgroundService.class, "tabManager", null);
        set(BackgroundService.class, "running", false);
        ((List<?>) AddonService.getListeners()).clear();
    }

    /** AddonService, created and ready to hand its binder to a bindService for it. */
    public static ServiceController<AddonService> addonService() {
        Intent intent = new Intent().setClassName(app(), AddonService.class.getName());
        ServiceController<AddonService> service = Robolectric.buildService(AddonService.class, intent).create();
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), AddonService.class), service.get().onBind(intent));
        return service;
    }

    /** Creates the service the app last asked to start, if it is BackgroundService. */
    public static BackgroundService startRequestedService() {
        Intent intent = shadowOf(app()).getNextStartedService();
        if (intent == null || !BackgroundService.class.getName().equals(intent.getComponent().getClassName())) {
            return null;
        }
        return Robolectric.buildService(BackgroundService.class, intent).create().startCommand(0, 1).get();
    }

    /** Starts the activity the app last asked for, if it is ExtPageActivity. */
    public static ExtPageActivity startRequestedPage() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null || !ExtPageActivity.class.getName().equals(intent.getComponent().getClassName())) {
            return null;
        }
        ActivityController<ExtPageActivity> page = Robolectric.buildActivity(ExtPageActivity.class, intent);
        return page.setup().get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private AndroidSide() {
    }
}
