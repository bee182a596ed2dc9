package cm.common.util.functional;

/**
 * Takes one value of any type (CutsceneApi keeps the last cutscene context handed to it). As a
 * Consumer, a screen's controller, it handles what it is given.
 */
public interface ObjectHandler extends Consumer<Object> {
	void handle(Object param);

	@Override
	default void accept(Object param) {
		handle(param);
	}
}
