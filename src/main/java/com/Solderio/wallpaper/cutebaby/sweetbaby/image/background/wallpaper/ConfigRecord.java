/*
 * The remote config record: trucks writes it to the database (writeDefaultRecord) and reads it
 * back (downloadConfig); plasma is its stamp.
 */
package com.Solderio.wallpaper.cutebaby.sweetbaby.image.background.wallpaper;

public class ConfigRecord {
    public RemoteConfig prog;
    public long plasma;
}
