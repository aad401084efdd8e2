/*
 * Rejects any typed or pasted text that holds a space character, but only when it is inserted at
 * the very start of the field.
 */
package com.valsavo.grid;

import android.text.InputFilter;
import android.text.Spanned;

public final class NoSpaceInputFilter implements InputFilter {
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // Insertions after the first character are always accepted unchanged.
        if (i3 != 0) {
            return null;
        }
        while (i < i2) {
            if (Character.isSpaceChar(charSequence.charAt(i))) {
                // An empty result discards the whole insertion, not just the space.
                return "";
            }
            i++;
        }
        return null;
    }
}
