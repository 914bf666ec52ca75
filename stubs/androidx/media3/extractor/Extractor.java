// Stand-in for media3's Extractor type.
package androidx.media3.extractor;

/**
 * Declares no methods, unlike media3's Extractor, which has sniff, init, read, seek and release.
 */
public interface Extractor {}
