/*
 * Masks displayed text. getTransformation wraps the source in a CharSequence that keeps the
 * source's length but returns '*' at every index, and sub-sequences stay masked. The text itself
 * is untouched; only what the view renders changes. Focus changes have no effect.
 */
package it.reply.loyalty.card.sdk.manager.utility;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public class AsteriskTransformationMethod implements TransformationMethod {
    @Override
    public CharSequence getTransformation(final CharSequence source, final View view) {
        return new MaskedCharSequence(source);
    }

    @Override
    public void onFocusChanged(final View view, final CharSequence sourceText, final boolean focused, final int direction, final Rect previouslyFocusedRect) {
        //Do nothing
    }

    /**
     * A CharSequence mask.
     */
    private static class MaskedCharSequence implements CharSequence {

        /**
         * Source char sequence.
         */
        private final CharSequence source;

        /**
         * Constructs new mask.
         *
         * @param source Source char sequence.
         */
        MaskedCharSequence(final CharSequence source) {
            this.source = source;
        }

        @Override
        public char charAt(final int index) {
            return '*';
        }

        @Override
        public int length() {
            // Length is read from the source on each call. A mask over editable text therefore
            // grows and shrinks as the user types, and "abc" renders as "***".
            return this.source.length();
        }

        @Override
        public CharSequence subSequence(final int start, final int end) {
            return new MaskedCharSequence(this.source.subSequence(start, end));
        }
    }
}
