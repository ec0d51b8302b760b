// Stand-in for Bukkit's scheduler.
package org.bukkit.scheduler;

import java.util.LinkedHashMap;
import java.util.Map;

public class BukkitScheduler {

	long now;
	// Each task with its next tick and its period.
	Map<Runnable, long[]> tasks = new LinkedHashMap<>();

	public int scheduleSyncRepeatingTask(Object plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] { now + delay, period });
		return tasks.size();
	}

	public void tick() {
		tasks.forEach((task, due) -> {
			if (due[0] <= now) {
				due[0] += due[1];
				try {
					task.run();
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		});
		now++;
	}
}
