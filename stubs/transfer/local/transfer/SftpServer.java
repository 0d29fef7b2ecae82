// Stand-in: SFTP server (Apache MINA SSHD) on loopback with one user/password and rootDir as "/"; writes its host key to a known_hosts file.
package local.transfer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.KeyPair;
import java.util.Collections;

import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpFileSystemAccessor;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.apache.sshd.sftp.server.SftpSubsystemProxy;

public class SftpServer implements AutoCloseable {

	private final SshServer sshd = SshServer.setUpDefaultServer();

	/** port 0 takes a free port; the host key line for [127.0.0.1]:port is appended to knownHosts */
	public SftpServer(int port, File root, String user, String password, File knownHosts) throws Exception {
		root.mkdirs();
		sshd.setHost("127.0.0.1");
		sshd.setPort(port);
		sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
		sshd.setPasswordAuthenticator((u, p, session) -> user.equals(u) && password.equals(p));
		SftpSubsystemFactory sftp = new SftpSubsystemFactory();
		sftp.setFileSystemAccessor(new SftpFileSystemAccessor() {
			// like an OpenSSH server, "/dir/" names "/dir" (the backup folders are given so)
			@Override
			public Path resolveLocalFilePath(SftpSubsystemProxy s, Path rootDir, String remotePath) throws IOException {
				String p = remotePath.length() > 1 ? remotePath.replaceAll("/+$", "") : remotePath;
				return SftpFileSystemAccessor.super.resolveLocalFilePath(s, rootDir, p.isEmpty() ? "/" : p);
			}
		});
		sshd.setSubsystemFactories(Collections.singletonList(sftp));
		sshd.setFileSystemFactory(new VirtualFileSystemFactory(root.toPath().toAbsolutePath()));
		sshd.start();
		KeyPair key = sshd.getKeyPairProvider().loadKeys(null).iterator().next();
		knownHosts.getAbsoluteFile().getParentFile().mkdirs();
		String line = "[127.0.0.1]:" + port() + " " + PublicKeyEntry.toString(key.getPublic()) + "\n";
		Files.write(knownHosts.toPath(), line.getBytes(StandardCharsets.US_ASCII), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
	}

	public int port() {
		return sshd.getPort();
	}

	@Override
	public void close() throws Exception {
		sshd.stop(true);
	}

	/** args: port rootDir user password knownHostsFile */
	public static void main(String[] args) throws Exception {
		new SftpServer(Integer.parseInt(args[0]), new File(args[1]), args[2], args[3], new File(args[4]));
		Thread.currentThread().join();
	}
}
