/*
 * Keeps the single registry of tab entries, each pairing a PageState with the Page that serves it,
 * and links them to BackgroundService and ExtPageActivity. getOrCreate must run before
 * getInstance, because TabPage and WebPage read the context through getInstance. The constructor
 * builds the BackgroundPage on the main thread. startLoad and onTabComplete move an entry's status
 * from loading or interactive to complete, inject content scripts once and notify the emulation.
 * Badge text is stored per entry but reaches the service only for the browser's current tab.
 */
package net.calmeno.crypto;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.calmeno.uc.BackgroundService;
import net.calmeno.uc.ExtPageActivity;

import org.json.JSONObject;

public class TabManager {

  /**
   * Set only by getOrCreate; getInstance returns null until that has run.
   */
  static TabManager instance = null;
  protected static Context appContext = null;
  /**
   * When true, startLoad injects content scripts as soon as a load starts instead of leaving that
   * to onTabComplete.
   */
  private boolean interactive = false;

  /**
   * Created by BackgroundInitializer. addPage, startLoad and onTabComplete read its emulation, so
   * it must be set before they run.
   */
  BackgroundPage background = null;
  /**
   * Raw list of TabEntry. Every lookup returns the first match in insertion order.
   */
  private List entries = new ArrayList();

  /**
   * Tab whose badge updateBadge displays; setBadgeText refreshes it from BackgroundService.
   */
  private PageState badgeTab = null;

  private TabManager(Context ctx) {
    appContext = ctx;

    Runnable r = new BackgroundInitializer(this);

    // Remote WebView debugging is enabled only on debuggable builds running API 19 or later, where
    // the call exists.
    if (Build.VERSION.SDK_INT >= 19 && (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
      WebView.setWebContentsDebuggingEnabled(true);
    }

    // The BackgroundPage is built on the main thread: directly if already there, otherwise posted,
    // in which case background is still null when the constructor returns.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      r.run();
    } else {
      new Handler(Looper.getMainLooper()).post(r);
    }
  }

  public static TabManager getInstance() {
    if (instance == null) {
      Log.e("TD_M", "Should never ever happen!!!!");
    }
    return instance;
  }

  public static TabManager getOrCreate(Context ctx) {
    if (instance == null) {
      // Stores the application context, which lives as long as the process, rather than the
      // caller's context.
      instance = new TabManager(ctx.getApplicationContext());
    }
    return instance;
  }

  private boolean removeEntry(TabEntry entry) {
    boolean removed = false;
    // TabEntry does not override equals, so matching is by identity; the result tells whether
    // anything was removed.
    if (entries.contains(entry)) {
      entries.remove(entry);
      removed = true;
    }
    return removed;
  }

  private TabEntry findEntryByClass(Class type) {
    Iterator<TabEntry> itr = entries.iterator();
    while (itr.hasNext()) {
      TabEntry entry = itr.next();
      Page page = entry.getPage();
      // Matching is by runtime type, so subclasses count: asking for WebPage also finds AssetPage
      // and OptionsPage entries.
      if (type.isInstance(page)) {
        return entry;
      }
    }

    return null;
  }

  private void setBadgeImage(String image) {
    // A null image clears the badge image; otherwise the name is loaded from under images/.
    BackgroundService.setCurrentBadge(image == null ? null : DataUrlDownloader.loadImage(appContext, "images/" + image));
  }

  private TabEntry getCurrentEntry() {
    TabEntry currentEntry = null;
    PageState tab = BackgroundService.getCurrentTab();
    if (tab != null) {
      currentEntry = findEntryByTab(tab);
    }
    if (currentEntry == null) {
      // Fallback entry with an idle TabPage, not added to entries, so getCurrentPage never
      // returns null.
      currentEntry = new TabEntry(this, new TabPage(PageState.idle()));
    }
    return currentEntry;
  }

