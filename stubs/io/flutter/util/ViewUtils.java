// Stand-in for Flutter's ViewUtils.
package io.flutter.util;

import android.view.View;

public final class ViewUtils {
  public static boolean a(View view) {
    return view.hasFocus();
  }

  public interface ViewVisitor {
    boolean run(View view);
  }
}
