/*
 * Parses one comma-separated config string into numeric limits and two keys, with spaces removed
 * from every field. It needs at least 8 fields, with the first six parseable as long; otherwise
 * all numbers are 0 and both keys are "". Example:
 * "3,7,10,2,0,5,Abc,key" gives dailyLimit 3, tyrosineId 7, totalLimit 10, windowStart 2, minCount
 * 1 (raised from 0), maxCount 5, dropKey "abc" and animalsKey "key".
 */
package com.Solderio.wallpaper.cutebaby.sweetbaby.image.background.wallpaper;

public class hotwire {
    long dailyLimit;
    long tyrosineId;
    long totalLimit;
    long windowStart;
    long minCount;
    long maxCount;

    String dropKey;
    String animalsKey;




    public hotwire(String value) {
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
            tyrosineId = Long.parseLong(arrOfStr[1].replace(" ",""));
            totalLimit = Long.parseLong(arrOfStr[2].replace(" ",""));
            windowStart = Long.parseLong(arrOfStr[3].replace(" ",""));
            minCount = Long.parseLong(arrOfStr[4].replace(" ",""));
            if(minCount<1)
                minCount=1;
            maxCount = Long.parseLong(arrOfStr[5].replace(" ",""));
            dropKey = arrOfStr[6].replace(" ","").toLowerCase();
            animalsKey = arrOfStr[7].replace(" ","");

        }
        else
        {
            dailyLimit = 0;
            tyrosineId = 0;
            totalLimit = 0;
            windowStart = 0;
            minCount = 0;
            maxCount = 0;

            dropKey = "";
            animalsKey = "";

        }}
        else
        {
            dailyLimit = 0;
            tyrosineId = 0;
            totalLimit = 0;
            windowStart = 0;
            minCount = 0;
            maxCount = 0;

            dropKey = "";
            animalsKey = "";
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
            long i = Long.parseLong(str);
            return true;
        }
        catch(NumberFormatException nfe)
        {
            return false;
        }
    }
}
