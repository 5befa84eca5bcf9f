/*
 * Turns each control's call into a tag on its owning ShowRL; a quick reply stores its number on
 * the owner first, so the listener can read getCurentSms() during HANGUP_MSG.
 */
package com.oblanor.shanxiu.theme.inter;

/**
 * What a theme's controls call (ShowRL.getmListener()): each action goes to the trigger listener
 * under its tag.
 */
public class TriggerBridge {

	final ShowRL owner;

	TriggerBridge(ShowRL owner) {
		this.owner = owner;
	}

	public void doAnswer() {
		owner.trigger("ANSWER");
	}

	public void doHandup() {
		owner.trigger("HANGUP");
	}

	public void hide() {
		owner.trigger("HIDE");
	}

	/** The keypad: the phone's dialer. */
	public void doKeyboard() {
		owner.trigger("OTHERNUMBER");
	}

	public void sendsms1() {
		sendsms(1);
	}

	public void sendsms2() {
		sendsms(2);
	}

	public void sendsms3() {
		sendsms(3);
	}

	public void sendsms4() {
		sendsms(4);
	}

	/** Quick reply n (1 to 4) of the screen's list. */
	private void sendsms(int n) {
		// Stored before the trigger; with the other order the listener would read the previous
		// reply.
		owner.curentSms = n;
		owner.trigger("HANGUP_MSG");
	}
}
