/*
 * A Glide decoder that turns an InputStream into a GifDrawable. handles accepts only GIF headers,
 * and only when animation is not disabled. decode reads the whole stream into memory and passes
 * the bytes, wrapped in a ByteBuffer, to the ByteBuffer GIF decoder.
 */
package app.decode;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public class StreamGifDecoder implements ResourceDecoder<InputStream, GifDrawable> {
    private final List<ImageHeaderParser> parsers;
    private final ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder;
    private final ArrayPool byteArrayPool;


    public StreamGifDecoder(List<ImageHeaderParser> parsers, ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder,
                            ArrayPool byteArrayPool) {
        this.parsers = parsers;
        this.gifDecoder = gifDecoder;
        this.byteArrayPool = byteArrayPool;
    }


    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) throws IOException {
        // The animation option is checked first; getType reads the header with the parsers and the
        // array pool.
        return !options.get(GifOptions.DISABLE_ANIMATION)
                && com.bumptech.glide.load.ImageHeaderParserUtils.getType(parsers, source, byteArrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public Resource<GifDrawable> decode(@NonNull InputStream source, int width, int height, @NonNull Options options) throws IOException {
        byte[] data = readStream(source);

        // A null from readStream means the stream failed, and returning null tells Glide this
        // decoder produced nothing.
        if (data == null) {
            return null;
        }

        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return gifDecoder.decode(byteBuffer, width, height, options);
    }

    private static byte[] readStream(InputStream is) {
        // The whole stream is buffered, so memory use grows with the size of the file.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384 /* 16kb */);
        try {
            byte[] buffer = new byte[16384 /* 16kb */];
            int n;
            // For example, a 40000-byte stream comes in reads of 16384, 16384 and 7232 bytes, then
            // -1 ends the loop.
            while ((n = is.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, n);
            }
            byteArrayOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            // The failure is logged only when WARN logging is on for this tag.
            return null;
        }
    }

}
