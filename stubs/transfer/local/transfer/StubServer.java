// Stand-in: accept loop shared by the TCP stand-in servers (one connection at a time, loopback only).
package local.transfer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public abstract class StubServer implements AutoCloseable {

	protected final File root;
	private final ServerSocket server;

	protected StubServer(int port, File root) throws IOException {
		this.root = root;
		root.mkdirs();
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		Thread t = new Thread(this::serve, getClass().getSimpleName());
		t.setDaemon(true);
		t.start();
	}

	public int port() {
		return server.getLocalPort();
	}

	private void serve() {
		while (!server.isClosed()) {
			try (Socket s = server.accept()) {
				s.setSoTimeout(20000);
				handle(s);
			} catch (Exception e) {
				if (!server.isClosed()) {
					System.err.println(getClass().getSimpleName() + ": " + e);
				}
			}
		}
	}

	/** one client session */
	protected abstract void handle(Socket s) throws Exception;

	@Override
	public void close() throws IOException {
		server.close();
	}

	/** a plain name inside root: any folder part the client sent is dropped */
	protected File file(String name) {
		return new File(root, new File(name.trim()).getName());
	}
}
