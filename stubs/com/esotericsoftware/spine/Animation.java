// Stand-in for Spine's Animation: a name, b its timelines, c its duration (the last key's time).
// Timelines (n) apply an animation's keys at a time: k turns a bone, EventTimeline fires the events
// keyed between the last time and this one. Other kinds of keys count toward the duration only.
package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.a_2;

public class Animation {
	public final String a;
	public final a_2<n> b;
	public final float c;

	public Animation(String name, a_2<n> timelines, float duration) {
		a = name;
		b = timelines;
		c = duration;
	}

	@Override public String toString() { return a; }

	/** Timeline: a(...) applies it; a() names the property it sets, so that tracks can share it out. */
	public interface n {
		void a(j skeleton, float lastTime, float time, a_2<d> events, float alpha, boolean setupPose, boolean mixingOut);

		int a();
	}

	/** Rotate timeline: key times with a bone's angle (relative to its setup rotation), linear between keys. */
	public static class k implements n {
		public final int boneIndex;
		public final float[] times, angles;

		public k(int boneIndex, float[] times, float[] angles) {
			this.boneIndex = boneIndex;
			this.times = times;
			this.angles = angles;
		}

		/** The keyed angle at a time, or NaN before the first key. */
		public float angle(float time) {
			if (time < times[0]) return Float.NaN;
			int last = times.length - 1;
			if (time >= times[last]) return angles[last];
			int i = 0;
			while (times[i + 1] <= time) i++;
			float percent = (time - times[i]) / (times[i + 1] - times[i]);
			return angles[i] + wrap(angles[i + 1] - angles[i]) * percent;
		}

		@Override
		public void a(j skeleton, float lastTime, float time, a_2<d> events, float alpha, boolean setupPose, boolean mixingOut) {
			b bone = skeleton.b.a(boneIndex);
			float angle = angle(time);
			if (Float.isNaN(angle)) {
				if (setupPose) bone.g = bone.a_4.g;
				return;
			}
			float target = bone.a_4.g + angle;
			float from = setupPose ? bone.a_4.g : bone.g;
			bone.g = from + wrap(target - from) * alpha;
		}

		@Override
		public int a() {
			return boneIndex;
		}

		/** An angle difference brought into -180..180. */
		public static float wrap(float degrees) {
			degrees %= 360;
			return degrees > 180 ? degrees - 360 : degrees < -180 ? degrees + 360 : degrees;
		}
	}

	/** Event timeline: fires its events keyed after lastTime up to time; a lastTime past time means the animation looped. */
	public static class EventTimeline implements n {
		public final d[] events;

		public EventTimeline(d[] events) {
			this.events = events;
		}

		@Override
		public void a(j skeleton, float lastTime, float time, a_2<d> fired, float alpha, boolean setupPose, boolean mixingOut) {
			if (fired == null) return;
			if (lastTime > time) {
				a(skeleton, lastTime, Float.MAX_VALUE, fired, alpha, setupPose, mixingOut);
				lastTime = -1;
			}
			for (d event : events) {
				if (event.e > time) break;
				if (event.e > lastTime) fired.a(event);
			}
		}

		@Override
		public int a() {
			return 1 << 24;
		}
	}
}
