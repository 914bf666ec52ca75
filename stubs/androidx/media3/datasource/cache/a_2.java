// Stand-in for media3's default cache key.
package androidx.media3.datasource.cache;

import androidx.media3.datasource.DataSpec;

public final class a_2 {
  public static String a(DataSpec dataSpec) {
    return dataSpec.key != null ? dataSpec.key : dataSpec.uri.toString();
  }
}
