/*
 * Wraps the per-number entries that the recognition answer carries under data.
 */
package com.oblanor.shanxiu.bean;

import java.util.ArrayList;

/**
 * The answer of /v1/marks/recognition: one entry per number asked for.
 */
public class PhoneNumberRecognitionResult {
	private ArrayList<PhoneNumberRecognition> data;

	public ArrayList<PhoneNumberRecognition> getData() {
		return data;
	}
}
