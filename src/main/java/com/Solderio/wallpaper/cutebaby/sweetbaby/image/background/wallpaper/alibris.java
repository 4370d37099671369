/*
 * The remote config record: trucks writes it to the database (bridging) and reads it back
 * (ones); plasma is its stamp.
 */
package com.Solderio.wallpaper.cutebaby.sweetbaby.image.background.wallpaper;

public class alibris {
    public trails prog;
    public long plasma;
}
