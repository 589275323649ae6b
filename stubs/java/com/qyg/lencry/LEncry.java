/* Stand-in for the maker's decoder, which is not rebuilt: decode returns what it reads, unchanged. */
package com.qyg.lencry;

import java.io.IOException;
import java.io.InputStream;

public class LEncry {
	public static byte[] decode(InputStream in) throws IOException {
		return in.readAllBytes();
	}
}
