/*
 * Starts a server lookup of one phone number, sent together with App's own phone number.
 * PhoneRecognitionCallback then saves or clears the local records and signals the given handlers.
 */
package com.oblanor.shandou;

import android.os.Handler;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.http.api.ShanShowAPI;

public class PhoneMarkLoader
{
  public static void fetchPhoneRecognition(String phoneNumber, Handler messageHandler)
  {
    // With no delete handler, removing a saved figure sends no message.
    fetchPhoneRecognition(phoneNumber, messageHandler, null);
  }

  public static void fetchPhoneRecognition(String phoneNumber, Handler messageHandler, Handler deleteHandler)
  {
    ShanShowAPI.recognizeMarks(new String[] { phoneNumber }, App.getPhoneNumber(), new PhoneRecognitionCallback(phoneNumber, messageHandler, deleteHandler));
  }
}
