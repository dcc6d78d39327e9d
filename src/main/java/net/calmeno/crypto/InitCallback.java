/*
 * Handler callback given to the background page's initialize call. On any message it only logs
 * that initialization finished and reports the message as handled.
 */
package net.calmeno.crypto;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class InitCallback implements Handler.Callback {
  final BackgroundInitializer initTask;

  InitCallback(BackgroundInitializer t) {
    this.initTask = t;
  }

  @Override
  public boolean handleMessage(Message msg) {
    Log.d("TD_M", "background initialized");
    return true;
  }
}
