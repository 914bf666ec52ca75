// Stand-in for media3's CacheKeyFactory.
package androidx.media3.datasource.cache;

import androidx.media3.datasource.DataSpec;

public interface CacheKeyFactory {
  String buildCacheKey(DataSpec dataSpec);
}
