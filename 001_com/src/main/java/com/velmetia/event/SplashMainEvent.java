/*
 * Empty like SplashEvent; only its distinct type tells the two apart.
 */
package com.velmetia.event;

public class SplashMainEvent {

}
