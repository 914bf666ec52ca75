// Stand-in for media3's Label.
package androidx.media3.common;

import android.os.Bundle;

public final class Label {
  /**
   * Holds only a value, whereas media3's Label also carries a language.
   */
  public final String value;

  public Label(String value) {
    this.value = value;
  }

  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putString("value", value);
    return bundle;
  }

  public static Label fromBundle(Bundle bundle) {
    return new Label(bundle.getString("value"));
  }
}
