/*
 * Runnable that builds the TabManager's BackgroundPage, stores it on the manager and initializes
 * it with a logging callback.
 */
package net.calmeno.crypto;

class BackgroundInitializer implements Runnable {
  final TabManager manager;

  BackgroundInitializer(TabManager m) {
    this.manager = m;
  }

  @Override
  public void run() {
    manager.background = new BackgroundPage(manager);
    manager.background.initialize(null, 0, new InitCallback(this));
  }
};
