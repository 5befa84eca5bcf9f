/*
 * Holds the single raw-resource ID, 2131034112 (hex 0x7F050000).
 */
package com.obnoto.hishow;

public final class R$raw {
	public final static int defualtpackage = 2131034112;
}
