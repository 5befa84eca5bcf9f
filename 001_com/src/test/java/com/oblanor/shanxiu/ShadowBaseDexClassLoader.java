package com.oblanor.shanxiu;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's dex loading (robolectric.properties registers it for every run): a
 * DexClassLoader, whose loading is its BaseDexClassLoader's, opens the class jar it is given with a
 * child class loader of the given parent (the app's).
 */
@Implements(BaseDexClassLoader.class)
public class ShadowBaseDexClassLoader {

	private URLClassLoader jar;

	@Implementation
	protected void __constructor__(String dexPath, String librarySearchPath, ClassLoader parent,
			ClassLoader[] sharedLibraryLoaders, ClassLoader[] sharedLibraryLoadersAfter, boolean isTrusted)
			throws MalformedURLException {
		jar = new URLClassLoader(new URL[] { new File(dexPath).toURI().toURL() }, parent);
	}

	@Implementation
	protected Class<?> findClass(String name) throws ClassNotFoundException {
		return jar.loadClass(name);
	}
}
