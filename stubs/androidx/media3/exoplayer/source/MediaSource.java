// Stand-in for media3's MediaSource type.
package androidx.media3.exoplayer.source;

/**
 * Declares no methods, unlike media3's MediaSource.
 */
public interface MediaSource {}
