package app.signature;

import androidx.annotation.NonNull;

import c7.k_2;

import java.security.MessageDigest;

import k6.b_2;

/** Wraps an arbitrary object as a key, using its string form for the digest. */
public final class ObjectKey implements b_2 {
  private final Object object;

  public ObjectKey(@NonNull Object object) {
    // The object's toString() must reflect its identity, because the digest is built from that
    // string.
    this.object = k_2.e(object);
  }

  @Override
  public void b(@NonNull MessageDigest messageDigest) {
    // The digest depends only on the string form, while equals uses the object's own equals.
    // Objects with equal strings give equal digests even when they are not equal.
    messageDigest.update(object.toString().getBytes(b_2.a));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }
}
