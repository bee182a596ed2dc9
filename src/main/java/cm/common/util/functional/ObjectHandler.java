package cm.common.util.functional;

/**
 * Takes one value of any type (CutsceneApi keeps the last cutscene context handed to it).
 */
public interface ObjectHandler {
	void handle(Object param);
}
