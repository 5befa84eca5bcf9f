/*
 * Handles the server's recognition answer for one phone number and keeps two local stores in step.
 * MarkInfo holds the name, area and first mark; PersonalInfoNew holds the figure URL, the image
 * path and the greeting. Each entry with a msisdn plus a name or a mark is saved as a MarkInfo;
 * any other entry deletes it. An entry with a non-empty figure URL saves the figure, otherwise any
 * saved figure is deleted. A null or empty list clears both stores. Either handler may be null,
 * and every store failure is swallowed.
 */
package com.oblanor.shandou;

import android.os.Handler;
import android.os.Message;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.bean.PhoneNumberRecognition;
import com.oblanor.shanxiu.bean.PhoneNumberRecognitionResult;
import com.oblanor.shanxiu.database.orm.MarkInfo;
import com.oblanor.shanxiu.database.orm.PersonalInfoNew;
import com.oblanor.shanxiu.http.api.ApiCallback;
import com.oblanor.shanxiu.http.api.ShanShowAPI;

import java.io.File;
import java.util.ArrayList;

class PhoneRecognitionCallback
  implements ApiCallback
{
  private final Handler deleteHandler;
  private final Handler messageHandler;
  private final String phoneNumber;

  PhoneRecognitionCallback(String phoneNumber, Handler messageHandler, Handler deleteHandler)
  {
    this.phoneNumber = phoneNumber;
    this.messageHandler = messageHandler;
    this.deleteHandler = deleteHandler;
  }

  @Override
  public void onFinish(Object result)
  {
    new Thread(new ExclusiveMarkRemoveTask(this, this.phoneNumber)).start();
  }

  @Override
  public void onFailure(String message)
  {
  }

  @Override
  public void onSuccess(Object result)
  {
    // The type "1" write starts before the result is read, so it runs even when the answer is
    // empty.
    new Thread(new ExclusiveMarkAddTask(this, this.phoneNumber)).start();
    // The cast expects a PhoneNumberRecognitionResult; a result of any other type throws here,
    // uncaught.
    ArrayList<PhoneNumberRecognition> recognitions = ((PhoneNumberRecognitionResult)result).getData();
    if ((recognitions != null) && (recognitions.size() > 0))
    {
      for (PhoneNumberRecognition recognition : recognitions)
      {
        // An entry with a msisdn, a null name and an empty mark list is not kept; it goes to the
        // delete branch instead.
        if ((recognition.getMsisdn() != null) && ((recognition.getName() != null) || ((recognition.getMark() != null) && (recognition.getMark().size() > 0))))
        {
          MarkInfo markInfo = new MarkInfo();
          markInfo.setMsisdn(recognition.getMsisdn());
          markInfo.setArea(recognition.getArea());
          markInfo.setCertify(0);
          markInfo.setName(recognition.getName());
          markInfo.setShortName(recognition.getShortName());
          markInfo.setShanghuID(recognition.getId());
          // Only the first mark is stored as the type. With no marks the type stays unset.
          if ((recognition.getMark() != null) && (recognition.getMark().size() > 0))
            markInfo.setType(recognition.getMark().get(0));
          try
          {
            MarkInfo.setMarkGroup(markInfo);
            // Message 0 is sent only after a save succeeds, so a failed save signals nothing.
            if (this.messageHandler != null)
              this.messageHandler.sendEmptyMessage(0);
          }
          catch (Exception e)
          {
          }
        }
        else
        {
          try
          {
            // Deletes by the requested number, not by the entry's msisdn, which may be null on
            // this path.
            MarkInfo.deleteMarkGroup(this.phoneNumber);
          }
          catch (Exception e)
          {
          }
        }
        if (recognition.getFigure() != null)
        {
          String figureUrl = recognition.getFigure().getFirendFigure();
          if ((figureUrl != null) && (figureUrl.length() > 0))
          {
            PersonalInfoNew savedInfo = PersonalInfoNew.getMarkGroup(this.phoneNumber);
            if (savedInfo != null)
            {
              // The image is fetched again when the URL has changed or the saved image file is
              // gone. An unchanged URL whose file still exists is not fetched.
              if ((!figureUrl.equals(savedInfo.getUrl())) || (!new File(savedInfo.getImageName()).exists()))
                ShanShowAPI.fetch(figureUrl, this.messageHandler, recognition.getFigure().getTweet());
            }
            else
            {
              ShanShowAPI.fetch(figureUrl, this.messageHandler, recognition.getFigure().getTweet());
            }
            // The record is rewritten even when no fetch was needed. Its image path is the one App
            // derives from the URL.
            PersonalInfoNew personalInfo = new PersonalInfoNew();
            personalInfo.setGreeting(recognition.getFigure().getTweet());
            if (this.messageHandler != null)
            {
              // obtainMessage leaves what at 0, the same as the mark message above, so receivers
              // tell the two apart by obj: here a one-element String array holding the greeting.
              Message message = this.messageHandler.obtainMessage();
              message.obj = new String[] { recognition.getFigure().getTweet() };
              this.messageHandler.sendMessage(message);
            }
            personalInfo.setNumber(this.phoneNumber);
            personalInfo.setImageName(App.getPersonalPhotoPath(figureUrl));
            personalInfo.setUrl(figureUrl);
            personalInfo.setFigureType(recognition.getFigure().getFigureType());
            try
            {
              PersonalInfoNew.setMarkGroup(personalInfo);
            }
            catch (Exception e)
            {
            }
            // Skips the figure delete below. That delete runs only for an entry with no figure or
            // with an empty URL.
            continue;
          }
        }
        try
        {
          // The delete handler is told before the delete runs, and only when a saved figure
          // exists.
          if (PersonalInfoNew.getMarkGroup(this.phoneNumber) != null)
          {
            if (this.deleteHandler != null)
            {
              this.deleteHandler.sendMessage(this.deleteHandler.obtainMessage());
            }
            PersonalInfoNew.deleteMarkGroup(this.phoneNumber);
          }
        }
        catch (Exception e)
        {
        }
      }
      // A non-empty list never reaches the clearing below.
      return;
    }
    try
    {
      // For a null or empty answer both stores are cleared. Here deleteHandler is told after the
      // delete, the reverse of the order inside the loop.
      MarkInfo.deleteMarkGroup(this.phoneNumber);
      if (PersonalInfoNew.getMarkGroup(this.phoneNumber) != null)
      {
        PersonalInfoNew.deleteMarkGroup(this.phoneNumber);
        if (this.deleteHandler != null)
        {
          this.deleteHandler.sendMessage(this.deleteHandler.obtainMessage());
        }
      }
    }
    catch (Exception e)
    {
    }
  }
}
