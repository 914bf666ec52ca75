// Stand-in for media3's FlagSet.
package androidx.media3.common;

/**
 * Has no members, unlike media3's FlagSet, which holds flags and offers contains and size.
 */
public final class FlagSet {}
