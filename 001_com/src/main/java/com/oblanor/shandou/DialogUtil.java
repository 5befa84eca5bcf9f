/*
 * Dismisses the one shared loading dialog, if there is one. The field is then cleared, so a second
 * call does nothing.
 */
package com.oblanor.shandou;

import android.app.Dialog;

public class DialogUtil
{
  private static Dialog loadingDialog;

  public static final void dismissDialog()
  {
    if (loadingDialog != null)
    {
      loadingDialog.dismiss();
      loadingDialog = null;
    }
  }
}
