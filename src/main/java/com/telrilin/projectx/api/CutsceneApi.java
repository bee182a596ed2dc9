/*
 * Holds the last cutscene context handed to the object handler. It looks up a cutscene node by
 * resource id across the loaded chapter's cutscenes, and forwards UI commands from layouts as a
 * notice. Two reflection matchers inspect node fields. Both return false for every field, and the
 * lookup uses the first of them on desktop when no node matches.
 */
package com.telrilin.projectx.api;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.reflect.c;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.protocol.activity.CutsceneActivity;
import com.telrilin.projectx.protocol.activity.CutsceneContext;
import com.telrilin.projectx.protocol.activity.HopaNode;
import com.telrilin.projectx.utils.SpineCommandProcessor;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.notice.NoticeHandler;
import cm.common.gdx.text.TextBuilder;
import cm.common.util.array.PairMatcher;
import cm.common.util.functional.BiDispatcher;
import cm.common.util.functional.ObjectHandler;
import cm.common.util.misc.StringUtils;
import cm.common.util.reflect.ClassReflect;
import cm.common.util.reflect.ReflectUtil;

import java.util.List;

public class CutsceneApi extends NoticeHandler implements ObjectHandler {
	private CutsceneContext lastEvent;

	@Override
	public void handle(Object param) {
		// The parameter must be a CutsceneContext, or the cast throws.
		lastEvent = (CutsceneContext) param;
	}

	public static final PairMatcher<Object, c> reflectionResourceIdPrinter = new PairMatcher<Object, c>() {
		@Override
		public boolean test(Object o, c field) {
			// Acts only on the field named resourceId and returns false for every field.
			if ("resourceId".equals(field.a.getName())) {
				new StringBuilder(" field ").append(field.a.getName()).append(" : ").append((Object) ReflectUtil.getFieldValue(field, o));
			}
			return false;
		}
	};
	public static final PairMatcher<Object, c> reflectionFieldDumper = new PairMatcher<Object, c>() {
		@Override
		public boolean test(Object o, c field) {
			// For a list-valued field, each element is appended, and pairs given to appendPairs
			// are replaced in the text.
			Object fieldValue = ReflectUtil.getFieldValue(field, o);
			TextBuilder b = TextBuilder.getInstance();
			b.appendLines(" field " + field.a.getName() + " : ");
			if (fieldValue instanceof List) {
				for (Object child : (List) fieldValue)
					b.appendLines(child);
				b.appendPairs("THopaNode", "\n\t\tTHopaNode", "TDialogNode", "\n\tTDialogNode", "??????", "");
				b.toString();
			}
			return false;
		}
	};

	/**
	 * Returns the first node whose resourceId equals the string, searching cutscenes in order and
	 * then each cutscene's nodes. Any exception, such as one from a chapter that is not loaded, is
	 * printed and ends in null.
	 */
	public static HopaNode findType(String typeString) {
		try {
			ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
			List<CutsceneActivity> children = chapterApi.chapter.data.cutscenes;

			for (CutsceneActivity activity : children) {
				for (HopaNode item : activity.pois) {
					if (StringUtils.isEqual(item.resourceId, typeString)) {
						return item;
					}
				}
			}

			// on desktop, dump the resource ids of all nodes
			if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
				for (CutsceneActivity activity : children) {
					for (HopaNode item : activity.pois)
						BiDispatcher.dispatchBiAccept(reflectionResourceIdPrinter, item, ClassReflect.getFields(item.getClass()));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public void onUiCommand(com.badlogic.gdx.scenes.scene2d.b source, String ownerLayoutName, SpineCommandProcessor.CutSceneCommand command) {
		// The notice arguments are the source actor, the layout name and the command, in that
		// order.
		fireNotice("EVENT_UI_COMMAND", source, ownerLayoutName, command);
	}

}
