/*
 * Pairs a market code with a switch state, both stored as plain strings behind matching getters
 * and setters.
 */
package com.oblanor.shanxiu.bean;

public class SwichInfo {
	private String marketCode;
	private String switchState;

	public String getMarketCode() {
		return marketCode;
	}

	public void setMarketCode(String marketCode) {
		this.marketCode = marketCode;
	}

	public String getSwitchState() {
		return switchState;
	}

	public void setSwitchState(String switchState) {
		this.switchState = switchState;
	}

}
