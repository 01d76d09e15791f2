/*
 * Runs an automated play loop: initialize records the current map, zone and coordinates as home,
 * and each update call picks one action. While paused, update only resumes once the player is
 * ready. Otherwise it revives a dead player when not in auto mode, runs a scheduled or requested
 * roll call, fights near home, or travels back there.
 */
import java.util.Calendar;

public final class AutoPlay extends Task {

	// 11 = Calendar.HOUR_OF_DAY, 12 = Calendar.MINUTE; the rest are map ids, flags and request arguments
	private static int[] values;

	static {
		initValues();
	}

	private static boolean isNonNegative(final int value) {
		return value >= 0;
	}

	private static boolean isZero(final int value) {
		return value == 0;
	}

	@Override
	public final String toString() {
		return "Tự đánh";
	}

	/**
	 * Returns -1, 0 or 1, and update tests only the sign: 5000 elapsed milliseconds gives 0 and
	 * passes, while 4999 gives -1 and fails.
	 */
	private static int compare(final long first, final long second) {
		return (first < second) ? -1 : ((first == second) ? 0 : 1);
	}

	@Override
	public final void initialize() {
		super.initialize();
		homeMapId = GameMap.mapId;
		homeZoneId = GameMap.zoneId;
		homeX = Player.getMyPlayer().x;
		homeY = Player.getMyPlayer().y;
	}

	private static boolean isTrue(final int value) {
		return value != 0;
	}

	/**
	 * Always aims at the target's current coordinates, selecting the skill first only when skills
	 * are enabled and at least one is configured.
	 */
	protected final Position getTargetPosition(final Player target, final int index, final int skillId,
			final Player other, final boolean force) {
		if (isTrue(AutoConfig.useSkills ? 1 : 0) && isPositive(AutoConfig.skills.size())) {
			selectSkill(skillId, force);
			return Task.toPosition(target.x, target.y);
		}
		return Task.toPosition(target.x, target.y);
	}

	public final void update() {
		final Calendar calendar = TimeUtil.now();
		final int hour = calendar.get(values[0]);
		final int minute = calendar.get(values[1]);
		// Remember the start map if it is one of maps 134 to 137
		if (!notEqual(homeMapId, values[2]) || !notEqual(homeMapId, values[3])
				|| !notEqual(homeMapId, values[4]) || equal(homeMapId, values[5])) {
			RollCall.returnMapId = homeMapId;
		}
		if (isTrue(Task.isPaused() ? 1 : 0)) {
			if (isTrue(Player.ready ? 1 : 0)) {
				// values[8] is 0, so this unpauses the task.
				Task.setPaused(values[8] != 0);
				return;
			}
		} else {
			if (isZero(Task.autoMode ? 1 : 0) && isTrue(Player.getMyPlayer().dead ? 1 : 0)) {
				revive();
				return;
			}
			// Roll call at the scheduled time or on request, at least 5 seconds after the last one
			if ((isTrue(Schedule.enabled ? 1 : 0) && equal(hour, Schedule.hour)
					&& !notEqual(minute, Schedule.minute) || isTrue(AutoConfig.rollCallNow ? 1 : 0))
					&& isNonNegative(compare(System.currentTimeMillis() - RollCall.lastTime, 5000L))) {
				// Outside map values[7], the roll call travels there and returns, so the request
				// is sent on a later update after arrival.
				if (notEqual(GameMap.mapId, values[7])) {
					// Resets the configuration and pauses the task (values[6] is 1), then clears
					// needsStop so later updates skip this step.
					if (isTrue(RollCall.needsStop ? 1 : 0)) {
						AutoConfig.reset();
						Task.sleep(1000L);
						Task.setPaused(values[6] != 0);
						RollCall.needsStop = values[8] != 0;
					}
					goTo(values[7], values[9], values[9], values[9]);
					return;
				}
				Service.sendCommand(values[10], values[8], values[0]);
				Task.sleep(1000L);
				// rollCallNow is cleared only after the one-minute sleep, so a requested roll call
				// runs once.
				RollCall.lastTime = System.currentTimeMillis();
				Service.sendText("Điểm danh xong rồi!,nghỉ ngơi 1 phút rồi úp tiếp !");
				Task.sleep(60000L);
				AutoConfig.rollCallNow = values[8] != 0;
				return;
			}
			if (equal(homeMapId, GameMap.mapId)
					&& (!isZero(anyZone ? 1 : 0) || equal(homeZoneId, GameMap.zoneId))) {
				attack(values[9]);
				moveAround(values[9], values[9]);
				return;
			}
			// When the player is not ready, this update does nothing and the next call tries
			// again.
			if (isTrue(Player.ready ? 1 : 0)) {
				goTo(homeMapId, homeZoneId, homeX, homeY);
			}
		}
	}

	private static boolean equal(final int first, final int second) {
		return first == second;
	}

	private static boolean notEqual(final int first, final int second) {
		return first != second;
	}

	private static boolean isPositive(final int value) {
		return value > 0;
	}

	private static void initValues() {
		values = new int[11];
		values[0] = 11;
		values[1] = 12;
		values[2] = 134;
		values[3] = 135;
		values[4] = 136;
		values[5] = 137;
		values[6] = 1;
		values[7] = 22;
		values[8] = 0;
		values[9] = -1;
		values[10] = 37;
	}

}
