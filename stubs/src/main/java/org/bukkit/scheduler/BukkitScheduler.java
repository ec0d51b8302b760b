// Stand-in for Bukkit's scheduler.
package org.bukkit.scheduler;

import java.util.LinkedHashMap;
import java.util.Map;

public class BukkitScheduler {

	long now;
	Map<Runnable, long[]> tasks = new LinkedHashMap<>();

	/**
	 * Unlike Bukkit, this returns no task id, so a task can't be cancelled.
	 */
	public void scheduleSyncRepeatingTask(Object plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] { now + delay, period });
	}

	public void runTaskAsynchronously(Object plugin, Runnable task) {
		new Thread(task).start();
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
