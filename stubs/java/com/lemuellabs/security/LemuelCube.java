/*
 * Stand-in for the security SDK: loadResource gives the stored bytes of a class-path resource as
 * they are. It decodes nothing.
 */
package com.lemuellabs.security;

import java.io.IOException;
import java.io.InputStream;

public class LemuelCube {
	public static byte[] loadResource(String name) throws IOException {
		InputStream in = LemuelCube.class.getClassLoader().getResourceAsStream(name);
		if (in == null) {
			throw new IOException("no resource " + name);
		}
		try {
			return in.readAllBytes();
		} finally {
			in.close();
		}
	}
}
