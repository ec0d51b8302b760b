// Stand-in for the Bukkit API and a Minecraft server.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Bukkit {

	static List<Player> players = new ArrayList<>();
	static BukkitScheduler scheduler = new BukkitScheduler();

	/**
	 * Returns the mutable list itself, which Bukkit never does, so tests can add players.
	 */
	public static List<Player> getOnlinePlayers() {
		return players;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	/**
	 * Gives a new manager each call, whereas Bukkit returns one shared manager.
	 */
	public static ScoreboardManager getScoreboardManager() {
		return new ScoreboardManager();
	}

	public static void main(String[] args) throws Exception {
		answer(new ServerSocket(Integer.parseInt(args[0])));
		for (int i = 1; i < args.length; i++) {
			players.add(new Player(args[i]));
		}
		((JavaPlugin) Class.forName((String) JavaPlugin.description().get("main")).newInstance()).onEnable();
		while (true) {
			scheduler.tick();
			Thread.sleep(50);
		}
	}

	public static void answer(ServerSocket server) {
		new Thread(() -> {
			while (true) {
				try (Socket socket = server.accept()) {
					InputStream in = socket.getInputStream();
					if (in.read() == 0xFE && in.read() == 1) {
						String reply = String.join("\0", "\u00a71", "47", "1.8", "Stand-in", "" + players.size(), "20");
						DataOutputStream out = new DataOutputStream(socket.getOutputStream());
						out.write(0xFF);
						out.writeShort(reply.length());
						out.writeChars(reply);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
