package app.signature;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/**
 * A signature that adds nothing to the digest.
 */
public final class EmptySignature implements Key {
  private EmptySignature() {
    // Do nothing.
  }

  /**
   * The private constructor keeps this the only instance.
   */
  private static final EmptySignature INSTANCE = new EmptySignature();

  @NonNull
  public static EmptySignature getInstance() {
    return INSTANCE;
  }

  /**
   * Adds no bytes, so it leaves any digest it is mixed into unchanged.
   */
  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Do nothing
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
