// Stand-in: receiving side of the app.filesync v1/v2 upload protocol (98- or 148-byte names); stores under rootDir.
package local.transfer;

import java.io.File;
import java.io.IOException;

public class FileSyncServer extends UploadServer {

	public FileSyncServer(int port, File root) throws IOException {
		super(port, root);
	}

	@Override
	protected int trailer() {
		return 0;
	}

	/** the name takes all but the last 10 digits, so both name widths are read */
	@Override
	protected String[] nameAndLength(String h) {
		return new String[] { h.substring(0, h.length() - 10), h.substring(h.length() - 10) };
	}

	public static void main(String[] args) throws Exception {
		new FileSyncServer(Integer.parseInt(args[0]), new File(args[1]));
		Thread.currentThread().join();
	}
}
