/*
 * Groups a SharedPreferences, a key and a separator string with an in-memory deque that starts
 * empty; this class reads and writes nothing itself.
 */
package app.permissions;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public final class TokenStore {
  public final ArrayDeque<String> queue = new ArrayDeque<>();
  public final SharedPreferences preferences;
  public final String key;
  public final String separator;

  public TokenStore(SharedPreferences preferences, String key, String separator) {
    this.preferences = preferences;
    this.key = key;
    this.separator = separator;
  }
}
