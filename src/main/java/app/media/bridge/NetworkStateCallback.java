/*
 * Listens for connectivity changes and, on every callback, posts a kind 0 MultiTask to the given
 * handler, which reads the current network state and sends it to the event sink. The handler,
 * stream handler, ConnectivityManager and sink are all fixed at construction.
 */
package app.media.bridge;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;

import checks.Preconditions;

import io.flutter.plugin.common.EventChannel;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
  public final Handler handler;
  public final NetworkStreamHandler listener;
  public final ConnectivityManager connectivityManager;
  public final EventChannel.EventSink eventSink;

  public NetworkStateCallback(Handler handler, NetworkStreamHandler listener, ConnectivityManager connectivityManager, EventChannel.EventSink eventSink) {
    super();
    this.handler = handler;
    this.listener = listener;
    this.connectivityManager = connectivityManager;
    this.eventSink = eventSink;
  }

  @Override
  public final void onAvailable(Network network) {
    Preconditions.checkParameter("network", network);
    // The network argument is only checked; the task queries the ConnectivityManager again, so
    // becoming available, changing capabilities and being lost each produce a full new snapshot on
    // the handler's thread.
    this.handler.post(new MultiTask(this.listener, this.connectivityManager, this.eventSink, 0));
  }

  @Override
  public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
    Preconditions.checkParameter("network", network);
    Preconditions.checkParameter("capabilities", capabilities);
    this.handler.post(new MultiTask(this.listener, this.connectivityManager, this.eventSink, 0));
  }

  @Override
  public final void onLost(Network network) {
    Preconditions.checkParameter("network", network);
    this.handler.post(new MultiTask(this.listener, this.connectivityManager, this.eventSink, 0));
  }
}
