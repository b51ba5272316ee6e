package com.mivilor.voicelock;

import java.util.Calendar;

public class DateAndTime {


    Calendar c = Calendar.getInstance();
    String fMonth;
    //Calendar months are zero-based, so add one
    int month = c.get(Calendar.MONTH)+1;

    //Date and time in format like "d/M/yyyy [H:m:s]"
    String dateTime = c.get(Calendar.DATE)+"/"+month+"/"+c.get(Calendar.YEAR)+" ["+c.get(Calendar.HOUR_OF_DAY)+
            ":"+c.get(Calendar.MINUTE)+":"+c.get(Calendar.SECOND)+"]";

    //time in format hours_minutes
    String hourMinute= c.get(Calendar.HOUR_OF_DAY)+"_"+c.get(Calendar.MINUTE);

    public String monthModification()
    {

    //pad single-digit months with a leading zero, e.g. 2 becomes 02

    if(month<10) {
        fMonth = "0"+month;
    }else {
        fMonth = String.valueOf(month);
    }

    //Date in format like "d_MM_yyyy"
    String date= c.get(Calendar.DATE)+"_"+fMonth+"_"+c.get(Calendar.YEAR);

return date;
    }


}
