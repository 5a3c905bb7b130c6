/*
 * Plain mutable record of one item: timestamp, URL, icon URL, title and subtitle.
 */
package welderex.hub;

public final class ItemRecord {
  public long timestamp;
  public String url;
  public String iconUrl;
  public String title;
  public String subtitle;
}
