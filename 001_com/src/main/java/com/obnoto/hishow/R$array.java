/*
 * Holds the ids of three array resources with type byte 0x0d. The drawables entry has index 0000
 * even though it is listed last.
 */
package com.obnoto.hishow;

public final class R$array {
    public static final int snooze_dismiss_descriptions=0x7f0d0001;
    public static final int snooze_dismiss_direction_descriptions=0x7f0d0002;
    public static final int snooze_dismiss_drawables=0x7f0d0000;
}
