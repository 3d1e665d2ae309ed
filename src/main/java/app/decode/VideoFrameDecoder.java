/*
 * A Glide decoder that decodes nothing: it wraps the Bitmap already held by a FrameData in a
 * BitmapResource tied to the bitmap pool.
 */
package app.decode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import gif.FrameData;

public final class VideoFrameDecoder implements ResourceDecoder<FrameData, Bitmap> {
    private final com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool;
    public VideoFrameDecoder(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }
    @Override
    public boolean handles(@NonNull FrameData source, @NonNull Options options) {
        // Accepts every FrameData whatever the options.
        return true;
    }

    @Override
    public Resource<Bitmap> decode(@NonNull FrameData source, int width, int height, @NonNull Options options) {
        // Width, height and options are ignored, and the bitmap is returned at its own size.
        return BitmapResource.obtain(source.getSource(), bitmapPool);
    }
}
