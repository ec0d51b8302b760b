// Stand-in for a Bukkit player.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.scoreboard.Scoreboard;

public class Player {

	String name;
	public String sees;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setScoreboard(Scoreboard board) {
		Map<String, Integer> scores = board.objective.scores;
		List<String> entries = new ArrayList<>(scores.keySet());
		entries.sort((a, b) -> scores.get(b) - scores.get(a));
		// Records the sorted lines as text, which a real Player does not expose.
		sees = board.objective.title + " " + entries;
		System.out.println(name + ": " + sees);
	}
}
