// Stand-in for Flutter's PlatformViewsController.
package io.flutter.plugin.platform;

public class PlatformViewsController {
  public boolean flushed;

  public static void c(PlatformViewsController controller) {
    controller.flushed = true;
  }
}
