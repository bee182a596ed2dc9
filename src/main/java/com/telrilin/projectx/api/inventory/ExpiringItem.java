package com.telrilin.projectx.api.inventory;

import com.telrilin.projectx.protocol.user.UserItemMeta;
import cm.common.gdx.text.TextBuilder;
import cm.common.util.misc.StringUtils;

/**
 * Usage record of an item with its first use and expiration times.
 */
public class ExpiringItem {
	public int used = 0;
	public String name;
	public long firstUseTime;
	public long endAt;

	/**
	 * @param name the id of the item
	 * @param firstUseRT time when it was first used
	 * @param expiresAt time when it is expected to be over
	 * @param used number of uses
	 */
	public ExpiringItem(String name, long firstUseRT, long expiresAt, int used) {
		this.name = name;
		this.firstUseTime = firstUseRT;
		this.endAt = expiresAt;
		this.used = used;
	}

	public ExpiringItem(UserItemMeta meta, long serverTime) {
		// Server times are shifted onto the local clock. Example: lastUse 1000, serverTime 5000,
		// local time 9000 gives firstUseTime 5000, still 4000 ms before now. firstUseTime is taken
		// from lastUse.
		this(meta.itemId, meta.lastUse - serverTime + System.currentTimeMillis(), meta.endAt - serverTime + System.currentTimeMillis(), meta.useCounter);
	}

	public ExpiringItem(String name, long duration) {
		// Starts now, ends duration ms later, with no uses.
		this(name, System.currentTimeMillis(), System.currentTimeMillis() + duration, 0/*used*/);
	}

	@Override
	public String toString() {
		return TextBuilder.getInstance().concatAll(name, ", used: ", used,
				", firstUseTime: ", firstUseTime, " ", StringUtils.formatTime(firstUseTime, true, true),
				", endAt: " + endAt, " ", StringUtils.formatTime(endAt, true, true));
	}
}
