/*
 * Text helpers: left-padding a buffer to a fixed width, and converting full-width characters and
 * some CJK punctuation to their ASCII forms.
 */
package com.oblanor.shandou;

import java.util.regex.Pattern;

public class TextUtil
{
  public static void padBuffer(StringBuffer buffer, int length, String padding)
  {
    if ((buffer != null) && (buffer.length() < length))
    {
      // Each insert goes at index i, so the padding lands in front in order. "5" padded to 2 with
      // "0" gives "05"; a buffer already long enough is left unchanged.
      int padCount = length - buffer.length();
      for (int i = 0; i < padCount; i++)
        buffer.insert(i, padding);
    }
  }

  public static String replacePunctuation(String text)
  {
    // 【 and 】 become [ and ], ！ and ： become their ASCII forms, and 『』 are removed before
    // trimming. A null text throws NullPointerException.
    return Pattern.compile("[『』]").matcher(text.replaceAll("【", "[").replaceAll("】", "]").replaceAll("！", "!").replaceAll("：", ":")).replaceAll("").trim();
  }

  public static String toHalfWidth(String text)
  {
    char[] chars = text.toCharArray();
    // The ideographic space U+3000 becomes ' ', and U+FF01 to U+FF5E shift down by 65248 to ASCII.
    // For example, '！' (65281) becomes 33, which is '!'.
    for (int i = 0; i < chars.length; i++)
      if (chars[i] == '　')
        chars[i] = ' ';
      else if ((chars[i] > '＀') && (chars[i] < '｟'))
        chars[i] -= 65248;
    return replacePunctuation(new String(chars));
  }
}
