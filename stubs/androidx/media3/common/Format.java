// Stand-in for media3's Format.
package androidx.media3.common;

import android.os.Bundle;

public final class Format {
  public final String id;

  public Format(String id) {
    this.id = id;
  }

  public static Format fromBundle(Bundle bundle) {
    // Restores only the id, whereas media3's fromBundle restores every Format field.
    return new Format(bundle.getString("id"));
  }

  public static Bundle a(Label label) {
    return label.toBundle();
  }
}