  private TabEntry findEntryByTab(PageState tab) {
    Iterator<TabEntry> itr = entries.iterator();
    while (itr.hasNext()) {
      TabEntry entry = itr.next();
      // Compares each page's state with tab.equals, so a null tab throws once the list holds an
      // entry.
      if (tab.equals(entry.getPage().getStatus())) {
        return entry;
      }
    }

    return null;
  }

  private void updateBadge() {
    TabEntry entry = findEntryByTab(badgeTab);

    Integer badgeNumber = null;
    try {
      if (entry != null) {
        String text = entry.getBadgeNumber();
        if (text != null) {
          // Example: text "7" gives 7. Empty text, which setBadgeText stores for null, or "abc"
          // throws NumberFormatException and leaves null, which clears the number.
          badgeNumber = Integer.parseInt(text);
        }
      }
    } catch (NumberFormatException nfe) {
    }

    BackgroundService.setIconBadgeNumber(badgeNumber);
  }


  // Public methods

  public Page findPage(Class type) {
    TabEntry entry = findEntryByClass(type);
    return entry == null ? null : entry.getPage();
  }

  public TabEntry addPage(Page page) {
    TabEntry entry = new TabEntry(this, page);
    entries.add(entry);

    // WebPage and TabPage instances (subclasses included) get an emulation linked to the
    // background's; other Page types are added without one.
    if (WebPage.class.isInstance(page)) {
      page.attachEmulation(background.emulation);
    } else if (TabPage.class.isInstance(page)) {
      page.attachEmulation(background.emulation);
    }

    return entry;
  }

  public void openExternal(String url) {
    final Intent intent = new Intent(Intent.ACTION_VIEW);
    // NEW_TASK is required because appContext is not an activity. If no app handles the URL, the
    // error is only printed.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.setData(Uri.parse(url));
    try {
      appContext.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      e.printStackTrace();
    }
  }

  public void addTabPage(PageState tab) {
    addPage(new TabPage(tab));
  }

  public void startLoad(PageState tab, String url) {

    TabEntry entry = findEntryByTab(tab);

    TabPage tabPage = null;
    // An unknown tab gets a TabPage registered. A tab held by another Page type is not
    // touched.
    if (entry == null) {
      tabPage = new TabPage(tab);
      entry = addPage(tabPage);
    } else {
      Page page = entry.getPage();
      if (TabPage.class.isInstance(page)) {
        tabPage = (TabPage) page;
      } else {
        Log.e("TD_M", "should never happen!");
        return;
      }
    }

    // In interactive mode scripts are injected now. Otherwise onTabComplete injects them when the
    // load finishes, since it skips injection only for the interactive status.
    if (tabPage != null && interactive) {
      entry.setStatus("interactive");
      tabPage.injectContentScripts();
    } else {
      entry.setStatus("loading");
    }

    // Reports the main-frame request, with empty details, to the emulation's webRequest hook.
    JSONObject details = new JSONObject();
    background.getEmulation().getInterface().getEmu()
        .callWebRequestOnBeforeRequest(tabPage, "main_frame", url, details);
  }

  public Context getContext() {
    return appContext;
  }

  public List listPages(Class type) {
    List list = new ArrayList();
    Iterator<TabEntry> itr = entries.iterator();
    while (itr.hasNext()) {
      TabEntry entry = itr.next();
      Page page = entry.getPage();
      if (type.isInstance(page)) {
        // Pages whose getPageUrl is null are skipped. For TabPage and WebPage, this call can also
        // update the page's label.
        if (page.getPageUrl() != null) {
          list.add(page);
        }
      }
    }
    return list;
  }

