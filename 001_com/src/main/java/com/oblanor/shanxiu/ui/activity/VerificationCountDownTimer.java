/*
 * Counts down while the app waits for verification, and puts PhoneNumberVerification into its
 * failed state when the time runs out.
 */
package com.oblanor.shanxiu.ui.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.oblanor.shanxiu.R;

class VerificationCountDownTimer extends CountDownTimer {
    private final View button;
    final PhoneNumberVerification owner;

    VerificationCountDownTimer(PhoneNumberVerification owner,long millisInFuture, long countDownInterval, View button) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
        this.button = button;
    }

    /**
     * The button must be a TextView. The label shows whole seconds left, so 59400 ms remaining
     * gives 59400 / 1000 = 59.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        ((TextView) button).setText("验证(" + millisUntilFinished / 1000 + ")");
    }

    @Override
    public void onFinish() {
        int color = owner.getResources().getColor(R.color.titleBarColor);

        owner.submitButton.setEnabled(true);
        owner.submitButton.setTextColor(color);
        owner.statusText.setText("验证失败");
        owner.progressView.setVisibility(View.GONE);
        PhoneNumberVerification.failureView.setVisibility(View.VISIBLE);
        ((TextView) button).setTextColor(color);
        ((TextView) button).setText("重新验证");
        ((TextView) button).setEnabled(true);

        // failCount is raised before onVerifyFailed runs, so that method sees a count that
        // includes this failure.
        owner.failCount++;
        owner.onVerifyFailed();
    }
}
