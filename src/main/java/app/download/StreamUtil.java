/*
 * Reads an exact number of bytes from a blocking stream.
 */
package app.download;

import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;

public class StreamUtil {
	
	private static final Log log = LogFactory.get();
	
	/**
	 * Calls read repeatedly until size bytes have arrived; if the stream ends first, it returns
	 * null instead of a partial array.
	 */
	public static byte[] readFully(InputStream is, int size) throws IOException {
		byte[] b = new byte[size];
		int recv_size = 0;
		recv_size = is.read(b, 0, size);
		while (recv_size != -1 && recv_size != size) {
			int recv_size_next = 0;
			recv_size_next = is.read(b, recv_size, size - recv_size);
			if (recv_size_next == -1) {
				break;
			}
			recv_size += recv_size_next;
		}
		if (recv_size != size) {
			return null;
		}
		
		return b;
	}
}
