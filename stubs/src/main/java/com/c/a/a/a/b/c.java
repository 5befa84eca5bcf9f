package com.c.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

/**
 * Stand-in under the app's obfuscated name: universal-image-loader's Md5FileNameGenerator.
 */
public class c extends Md5FileNameGenerator {
}
