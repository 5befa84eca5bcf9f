/*
 * Encrypts and decrypts UTF-8 text with AES in ECB mode with PKCS5 padding, using a 16-byte key.
 * TextDecoder turns the cipher bytes into text and back. When the key is null or not 16 long, both
 * methods only print a message and return null. decrypt catches every failure and returns null.
 * encrypt passes the JCE exceptions on to its caller.
 */
package com.oblanor.shandou;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto
{
  /**
   * Any failure here ends with result still null: a bad key, content TextDecoder cannot read, or a
   * cipher error is printed and caught.
   */
  public static String decrypt(String content, String key)
  {
    String result = null;
    try
    {
      if (key == null)
      {
        System.out.print("Key为空null");
      }
      else if (key.length() != 16)
      {
        System.out.print("Key长度不是16位");
      }
      else
      {
        byte[] keyBytes = key.getBytes("utf-8");
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec);
        byte[] encrypted = TextDecoder.decode(content);
        try
        {
          // A wrong key or altered bytes usually fail the PKCS5 padding check with
          // BadPaddingException. Catching it here keeps the method returning null.
          byte[] decrypted = cipher.doFinal(encrypted);
          result = new String(decrypted, "utf-8");
        }
        catch (Exception e)
        {
          System.out.println(e.toString());
        }
      }
    }
    catch (Exception e)
    {
      System.out.println(e.toString());
    }
    return result;
  }

  public static String encrypt(String content, String key)
    throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
  {
    String result = null;
    if (key == null)
    {
      System.out.print("Key为空null");
    }
    else
    {
      byte[] keyBytes = key.getBytes("utf-8");
      // The check counts encoded bytes, so it fixes AES-128. Sixteen ASCII characters give 16
      // bytes and pass. Sixteen Chinese characters give 48 bytes and are refused.
      if (keyBytes.length != 16)
      {
        System.out.print("Key长度不是16位");
      }
      else
      {
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        // The padding matches decrypt, so text encrypted here decrypts there with the same key.
        // PKCS5 fills up to whole 16-byte blocks: 5 bytes of text give 16 cipher bytes, and 16
        // bytes give 32.
        result = TextDecoder.encode(cipher.doFinal(content.getBytes("utf-8")), false);
      }
    }
    return result;
  }
}
