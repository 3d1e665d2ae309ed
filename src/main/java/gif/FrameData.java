package gif;

import android.graphics.Bitmap;

/**
 * One decoded frame, as app.decode.VideoFrameDecoder reads it.
 */
public interface FrameData {
    Bitmap getSource();
}
