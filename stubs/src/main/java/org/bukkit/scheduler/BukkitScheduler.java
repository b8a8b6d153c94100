// Stand-in for Bukkit's scheduler: tasks run on server ticks, 20 a second, which pass only when the console says wait.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final List<BukkitTask> tasks = new ArrayList<>();
	private long tick;

	public BukkitTask runTask(JavaPlugin plugin, Runnable task) {
		return schedule(task, 0, 0);
	}

	public BukkitTask runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		return schedule(task, delay, 0);
	}

	public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
		return schedule(task, delay, period);
	}

	// A delay of 0 runs the task on the next tick.
	private BukkitTask schedule(Runnable task, long delay, long period) {
		BukkitTask scheduled = new BukkitTask(task, tick + Math.max(1, delay), period);
		tasks.add(scheduled);
		return scheduled;
	}

	public void passTicks(long ticks) {
		for (long end = tick + ticks; tick < end;) {
			tick++;
			for (BukkitTask task : new ArrayList<>(tasks)) {
				if (!task.cancelled && task.next == tick) {
					// A period of 0 runs once here, while Bukkit repeats it every tick.
					if (task.period > 0) {
						task.next += task.period;
					} else {
						task.cancelled = true;
					}
					task.task.run();
				}
			}
			tasks.removeIf(task -> task.cancelled);
		}
	}
}
