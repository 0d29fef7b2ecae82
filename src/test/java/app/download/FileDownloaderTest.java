package app.download;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import local.transfer.DownloadServer;

public class FileDownloaderTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static byte[] data(int n) {
		byte[] b = new byte[n];
		for (int i = 0; i < n; i++) {
			b[i] = (byte) ('0' + i % 10);
		}
		return b;
	}

	@Test
	public void downloadsEveryFileIntoRevFolder() throws Exception {
		File served = tmp.newFolder("served"), rev = new File(tmp.getRoot(), "rev"), dl = new File(tmp.getRoot(), "dl");
		Files.write(new File(served, "a.txt").toPath(), data(2500));
		Files.write(new File(served, "b.txt").toPath(), data(7));
		try (DownloadServer server = new DownloadServer(0, served)) {
			FileDownloader.downloadFiles("127.0.0.1", server.port(), rev.getPath(), dl.getPath(), "T01", "M01");
		}
		assertArrayEquals(data(2500), Files.readAllBytes(new File(rev, "a.txt").toPath()));
		assertArrayEquals(data(7), Files.readAllBytes(new File(rev, "b.txt").toPath()));
		assertEquals(0, dl.list().length);
	}

	@Test
	public void resumesFromLocalLength() throws Exception {
		File served = tmp.newFolder("served"), rev = new File(tmp.getRoot(), "rev"), dl = tmp.newFolder("dl");
		Files.write(new File(served, "a.txt").toPath(), data(1500));
		Files.write(new File(dl, "a.txt").toPath(), "XYZ".getBytes());
		try (DownloadServer server = new DownloadServer(0, served)) {
			FileDownloader.downloadFiles("127.0.0.1", server.port(), rev.getPath(), dl.getPath(), "T01", "M01");
		}
		byte[] want = data(1500);
		System.arraycopy("XYZ".getBytes(), 0, want, 0, 3);
		assertArrayEquals(want, Files.readAllBytes(new File(rev, "a.txt").toPath()));
	}

	@Test
	public void readFullyWaitsForEveryChunkAndEndsAtEndOfStream() throws Exception {
		FilterInputStream oneByteAtATime = new FilterInputStream(new ByteArrayInputStream(data(6))) {
			@Override
			public int read(byte[] b, int off, int len) throws IOException {
				return super.read(b, off, Math.min(len, 1));
			}
		};
		assertArrayEquals(data(6), StreamUtil.readFully(oneByteAtATime, 6));
		assertNull(StreamUtil.readFully(new ByteArrayInputStream(new byte[0]), 2));
	}

	@Test
	public void refusedConnectionReturnsWithoutFiles() throws Exception {
		File rev = new File(tmp.getRoot(), "rev"), dl = new File(tmp.getRoot(), "dl");
		int port;
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		FileDownloader.downloadFiles("127.0.0.1", port, rev.getPath(), dl.getPath(), "T01", "M01");
		assertFalse(rev.exists());
	}
}
