// Stand-in for Spine's Event under its plain name; one type with d (every event the runtime fires is one).
package com.esotericsoftware.spine;

public class Event extends d {
	public Event(float time, e data) { super(time, data); }
}
