/*
 * Parses one comma-separated config string into numeric limits and two keys, with spaces removed
 * from every field. It needs at least 8 fields, with the first six parseable as long; otherwise
 * all numbers are 0 and both keys are "". Example:
 * "3,7,10,2,0,5,Abc,key" gives dailyLimit 3, firstDelay 7, clickLimit 10, windowStart 2, frequency
 * 1 (raised from 0), maxCount 5, network "abc" and adUnitId "key".
 */
package com.Solderio.wallpaper.cutebaby.sweetbaby.image.background.wallpaper;

public class AdLimits {
    long dailyLimit;
    long firstDelay;
    long clickLimit;
    long windowStart;
    long frequency;
    long maxCount;

    String network;
    String adUnitId;




    public AdLimits(String value) {
        // String.split drops trailing empty strings, so "1,2,3,4,5,6,a," yields only 7 parts and
        // takes the all-zero branch.
        String[] arrOfStr = value.split(",");
        if(arrOfStr.length>7)
        {if(isNumeric(arrOfStr[0].replace(" ",""))
                &&isNumeric(arrOfStr[1].replace(" ",""))
                &&isNumeric(arrOfStr[2].replace(" ",""))
                &&isNumeric(arrOfStr[3].replace(" ",""))
                &&isNumeric(arrOfStr[4].replace(" ",""))
                &&isNumeric(arrOfStr[5].replace(" ","")))
        {



            dailyLimit = Long.parseLong(arrOfStr[0].replace(" ",""));
            firstDelay = Long.parseLong(arrOfStr[1].replace(" ",""));
            clickLimit = Long.parseLong(arrOfStr[2].replace(" ",""));
            windowStart = Long.parseLong(arrOfStr[3].replace(" ",""));
            frequency = Long.parseLong(arrOfStr[4].replace(" ",""));
            if(frequency<1)
                frequency=1;
            maxCount = Long.parseLong(arrOfStr[5].replace(" ",""));
            network = arrOfStr[6].replace(" ","").toLowerCase();
            adUnitId = arrOfStr[7].replace(" ","");

        }
        else
        {
            dailyLimit = 0;
            firstDelay = 0;
            clickLimit = 0;
            windowStart = 0;
            frequency = 0;
            maxCount = 0;

            network = "";
            adUnitId = "";

        }}
        else
        {
            dailyLimit = 0;
            firstDelay = 0;
            clickLimit = 0;
            windowStart = 0;
            frequency = 0;
            maxCount = 0;

            network = "";
            adUnitId = "";
        }
    }

    /**
     * Returns true when Long.parseLong accepts the string; "" and values outside the long range
     * return false.
     */
    public boolean isNumeric(String str)
    {
        try
        {
            Long.parseLong(str);
            return true;
        }
        catch(NumberFormatException nfe)
        {
            return false;
        }
    }
}
