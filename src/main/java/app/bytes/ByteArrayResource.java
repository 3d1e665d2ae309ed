/*
 * Adapts a byte array to the image-loading library's Resource contract so bytes can pass through
 * its loading pipeline; get returns the same array held here, and recycle frees nothing.
 */
package app.bytes;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

/**
 * Trivial Resource implementation that wraps a byte array.
 */
public class ByteArrayResource implements Resource<byte[]> {
    private final byte[] data;

    public ByteArrayResource(final byte[] initialData) {
        data = Preconditions.checkNotNull(initialData);
    }

    @Override
    public void recycle() {
        // Nothing to release
    }

    @NonNull
    @Override
    public byte[] get() {
        return data;
    }

    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public int getSize() {
        return data.length;
    }
}
