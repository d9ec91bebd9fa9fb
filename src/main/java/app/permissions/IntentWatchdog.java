/*
 * Pairs an Intent with a CompletableFuture<Void> that starts incomplete, for other code to
 * complete or wait on.
 */
package app.permissions;

import android.content.Intent;

import java.util.concurrent.CompletableFuture;

public final class IntentWatchdog {
  public final Intent intent;
  public final CompletableFuture<Void> completion = new CompletableFuture<>();

  public IntentWatchdog(Intent intent) {
    this.intent = intent;
  }
}
