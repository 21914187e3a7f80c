/*
 * Delegates to TextNormalizer, so phone input gets exactly the same digit mapping and whitespace
 * removal.
 */
package com.sytelor.app.charsoogh.utils;

public class PhoneNormalizer {
    public static String normalize(String text) {
        return TextNormalizer.normalize(text);
    }
}
