/*
 * Streams network state to one Dart listener at a time. onListen keeps the sink, registers a
 * default-network callback and posts a first read. onCancel unregisters that same callback and
 * drops both references.
 */
package app.media.bridge;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.EventChannel;

/** Sends the network state to Dart: once on listen, then on each default-network change. */
public final class NetworkStreamHandler implements EventChannel.StreamHandler {
  public final Context context;
  public EventChannel.EventSink eventSink;
  public NetworkStateCallback callback;

  public NetworkStreamHandler(Context context) {
    this.context = context;
  }

  @Override // io.flutter.plugin.common.EventChannel.StreamHandler
  public final void onListen(Object obj, EventChannel.EventSink eventSink) {
    this.eventSink = eventSink;
    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // This one main-looper Handler is passed both to the callback and to the posted first read.
    Handler handler = new Handler(Looper.getMainLooper());
    callback = new NetworkStateCallback(handler, this, connectivityManager, eventSink);
    connectivityManager.registerDefaultNetworkCallback(callback);
    // The first read is posted at once, so a listener hears the current state without a change.
    handler.post(new MultiTask(this, connectivityManager, eventSink, 0));
  }

  @Override // io.flutter.plugin.common.EventChannel.StreamHandler
  public final void onCancel(Object obj) {
    // onCancel needs a prior onListen: with callback null it throws NullPointerException, and so
    // does a second cancel.
    callback.connectivityManager.unregisterNetworkCallback(callback);
    callback = null;
    eventSink = null;
  }
}
