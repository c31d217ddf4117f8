/*
 * Load options built from a refresh flag, a force-cache flag and a cache policy.
 */
package app.config;

public class LoadOptions {

  public LoadOptions(boolean refresh, boolean forceCache, int cachePolicy) {
  }
}
