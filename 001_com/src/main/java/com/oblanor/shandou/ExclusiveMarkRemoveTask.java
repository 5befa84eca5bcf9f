/*
 * Writes an ExclusiveInfo record of type "0" for the phone number, the counterpart of the "1" add
 * task. PhoneRecognitionCallback.onFinish starts it on its own thread. Store failures are
 * swallowed without notice.
 */
package com.oblanor.shandou;

import com.oblanor.shanxiu.database.orm.ExclusiveInfo;

class ExclusiveMarkRemoveTask
  implements Runnable
{
  final PhoneRecognitionCallback callback;
  private final String phoneNumber;

  ExclusiveMarkRemoveTask(PhoneRecognitionCallback callback, String phoneNumber)
  {
    this.callback = callback;
    this.phoneNumber = phoneNumber;
  }

  @Override
  public void run()
  {
    ExclusiveInfo exclusiveInfo = new ExclusiveInfo();
    exclusiveInfo.setPhoneNumber(this.phoneNumber);
    exclusiveInfo.setType("0");
    try
    {
      ExclusiveInfo.setMarkNumber(exclusiveInfo);
    }
    catch (Exception e)
    {
    }
  }
}
