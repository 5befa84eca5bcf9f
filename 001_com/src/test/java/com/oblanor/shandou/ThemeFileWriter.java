package com.oblanor.shandou;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Build step (001_com/pom.xml, not a test): writes a theme plug-in's jar as a theme file, the text
 * that ThemeLoader decodes. Arguments: the jar, the theme file.
 */
public class ThemeFileWriter {

	public static void main(String[] args) throws Exception {
		byte[] jar = Files.readAllBytes(Paths.get(args[0]));
		Files.write(Paths.get(args[1]), TextDecoder.encode(jar, true).getBytes(StandardCharsets.UTF_8));
	}
}
