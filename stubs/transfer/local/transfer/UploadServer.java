// Stand-in: receiving side of the app.upload.FileUploader protocol; stores the files under rootDir and resumes partial ones.
package local.transfer;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.Socket;
import java.util.Arrays;

/**
 * Packets are a 4-digit length and a body that starts with 12 header digits. Replies carry a
 * 20-digit header, then "00" (accepted) or "99", or the 10-digit length already stored. A data
 * packet's flag digit is 1 on the file's last block and 0 before it; a wrong flag gets "99".
 */
public class UploadServer extends StubServer {

	static final String CS = "GBK";

	public UploadServer(int port, File root) throws IOException {
		super(port, root);
	}

	/** bytes after the data in a data packet */
	protected int trailer() {
		return 16;
	}

	/** name and length from a file header (text after the 12 header digits) */
	protected String[] nameAndLength(String h) {
		return new String[] { h.substring(0, 50), h.substring(306, 316) };
	}

	@Override
	protected void handle(Socket s) throws Exception {
		DataInputStream in = new DataInputStream(s.getInputStream());
		OutputStream out = s.getOutputStream();
		read(in); // terminal / channel hand shake
		reply(out, "00");
		read(in); // number of files
		reply(out, "00");
		byte[] p;
		while ((p = read(in)) != null) {
			String[] h = nameAndLength(new String(p, 12, p.length - 12, CS));
			File f = file(h[0]);
			long len = Long.parseLong(h[1].trim());
			long pos = f.length() <= len ? f.length() : 0;
			reply(out, String.format("%010d", pos));
			try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
				raf.setLength(pos);
				raf.seek(pos);
				while (pos < len) {
					p = read(in);
					int n = p.length - 13 - trailer();
					raf.write(p, 13, n);
					pos += n;
					reply(out, (p[12] == '1') == (pos == len) ? "00" : "99");
				}
			}
			p = read(in);
			reply(out, new String(p, 12, p.length - 12, CS).startsWith("014007**TEOF**") ? "00" : "99");
		}
	}

	/** one packet body, or null at end of stream */
	static byte[] read(DataInputStream in) throws IOException {
		byte[] head = new byte[4];
		try {
			in.readFully(head);
		} catch (EOFException e) {
			return null;
		}
		byte[] body = new byte[Integer.parseInt(new String(head, CS))];
		in.readFully(body);
		return body;
	}

	static void reply(OutputStream out, String payload) throws IOException {
		char[] zeros = new char[20];
		Arrays.fill(zeros, '0');
		String body = new String(zeros) + payload;
		out.write(String.format("%04d%s", body.length(), body).getBytes(CS));
		out.flush();
	}

	public static void main(String[] args) throws Exception {
		new UploadServer(Integer.parseInt(args[0]), new File(args[1]));
		Thread.currentThread().join();
	}
}
