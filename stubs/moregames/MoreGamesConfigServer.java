// Stand-in for the more-games config server (www.moregames.example): a small HTTP
// server on 127.0.0.1 that serves the config XML at /androidmoregames/html/index.xml.
package moregames;

import android.util.Log;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class MoreGamesConfigServer {
	public static final String CONFIG_PATH = "/androidmoregames/html/index.xml";
	public static final String CONFIG_FILE = "stubs/moregames/index.xml";

	private static final String TAG = "MoreGamesConfigServer";

	private final HttpServer mServer;

	private MoreGamesConfigServer(final HttpServer pServer) {
		this.mServer = pServer;
	}

	public static MoreGamesConfigServer start(final int pPort) throws IOException {
		return start(pPort, Files.readAllBytes(Paths.get(CONFIG_FILE)));
	}

	public static MoreGamesConfigServer start(final int pPort, final byte[] pConfig) throws IOException {
		final byte[] config = pConfig.clone();
		final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), pPort), 0);
		server.createContext("/", (final HttpExchange pExchange) -> {
			try {
				final String path = pExchange.getRequestURI().getPath();
				if(CONFIG_PATH.equals(path)) {
					pExchange.getResponseHeaders().set("Content-Type", "text/xml");
					pExchange.sendResponseHeaders(200, config.length);
					try(OutputStream out = pExchange.getResponseBody()) {
						out.write(config);
					}
					log("served " + path);
				} else {
					pExchange.sendResponseHeaders(404, -1);
					log("404 for " + path);
				}
			} finally {
				pExchange.close();
			}
		});
		server.setExecutor(null);
		server.start();
		log("serving the more-games config on 127.0.0.1:" + pPort + CONFIG_PATH);
		return new MoreGamesConfigServer(server);
	}

	public void stop() {
		this.mServer.stop(0);
		log("stopped");
	}

	private static void log(final String pMessage) {
		Log.i(TAG, pMessage);
	}
}
