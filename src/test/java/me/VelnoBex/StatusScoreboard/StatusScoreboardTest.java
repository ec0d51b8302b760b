/*
 * Runs the plugin on the stub server with two players and two local servers, and checks each
 * player's sidebar first for a five-line config and then after the file is rewritten to one line.
 */
package me.VelnoBex.StatusScoreboard;

import static org.junit.Assert.*;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.Test;

public class StatusScoreboardTest {

	@Test
	public void showsEachPlayerTheServers() throws Exception {
		File f = new File("plugins/StatusScoreboard/scoreboard.yml");
		f.delete();
		Player steve = new Player("Steve"), alex = new Player("Alex");
		Bukkit.getOnlinePlayers().add(steve);
		Bukkit.getOnlinePlayers().add(alex);
		new StatusScoreboard().onEnable();
		// Only up gets the stub's ping answerer, so down accepts connections but never replies and
		// its ping times out.
		ServerSocket up = new ServerSocket(0), down = new ServerSocket(0);
		Bukkit.answer(up);
		String yml = "{Servers: ['localhost:" + up.getLocalPort() + ",up', 'localhost:" + down.getLocalPort()
				+ ",down'], Online: '&aOn', Offline: Down, DisplayName: '&6S', Scoreboard: ['%player%', ";
		Files.write(f.toPath(), (yml + "'%blank%', '%statusup% %playersup%/%maxplayersup%', '%blank%', '%statusdown%']}").getBytes());
		// Enabling keeps a present file; saved below.
		StatusScoreboardManager manager = new StatusScoreboardManager();
		long start = System.nanoTime();
		for (int t = 0; t <= 100; t++) {
			Bukkit.getScheduler().tick();
			Thread.sleep(5);
		}
		// The sleeps add about 0.5 s, so this fails if pings to down block the ticking thread.
		assertTrue(System.nanoTime() - start < 2e9);
		// 2/20 is the stub's two players and its fixed 20 slots; blanks differ in width so each
		// stays a separate entry.
		assertEquals("\u00a76S [Steve,    , \u00a7aOn 2/20,  , Down]", steve.sees);
		assertEquals("\u00a76S [Alex,    , \u00a7aOn 2/20,  , Down]", alex.sees);
		Files.write(f.toPath(), (yml + "'on %statusup%']}").getBytes());
		for (int t = 0; t < 100; t++) {
			Bukkit.getScheduler().tick();
		}
		assertEquals("\u00a76S [Steve, on \u00a7aOn]", steve.sees);
		manager.saveConfig();
		// Expects the saved list to keep five lines despite the one-line rewrite.
		assertEquals(5, YamlConfiguration.loadConfiguration(f).getStringList("Scoreboard").size());
		f.delete();
	}
}
