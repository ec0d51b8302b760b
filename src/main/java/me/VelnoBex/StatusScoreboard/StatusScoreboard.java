/*
 * Bukkit plugin entry point that hands scoreboard work to the manager when enabled.
 */
package me.VelnoBex.StatusScoreboard;

import org.bukkit.plugin.java.JavaPlugin;

public class StatusScoreboard extends JavaPlugin {

	public static StatusScoreboard instance;
	
	@Override
	public void onEnable() {
		// Must be set before the manager is built, because its constructor calls saveResource
		// through this field.
		instance = this;
		StatusScoreboardManager manager = new StatusScoreboardManager();
		manager.startScoreboard();
	}
	
	
	
}
