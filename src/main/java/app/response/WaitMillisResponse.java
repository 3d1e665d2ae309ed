/*
 * Holds the parsed wait time as an immutable value. Equality holds against any LogResponse that
 * reports the same wait, whatever its class.
 */
package app.response;

final class WaitMillisResponse extends LogResponse {

  private final long waitMillis;

  WaitMillisResponse(long waitMillis) {
    this.waitMillis = waitMillis;
  }

  @Override
  public long getNextRequestWaitMillis() {
    return waitMillis;
  }

  @Override
  public boolean equals(Object o) {
    return (o == this) || ((o instanceof LogResponse) && (waitMillis == ((LogResponse) o).getNextRequestWaitMillis()));
  }

  @Override
  public int hashCode() {
    // Folds the 64-bit value into 32 bits by XORing its two halves, then mixes in a constant.
    return ((int) (waitMillis ^ (waitMillis >>> 32))) ^ 1000003;
  }

  @Override
  public String toString() {
    return "LogResponse{" +
            "nextRequestWaitMillis=" + waitMillis +
            '}';
  }
}
