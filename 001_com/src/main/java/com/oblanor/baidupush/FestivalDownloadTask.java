/*
 * Downloads a festival archive on an AsyncTask background thread and unpacks it. doInBackground
 * passes the URL and target path to downloadFestival, which streams the HTTP body to that file in
 * 1 KB chunks. It then unzips the file into path + "festval/" and saves the FestivalPushInfo it
 * was given, with that folder as its url and countD 0. A protocol or IO failure returns before
 * unzipping, and an unzip failure is printed without saving the info.
 */
package com.oblanor.baidupush;

import android.os.AsyncTask;
import android.util.Log;

import com.oblanor.shandou.ZipExtractor;
import com.oblanor.shanxiu.bean.FestivalPushInfo;
import com.oblanor.shanxiu.http.StreamUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class FestivalDownloadTask extends AsyncTask<String,Integer,Void>{
	

	final BaiduPushReceiver receiver;
	/**
	 * This is the same instance the receiver already stored; it is updated and saved again here on
	 * the background thread.
	 */
	FestivalPushInfo festivalInfo;
	

	public FestivalDownloadTask(BaiduPushReceiver receiver, FestivalPushInfo festivalPushInfo) {
		this.receiver = receiver;
		this.festivalInfo = festivalPushInfo;
	}

	/**
	 * params must hold the url first and the path second; fewer than two values throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public Void doInBackground(String... params) {
		downloadFestival(params[0],params[1]);
		return null;
	}
	
	// params[0] is the download URL, params[1] the local file path
	public Void downloadFestival(String... params) {
		String url = params[0];
		String path = params[1];

		int fileByteLength = 0;
		int read = 0;
		DefaultHttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(url);
		try {

			HttpResponse response = client.execute(get);

			HttpEntity entity = response.getEntity();

			if (entity != null) {
				InputStream is = entity.getContent();
				FileOutputStream fos = new FileOutputStream(path);
				Log.d("CUI", "fos:" + fos);
				
				if (is != null) {
					entity.getContentLength();
					byte[] buf = new byte[1024];
					try {
						try {
							// fileByteLength sums the bytes written; for example, reads of 1024,
							// 1024 and 300 give 2348.
							while ((read = is.read(buf)) != -1) {
								fileByteLength += read;
								fos.write(buf, 0, read);
							}
						} finally {
							/*
							 * Closing the input stream will trigger connection
							 * release for HTTP or HTTPS.
							 */
							StreamUtils.close(is);
							// Flushing and closing in finally means the file is closed even when a
							// read or write throws.
							fos.flush();
							fos.close();
						}
					} catch (OutOfMemoryError fileTooLargeException) {
						System.gc();
						throw new IOException("File too large to fit into available memory");
					}
				}
			}

		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		
		try {
			ZipExtractor.unzip(path, path + "festval/");
			festivalInfo.setUrl(path + "festval/");
			festivalInfo.setCountD(0);
			FestivalPushInfo.setFestivalPushInfo(festivalInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	

}
