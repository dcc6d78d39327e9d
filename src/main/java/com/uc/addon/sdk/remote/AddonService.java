/*
 * Android bound service that hands each client a binder stub built around itself, and turns events
 * into dispatch tasks posted to its own Handler. An unbind posts one such task with a null host. A
 * static list, shared by every instance, holds weak references to listeners, and registration
 * locks on that list. Static accessors let other classes reach the handler, the pending-request
 * map and the listener list.
 */
package com.uc.addon.sdk.remote;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import net.calmeno.crypto.AddonServiceStub;
import net.calmeno.crypto.EventDispatchTask;
import net.calmeno.crypto.EventType;
import net.calmeno.crypto.UncaughtHandler;
import net.calmeno.crypto.AddonListener;
import net.calmeno.crypto.AddonHost;
import net.calmeno.crypto.IAddonService;

public final class AddonService extends Service {

	private IAddonService binder = new AddonServiceStub(this);

	/**
	 * A Handler made with no arguments binds to the Looper of the constructing thread, so posted
	 * tasks run there rather than on binder threads.
	 */
	private Handler handler = new Handler();

	@Override
	public final boolean onUnbind(Intent intent) {
		// The task runs later on the handler thread, after onUnbind has already returned.
		postEvent(null, EventType.UNBIND_ALL);
		return super.onUnbind(intent);
	}

	private SparseArray pendingRequests = new SparseArray();
	
	@Override
	public final IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		// This replaces the default handler for every thread in the process, not just this
		// service's.
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtHandler(this));
	}

	private void postEvent(AddonHost host, EventType event) {
		handler.post(new EventDispatchTask(event, host));
	}

	private static ArrayList listeners = new ArrayList();

	/**
	 * Returns false only for null; re-registering the same instance adds nothing but still returns
	 * true. Weak references let listeners be collected without unregistering.
	 */
	public static boolean registerListener(AddonListener listener) {
		if (listener == null)
			return false; 
		
		// findListenerRef does not lock on its own, so the check and the add must share this lock.
		synchronized(AddonService.listeners) {
			if (findListenerRef(listener) == null)
				AddonService.listeners.add(new WeakReference(listener));
		}
		
		return true;
	}

	public static Handler getHandler(AddonService addonService) {
		return addonService.handler;
	}

	// Returns the stored reference that points to the given listener, or null if none does
	private static WeakReference findListenerRef(AddonListener listener) {
		Iterator iterator = AddonService.listeners.iterator();
		while (iterator.hasNext()) {
			WeakReference element = (WeakReference) iterator.next();
			if (element == null)
				continue;
			AddonListener candidate = (AddonListener) element.get();
			// Matching is by identity, so two distinct but equal listeners are both stored;
			// cleared references are skipped but stay in the list.
			if (candidate != null && candidate == listener)
				return element;
		}
		return null;
	}

    public static SparseArray getPendingRequests(AddonService addonService) {
		return addonService.pendingRequests;
	}

	public static ArrayList getListeners() {
		return listeners;
	}

	/**
	 * Gives outside classes a way to reach the private postEvent.
	 */
	public static void dispatchEvent(AddonService addonService, AddonHost host,
			EventType event) {
		addonService.postEvent(host, event);
	}

}
