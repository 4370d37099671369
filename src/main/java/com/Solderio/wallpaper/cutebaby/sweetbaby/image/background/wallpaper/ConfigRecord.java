/*
 * The remote config record: trucks writes it to the database (bridging) and reads it back
 * (ones); plasma is its stamp.
 */
package com.Solderio.wallpaper.cutebaby.sweetbaby.image.background.wallpaper;

public class ConfigRecord {
    public RemoteConfig prog;
    public long plasma;
}
