package sftp;

import static org.junit.Assert.*;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import local.transfer.SftpServer;

public class SftpTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	static SftpServer server;
	static File root;
	static String home;

	@BeforeClass
	public static void start() throws Exception {
		root = tmp.newFolder("root");
		home = System.getProperty("user.home");
		System.setProperty("user.home", tmp.getRoot().getPath());
		server = new SftpServer(0, root, "offline", "pw", new File(tmp.getRoot(), ".ssh/known_hosts"));
	}

	@AfterClass
	public static void stop() throws Exception {
		server.close();
		System.setProperty("user.home", home);
	}

	static File put(File dir, String name) throws Exception {
		dir.mkdirs();
		return Files.write(new File(dir, name).toPath(), name.getBytes()).toFile();
	}

	@Test
	public void uploadRenamesTmpAndBacksUp() throws Exception {
		File local = tmp.newFolder("up");
		put(local, "1.txt");
		put(local, "2.txt");
		new File(root, "up").mkdir();
		SftpUploader.upload("127.0.0.1", server.port(), "offline", "pw", "/up", Arrays.asList("1.txt", "2.txt"),
				local.getPath(), local.getPath() + "/back", local.getPath() + "/err");
		assertEquals(Arrays.asList("1.txt", "2.txt"), Arrays.asList(new File(root, "up").list()).stream().sorted().toList());
		assertEquals("2.txt", new String(Files.readAllBytes(new File(root, "up/2.txt").toPath())));
		assertTrue(new File(local, "back/1.txt").isFile());
	}

	@Test
	public void downloadSkipsFoldersAndMovesRemoteToBackup() throws Exception {
		put(new File(root, "dl/sub"), "x.txt");
		put(new File(root, "dl"), "F1.txt");
		File local = tmp.newFolder("dl");
		SftpDownloader.download("127.0.0.1", server.port(), "offline", "pw", "/dl/", "/dlback/", local.getPath(),
				local.getPath() + "/tmp");
		assertEquals("F1.txt", new String(Files.readAllBytes(new File(local, "F1.txt").toPath())));
		assertTrue(new File(root, "dlback/F1.txt").isFile());
		assertArrayEquals(new String[] { "sub" }, new File(root, "dl").list());
	}

	@Test
	public void regexDownloadTakesOnlyMatchingNames() throws Exception {
		put(new File(root, "rx"), "FH1.txt");
		put(new File(root, "rx"), "DD1.txt");
		File local = tmp.newFolder("rx");
		SftpRegexDownloader.downloadMatching("127.0.0.1", server.port(), "offline", "pw", "/rx/", "/rxback/",
				local.getPath(), local.getPath() + "/tmp", "FH.*");
		assertTrue(new File(local, "FH1.txt").isFile());
		assertFalse(new File(local, "DD1.txt").exists());
		assertArrayEquals(new String[] { "DD1.txt" }, new File(root, "rx").list());
	}

	@Test
	public void refusedUploadMovesFilesToErrorDir() throws Exception {
		File local = tmp.newFolder("refused");
		put(local, "1.txt");
		int port;
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		assertThrows(Exception.class, () -> SftpUploader.upload("127.0.0.1", port, "offline", "pw", "/up", Arrays.asList("1.txt"), local.getPath(),
				local.getPath() + "/back", local.getPath() + "/err"));
		assertTrue(new File(local, "err/1.txt").isFile());
	}
}
