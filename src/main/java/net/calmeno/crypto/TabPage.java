/*
 * Exposes a tab run by BackgroundService as a Page. URL loads, scripts and toasts are posted to
 * the Page's handler as messages and carried out by handleMessage through the service.
 * attachEmulation must run before injectContentScripts or getEmulation, because it creates this
 * tab's emulation from the shared one. injectContentScripts joins all content-script assets into
 * one wrapped function and replaces key placeholders with this tab's emulation keys.
 */
package net.calmeno.crypto;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;

import net.calmeno.ChromeEmulation;
import net.calmeno.uc.BackgroundService;

public class TabPage extends Page {

  private static String interfaceName = "tmCEinvoke";

  /**
   * Tokens searched for in the script assets; they must match the text in those files exactly.
   */
  public static String interfaceKey = "##REPLACE_INTERFACE_KEY##";
  public static String apiKey = "##REPLACE_API_KEY##";
  public static String commKey = "##REPLACE_COMM_KEY##";

  private PageState tab = null;
  private ChromeEmulation sharedEmulation = null;
  private Context context = null;

  public TabPage(PageState tab) {
    // Requires TabManager.getOrCreate to have run, otherwise getInstance returns null and this
    // line throws.
    context = TabManager.getInstance().getContext();
    this.tab = tab;
  }

  @Override
  public PageState getStatus() {
    return tab;
  }

  @Override
  public void runScript(String s) {
    // Code 2 injects the script into the tab instead of loading it as a javascript: URL.
    handler.obtainMessage(2, s).sendToTarget();
  }

  @Override
  public void attachEmulation(ChromeEmulation emu) {
    sharedEmulation = emu;
    emulation = new ChromeEmulation(context, handler, this, sharedEmulation, tab, true);
  }

  @Override
  public String getPageUrl() {
    String url = BackgroundService.getUrl(tab);
    // Keeps the last known URL in label, so it is still returned when the service has none for
    // this tab.
    if (url != null) {
      label = url;
    }

    return label;
  }

  public ChromeEmulation getEmulation() {
    return emulation;
  }

  public void injectContentScripts() {
    ArrayList list = emulation.getContentScripts();
    Iterator<String> itr = list.iterator();

    StringBuilder buffer = new StringBuilder(128000);
    // All scripts share one function scope. The with block makes the empty object passed at the
    // end the first place each name is looked up.
    buffer.append("(function(globals, rea) {");
    buffer.append("with (globals) {");

    String[] placeholders =
        new String[]{interfaceKey, apiKey, commKey};
    String[] values = new String[]{
        emulation.getInterfaceKey(),
        emulation.getApiKey(),
        emulation.getCommKey()
    };

    while (itr.hasNext()) {
      String scriptName = itr.next();
      String scriptSource = DataUrlDownloader.readAsset(context, scriptName);
      // Each placeholder key is replaced by the value at the same index in values.
      buffer.append(TextUtils.replace(scriptSource, placeholders, values));
      buffer.append("\n\n");
    }

    buffer.append("};");
    buffer.append("})({});");

    String script = buffer.toString();

    script = DataUrlDownloader.prepareScript(context, script, true);

    handler.obtainMessage(2, script).sendToTarget();
  }

  @Override
  public boolean handleMessage(Message msg) {
    try {
      switch (msg.what) {
        // Codes: 1 loads a URL, 2 injects a script and 3 shows a short toast. Other codes are
        // ignored, and exceptions are printed while the message is still reported as handled.
        case 1:
          String url = (String) msg.obj;
          BackgroundService.loadUrl(tab, url);
          break;
        case 2:
          String script = (String) msg.obj;
          BackgroundService.injectJavascript(tab, script);
          break;
        case 3:
          String text = (String) msg.obj;
          Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
          break;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return true;
  }
};
