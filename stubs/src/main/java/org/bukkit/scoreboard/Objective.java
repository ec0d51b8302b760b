// Stand-in for a Bukkit objective.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Objective {

	public String title;
	public Map<String, Integer> scores = new HashMap<>();

	/**
	 * This ignores the slot, whereas Bukkit shows the objective there.
	 */
	public void setDisplaySlot(DisplaySlot slot) {
	}

	public void setDisplayName(String name) {
		title = name;
	}

	public Score getScore(String entry) {
		return score -> scores.put(entry, score);
	}
}
