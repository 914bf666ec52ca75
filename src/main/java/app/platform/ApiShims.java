/*
 * Thin static wrappers over MediaCodec encryption patterns and an OpenGL ES 3.0 read into a
 * pixel-pack buffer.
 */
package app.platform;

import android.media.MediaCodec;
import android.opengl.GLES30;

public abstract class ApiShims {

    public static MediaCodec.CryptoInfo.Pattern newDefaultPattern() {
        // Zero blocks to encrypt and zero to skip.
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static MediaCodec.CryptoInfo.Pattern newPattern(int alt, int skip) {
        // alt is passed as the count of encrypted blocks, skip as the count of clear blocks after
        // them.
        return new MediaCodec.CryptoInfo.Pattern(alt, skip);
    }

    /** Reads RGBA pixels into the bound pixel-pack buffer at offset 0. */
    public static void readPixels(int width, int height) {
        // The final 0 is a byte offset into the bound pack buffer, not a client pointer; a GLES
        // 3.0 context must be current.
        GLES30.glReadPixels(0, 0, width, height, GLES30.GL_RGBA,
                GLES30.GL_UNSIGNED_BYTE, 0);
    }

    /** A no-op. */
    public static void noOp() {}
}
