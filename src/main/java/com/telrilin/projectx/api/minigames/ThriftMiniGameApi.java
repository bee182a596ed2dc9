/*
 * Generic mini game whose whole state is one payload, set through accept, setData or setPayload.
 * Its id is the payload's primary text, and its type is the chapter's mission kind for that id.
 */
package com.telrilin.projectx.api.minigames;

import cm.common.util.functional.Holder;
import com.telrilin.projectx.gen.ProtocolFieldExtractor;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.config.minigame.TimeMiniGameRewardConfig;

public class ThriftMiniGameApi<T extends org.apache.thrift.b> extends MiniGameApi implements Holder {
	public T payload;

	@Override
	public final void accept(Object data) {
		setPayload((T) data);
	}

	public final void setData(Object data) { accept(data); }

	@Override
	public final Object getKey() {
		return payload;
	}

	public final void setPayload(T payload) {
		this.payload = payload;
		// settings are loaded lazily, on the first payload
		if (settings == null) {
			// Loaded here rather than in the empty setup, because getType() needs the payload id
			// to pick the reward config.
			loadDefinition();

			settings = config.timeReward;
			if (settings == null) {
				settings = new TimeMiniGameRewardConfig((byte) 0);
			}
		}
	}

	@Override
	public final String getId() {
		return payload == null ? null : ProtocolFieldExtractor.getPrimaryText(payload);
	}

	@Override
	public GateType getType() {
		return chapterApi.getMissionKind(getId());
	}

	@Override
	public final void setup() {
	}
}
