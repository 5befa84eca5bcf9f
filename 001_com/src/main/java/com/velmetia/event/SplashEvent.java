/*
 * Carries no data; the class itself is the whole message.
 */
package com.velmetia.event;

public class SplashEvent {

}
