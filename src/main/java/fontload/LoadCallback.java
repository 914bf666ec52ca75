/*
 * Forwards a load's outcome to the wrapped listener, then shuts the executor down, so the executor
 * ends after either success or failure.
 */
package fontload;

import helpers.SigningUtils;

import java.util.concurrent.ExecutorService;

import support.EmojiMetadata;

/** Passes the load's result to the listener, then shuts the loader's executor down. */
public final class LoadCallback extends SigningUtils {
  public final SigningUtils listener;
  public final ExecutorService executor;

  public LoadCallback(SigningUtils listener, ExecutorService executor) {
    this.listener = listener;
    this.executor = executor;
  }

  @Override
  public void onLoaded(EmojiMetadata metadata) {
    // The listener runs first; if it throws, shutdown is not reached.
    listener.onLoaded(metadata);
    executor.shutdown();
  }

  @Override
  public void onFailed(Throwable reason) {
    listener.onFailed(reason);
    executor.shutdown();
  }
}
