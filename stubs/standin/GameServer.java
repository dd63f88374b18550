/*
 * Stand-in for the game's servers: the stats gateway (RemoteRequestHelper, SdkUtils), the ad server
 * (ServerUrl) and the level-data urls. It is reached through the JVM's proxy setting, so the code keeps
 * its own URLs: start() sets http.proxyHost and http.proxyPort to it. It records each request it gets and
 * answers from what the run gives it (answer, redirect, refuse, by URL prefix); anything else gets {}.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GameServer implements Runnable {
	/** Each request as "METHOD url", followed by " " and the body when it has one. */
	public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	private final Map<String, String> replies = new ConcurrentHashMap<String, String>();
	private final ServerSocket socket;

	private GameServer() throws IOException {
		socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
	}

	public static GameServer start() throws IOException {
		GameServer server = new GameServer();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.socket.getLocalPort()));
		Thread thread = new Thread(server, "GameServer");
		thread.setDaemon(true);
		thread.start();
		return server;
	}

	/** Requests whose URL starts with urlPrefix get body, as 200. */
	public void answer(String urlPrefix, String body) {
		replies.put(urlPrefix, "200 OK\n" + body);
	}

	/** Requests whose URL starts with urlPrefix are sent on to location, as 302. */
	public void redirect(String urlPrefix, String location) {
		replies.put(urlPrefix, "302 Found\n" + location);
	}

	/** Requests whose URL starts with urlPrefix fail, as 503. */
	public void refuse(String urlPrefix) {
		replies.put(urlPrefix, "503 Service Unavailable\n");
	}

	public void stop() throws IOException {
		socket.close();
	}

	@Override
	public void run() {
		while (!socket.isClosed()) {
			try (Socket client = socket.accept()) {
				serve(client.getInputStream(), client.getOutputStream());
			} catch (IOException e) {
				// the socket was closed, or one client went away
			}
		}
	}

	private void serve(InputStream in, OutputStream out) throws IOException {
		String[] line = readLine(in).split(" ");
		if (line.length < 2) {
			return;
		}
		int length = 0;
		for (String header = readLine(in); !header.isEmpty(); header = readLine(in)) {
			if (header.toLowerCase().startsWith("content-length:")) {
				length = Integer.parseInt(header.substring(15).trim());
			}
		}
		byte[] body = in.readNBytes(length);
		String url = line[1];
		requests.add(line[0] + " " + url + (length > 0 ? " " + new String(body, StandardCharsets.UTF_8) : ""));
		String reply = "200 OK\n{}";
		int best = -1;
		for (Map.Entry<String, String> entry : replies.entrySet()) {
			if (url.startsWith(entry.getKey()) && entry.getKey().length() > best) {
				best = entry.getKey().length();
				reply = entry.getValue();
			}
		}
		String status = reply.substring(0, reply.indexOf('\n'));
		String rest = reply.substring(reply.indexOf('\n') + 1);
		String head = "HTTP/1.1 " + status + "\r\nConnection: close\r\n";
		byte[] content = new byte[0];
		if (status.startsWith("302")) {
			head += "Location: " + rest + "\r\n";
		} else {
			content = rest.getBytes(StandardCharsets.UTF_8);
		}
		head += "Content-Length: " + content.length + "\r\n\r\n";
		out.write(head.getBytes(StandardCharsets.UTF_8));
		out.write(content);
		out.flush();
	}

	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
			if (c != '\r') {
				line.write(c);
			}
		}
		return line.toString("UTF-8");
	}
}
