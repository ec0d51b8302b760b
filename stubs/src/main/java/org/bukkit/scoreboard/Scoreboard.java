// Stand-in for a Bukkit scoreboard.
package org.bukkit.scoreboard;

public class Scoreboard {

	public Objective objective;

	/**
	 * Replaces any earlier objective, while Bukkit rejects a reused name.
	 */
	public Objective registerNewObjective(String name, String criteria) {
		return objective = new Objective();
	}

	public void resetScores(String entry) {
		objective.scores.remove(entry);
	}
}
