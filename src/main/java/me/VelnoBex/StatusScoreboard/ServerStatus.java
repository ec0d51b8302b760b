package me.VelnoBex.StatusScoreboard;

import java.io.DataInputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class ServerStatus {

	InetSocketAddress address;
	boolean status;
	int online;
	int max;

	public ServerStatus(String host, int port) {
		address = new InetSocketAddress(host, port);
	}

	// The server list ping: 0xFE 0x01 gets 0xFF, a length and UTF-16BE text split by \0:
	// "\u00a71", protocol, version, motd, players online and slots.
	public void update() {
		try {
			Socket socket = new Socket();
			try {
				socket.connect(address, 1000);
				// Without a read timeout, a server that accepts but never answers would block here
				// for good.
				socket.setSoTimeout(1000);
				socket.getOutputStream().write(new byte[] { (byte) 0xFE, 1 });
				DataInputStream in = new DataInputStream(socket.getInputStream());
				if (in.read() == 0xFF) {
					// The length counts UTF-16 chars, two bytes each, so 20 means 40 bytes.
					byte[] reply = new byte[in.readShort() * 2];
					in.readFully(reply);
					String[] parts = new String(reply, "UTF-16BE").split("\0");
					online = Integer.parseInt(parts[4]);
					max = Integer.parseInt(parts[5]);
					status = parts[0].equals("\u00a71");
				}
			} finally {
				socket.close();
			}
		} catch (Exception e) {
			// Refused, timed out or malformed: offline.
		}
	}

}
