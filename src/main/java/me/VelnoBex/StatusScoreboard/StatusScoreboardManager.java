/*
 * Builds a sidebar scoreboard for each player from scoreboard.yml, filling placeholders with
 * status and player counts of the configured servers. updateStatus polls each server and stores
 * results in three maps keyed by server name, and makeLines reads those maps to substitute
 * placeholders. startScoreboard runs a sync task that reloads the config, queues an async status
 * refresh, then redraws every online player's board. Per-player boards, objectives and the last
 * drawn entries live in weak maps, so each tick can remove the old entries before drawing new
 * ones.
 */
package me.VelnoBex.StatusScoreboard;

import com.google.common.collect.Lists;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class StatusScoreboardManager {

	HashMap<String, Boolean> status = new HashMap<String, Boolean>();
	HashMap<String, Integer> players = new HashMap<String, Integer>();
	HashMap<String, Integer> maxplayers = new HashMap<String, Integer>();
	WeakHashMap<Player, List<String>> data = new WeakHashMap<Player, List<String>>();

	WeakHashMap<Player, Scoreboard> sb = new WeakHashMap<Player, Scoreboard>();
	WeakHashMap<Player, Objective> obj = new WeakHashMap<Player, Objective>();

	File f = new File("plugins/StatusScoreboard/scoreboard.yml");
	FileConfiguration fc;

	public StatusScoreboardManager() {
		System.out.println("[StatusScoreboard] Loading Scoreboard...");
		// With replace set to false, an existing scoreboard.yml is not overwritten.
		StatusScoreboard.instance.saveResource("scoreboard.yml", false);
		fc = YamlConfiguration.loadConfiguration(f);
		System.out.println("Loaded!");
	}

	public List<String> makeLines(List<String> list, Player p) {
		List<String> result = new ArrayList<String>();
		for (String s : list) {
			s = s.replaceAll("%player%", p.getName());
			for (String s2 : fc.getStringList("Servers")) {
				// The name after the comma selects the placeholders. For an entry named lobby,
				// %statuslobby% becomes the Online or Offline text and %playerslobby% becomes that
				// server's count.
				s = s.replaceAll("%status" + s2.split(",")[1] + "%", getStatus(s2.split(",")[1])).replaceAll("%players" + s2.split(",")[1] + "%", players.get(s2.split(",")[1]) + "").replaceAll("%maxplayers" + s2.split(",")[1] + "%", maxplayers.get(s2.split(",")[1]) + "");
				
			}
			
			s = ChatColor.translateAlternateColorCodes('&', s);
			result.add(s);
		}
		return result;
	}

	public String getStatus(String server) {
		// A server not yet polled has no entry and shows as offline.
		if (status.get(server) != null && status.get(server)) {
			return ChatColor.translateAlternateColorCodes('&', fc.getString("Online"));
		} else {
			return ChatColor.translateAlternateColorCodes('&', fc.getString("Offline"));
		}
	}

	@SuppressWarnings("deprecation")
	public void startScoreboard() {
		updateStatus();
		// UpdateInterval is in seconds and is multiplied by 20 ticks per second. It is read once
		// here, so later reloads do not change the period.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(StatusScoreboard.instance, new Runnable() {
			public void run() {
				reloadConfig();
				Bukkit.getScheduler().runTaskAsynchronously(StatusScoreboard.instance, new Runnable() {
					public void run() {
						updateStatus();
					}
				});
				// The async refresh queued above may not have finished, so this tick can show
				// values from the previous poll.
				List<String> lines = fc.getStringList("Scoreboard");
				for (Player p : Bukkit.getOnlinePlayers()) {
					// A returning player keeps the same board; only last tick's entries are reset,
					// so changed lines do not pile up.
					if (data.get(p) != null) {
						for (String s : data.get(p)) {
							sb.get(p).resetScores(s);
						}
					} else {
						Scoreboard psb = Bukkit.getScoreboardManager().getNewScoreboard();
						Objective obj2 = psb.registerNewObjective("Main", "dummy");
						obj2.setDisplaySlot(DisplaySlot.SIDEBAR);
						obj2.setDisplayName(trans(fc.getString("DisplayName")));
						sb.put(p, psb);
						obj.put(p, obj2);
					}
					Objective pobj = obj.get(p);
					int i = 0;
					List<String> drawn = new ArrayList<String>();
					// The list is reversed so the first configured line gets the highest score and
					// appears at the top. With three lines, the scores are 2, 1 and 0 from top to
					// bottom.
					for (String s : Lists.reverse(makeLines(lines, p))) {
						if (s.equalsIgnoreCase("%blank%")) {
							// Each blank line needs a distinct entry, so pad with a different number of spaces
							String blank = "";
							// A blank at score i becomes i spaces; for example, score 3 gives
							// three spaces.
							for (int i2 = i; i2 > 0; i2--) {
								blank = blank + " ";
							}
							drawn.add(blank);
							pobj.getScore(blank).setScore(i);
						} else {
							drawn.add(s);
							pobj.getScore(s).setScore(i);
						}
						i++;
					}
					// Stored so the next tick can reset exactly these entries.
					data.put(p, drawn);
					p.setScoreboard(sb.get(p));
				}
			}
		}, 0, 20*fc.getInt("UpdateInterval"));
	}

	public void saveConfig() {
		try {
			fc.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void reloadConfig() {
		// Called every tick, so edits to lines, the title and servers take effect without a
		// restart.
		fc = YamlConfiguration.loadConfiguration(f);
	}

	public String trans(String msg) {
		return ChatColor.translateAlternateColorCodes('&', msg);
	}

	// Server entries have the form "host:port,name"
	public void updateStatus() {
		for (String s : fc.getStringList("Servers")) {
			// Splitting on ':' gives the host, then "port,name", whose part before the comma is
			// parsed as the port.
			ServerStatus stat = new ServerStatus(s.split(":")[0], Integer.parseInt(s.split(":")[1].split(",")[0]));
			stat.update();
			status.put(s.split(",")[1], stat.status);
			players.put(s.split(",")[1], stat.online);
			maxplayers.put(s.split(",")[1], stat.max);
		}
	}

}
