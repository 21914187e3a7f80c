/*
 * Converts Extended Arabic-Indic and Arabic-Indic digits to ASCII 0-9 and drops whitespace,
 * keeping every other character in order; null gives an empty string.
 */
package com.sytelor.app.charsoogh.utils;

public class TextNormalizer {
    public static String normalize(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            // Each digit range is contiguous, so the offset from its first code point is the digit
            // value: U+06F3 minus U+06F0 is 3, appended as '3'.
            if (c >= '\u06F0' && c <= '\u06F9') {
                out.append((char) ('0' + c - '\u06F0'));
            } else if (c >= '\u0660' && c <= '\u0669') {
                out.append((char) ('0' + c - '\u0660'));
            } else if (!Character.isWhitespace(c)) {
                out.append(c);
            }
        }
        return out.toString();
    }
}
