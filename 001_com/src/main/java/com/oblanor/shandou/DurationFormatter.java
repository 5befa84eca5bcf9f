/*
 * Turns a duration in milliseconds into "minutes:seconds" text, with each part zero-padded to at
 * least two digits.
 */
package com.oblanor.shandou;

import java.math.BigDecimal;

public class DurationFormatter
{
  public static String formatDuration(BigDecimal millis)
  {
    // Dividing by 1000 always gives a terminating quotient, so divide cannot throw here. intValue
    // drops the fraction: 61500 ms gives 61 s and "01:01". 6000000 ms gives "100:00".
    int seconds = millis.divide(new BigDecimal("1000")).intValue();
    String minutesText = seconds / 60 + "";
    String secondsText = seconds % 60 + "";
    StringBuffer result = new StringBuffer();
    StringBuffer part = new StringBuffer(minutesText);
    TextUtil.padBuffer(part, 2, "0");
    result.append(part);
    // Clearing the buffer lets the seconds be padded on their own, apart from the minutes.
    part.delete(0, part.length());
    part.append(secondsText);
    TextUtil.padBuffer(part, 2, "0");
    result.append(":").append(part);
    return result.toString();
  }
}
