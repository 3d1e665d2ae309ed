/*
 * Stand-in for the keyboard-visibility library the loyalty SDK's OTP screen uses (not served):
 * called members only.
 */
package keyboard;

/** Told when the soft keyboard opens or closes. */
public interface KeyboardVisibilityListener {
    void onVisibilityChanged(boolean visible);
}