  public PageState openTab(String url) {
    PageState newTab;
    // Asset URLs open in ExtPageActivity, with the URL as the search extra, and return a fresh
    // stopped state rather than a browser tab.
    if (url.startsWith(AssetPage.assetPrefix)) {
      Intent intent = new Intent(appContext, ExtPageActivity.class);
      intent.putExtra(ExtPageActivity.EXTRA_SEARCH, url);
      intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

      appContext.startActivity(intent);
      newTab = PageState.stopped();
    } else {
      TabEntry page = findEntryByClass(WebPage.class);
      // Before a browser tab opens, ExtPageActivity is asked to close whenever any WebPage is
      // registered.
      if (page != null) {
        Intent intent = new Intent(appContext, ExtPageActivity.class);
        intent.putExtra(ExtPageActivity.EXTRA_CLOSE, "1");
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        appContext.startActivity(intent);
      }

      newTab = BackgroundService.openTab(url, false);
      // If the service opens no tab, the URL goes to an external app and null is returned.
      if (newTab == null) {
        openExternal(url);
      }
    }
    return newTab;
  }

  public void closeTabEntry(PageState tab) {
    TabEntry entry = findEntryByTab(tab);
    if (entry != null) {
      removePage(entry.getPage());
    }
  }

  public void onTabComplete(PageState tab, String url) {
    TabEntry entry = findEntryByTab(tab);
    if (entry != null) {
      String status = entry.getStatus();
      // Runs once per load: while the status is complete, repeat calls do nothing. Scripts are
      // injected here unless startLoad already did so in interactive mode.
      if (!"complete".equals(status)) {
        Page page = entry.getPage();
        if (!"interactive".equals(status) && TabPage.class.isInstance(page)) {
          ((TabPage) page).injectContentScripts();
        }
        entry.setStatus("complete");
        background.getEmulation().getInterface().getEmu().callOnUpdateListener(page, "{ status: \"complete\" }", url);
      }
    }
  }

  public boolean removePage(Page page) {
    // Looks up by the page's state, so it removes the first entry with an equal state, even one
    // that wraps a different page.
    TabEntry entry = findEntryByTab(page.getStatus());
    if (entry == null) {
      return false;
    }

    return removeEntry(entry);
  }

  public Page getBackground() {
    return background;
  }

  public Page findPageOfTab(PageState tab) {
    TabEntry entry = findEntryByTab(tab);
    return entry == null ? null : entry.getPage();
  }

  public void setTabIcon(PageState tab, String icon) {
    if (tab != null) {
      TabEntry entry = findEntryByTab(tab);
      if (entry != null) {
        entry.setIcon(icon);

      }
    }
    // The badge image changes even when tab is null or has no entry.
    setBadgeImage(icon);
  }

  public Page getCurrentPage() {
    TabEntry entry = getCurrentEntry();
    // getCurrentEntry never returns null, so with no matching current tab this returns a fresh
    // idle TabPage that is not registered.
    return entry == null ? null : entry.getPage();
  }

  public void closeTab(PageState tab) {
    try {
      // A stopped state stands for a page in ExtPageActivity, so that activity is asked to close;
      // other tabs are removed through the service. Any exception is only logged.
      if (tab.isStopped()) {
        Intent intent = new Intent(appContext, ExtPageActivity.class);
        intent.putExtra(ExtPageActivity.EXTRA_CLOSE, "1");
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        appContext.startActivity(intent);
      } else {
        BackgroundService.removeTab(tab);
      }
    } catch (Exception e) {
      Log.e("TD_M", e.getMessage());
    }
  }

  public void setBadgeText(PageState tab, String text) {
    TabEntry entry = findEntryByTab(tab);
    // A null text is stored as empty, which updateBadge turns into no number.
    if (text == null) {
      text = "";
    }
    if (entry != null) {
      entry.setBadgeNumber(text);
    }

    // The button shows the badge of the browser's current tab.
    badgeTab = BackgroundService.getCurrentTab();
    // Only a change to the current tab refreshes the icon; text for other tabs stays stored in
    // their entries.
    if (badgeTab != null) {
      if (badgeTab.equals(tab)) {
        updateBadge();
      }
    }
  }
}
