/*
 * Holds int IDs for the four menu resources, numbered consecutively from 2131623936 (hex
 * 0x7F0E0000).
 */
package com.obnoto.hishow;

public final class R$menu {
	public final static int exclusive_actionbar = 2131623936;
	public final static int main = 2131623937;
	public final static int main_menu = 2131623938;
	public final static int phone_number_verification = 2131623939;
}
