/*
 * Holds one wheel slice's label text and its fill colour.
 */
package com.cyvavo.divali.library;

public class LuckyItem {
    public String text;
    public int color;
}
