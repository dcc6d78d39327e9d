/*
 * Holds one record for TabManager: the Page it wraps, plus the icon, the badge text and the load
 * status ("loading", "interactive" or "complete") that TabManager writes. All three start null.
 */
package net.calmeno.crypto;

public class TabEntry {
  private String icon;
  /**
   * Kept as text; updateBadge parses it into an integer only when the icon is refreshed.
   */
  private String badgeNumber;
  private String status;
  private Page page;
  final TabManager manager;

  public TabEntry(TabManager tabManager, Page page) {
    manager = tabManager;
    this.icon = null;
    this.badgeNumber = null;
    this.status = null;
    this.page = page;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getBadgeNumber() {
    return badgeNumber;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public Page getPage() {
    return page;
  }

  public void setBadgeNumber(String badgeNumber) {
    this.badgeNumber = badgeNumber;
  }
}
