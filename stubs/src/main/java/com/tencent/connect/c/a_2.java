package com.tencent.connect.c;

import android.content.Context;

/**
 * Stand-in for the QQ SDK's share object (the real SDK cannot be had), made with the token of
 * com.tencent.connect.b.s. No network.
 */
public class a_2 {

	public a_2(Context context, String token) {
	}
}
