/*
 * Target type for the JSON stored under "irfan"; any key missing from the JSON leaves its field
 * null or 0.
 */
package com.Solderio.wallpaper.cutebaby.sweetbaby.image.background.wallpaper;

// field names match the stored JSON keys read by Gson
public class RemoteConfig {
    public String aafreen;

    public String alleged11;
    public String alleged12;
    public String alleged21;
    public String alleged22;
    public String alleged31;
    public String alleged32;
    public String alleged41;
    public String alleged42;

    public long feasible;
    public String hitchcock;
    public String indictment;
    public long kidding;
    public long registry;
    public long restored;
    public String vatsa;
    public long wnba;


}
