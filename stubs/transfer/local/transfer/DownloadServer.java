// Stand-in: sending side of the app.download.FileDownloader protocol; serves the files in rootDir from the offset the client asks.
package local.transfer;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.Socket;
import java.util.Arrays;

/**
 * The client sends a 138-byte request; the server answers a 2-digit file count, then per file a
 * 40-byte name and 8-digit length, the data from the 8-digit offset the client sends, and an
 * 8-byte tail. The client answers "00" to the count and to each tail.
 */
public class DownloadServer extends StubServer {

	static final String CS = "GBK";

	public DownloadServer(int port, File root) throws IOException {
		super(port, root);
	}

	@Override
	protected void handle(Socket s) throws Exception {
		DataInputStream in = new DataInputStream(s.getInputStream());
		OutputStream out = s.getOutputStream();
		in.readFully(new byte[138]);
		File[] files = root.listFiles(File::isFile);
		Arrays.sort(files);
		files = Arrays.copyOf(files, Math.min(files.length, 99));
		out.write(String.format("%02d", files.length).getBytes(CS));
		in.readFully(new byte[2]);
		for (File f : files) {
			byte[] head = Arrays.copyOf(f.getName().getBytes(CS), 48);
			Arrays.fill(head, Math.min(f.getName().getBytes(CS).length, 40), 40, (byte) ' ');
			System.arraycopy(String.format("%08d", f.length()).getBytes(CS), 0, head, 40, 8);
			out.write(head);
			byte[] pos = new byte[8];
			in.readFully(pos);
			try (RandomAccessFile raf = new RandomAccessFile(f, "r")) {
				raf.seek(Long.parseLong(new String(pos, CS).trim()));
				byte[] buf = new byte[1024];
				int n;
				while ((n = raf.read(buf)) > 0) {
					out.write(buf, 0, n);
				}
			}
			out.write("**TEOF**".getBytes(CS));
			out.flush();
			in.readFully(new byte[2]);
		}
	}

	public static void main(String[] args) throws Exception {
		new DownloadServer(Integer.parseInt(args[0]), new File(args[1]));
		Thread.currentThread().join();
	}
}
