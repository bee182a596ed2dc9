/*
 * Ties a notice subscription to an actor's place in the scene: it attaches when the actor gains a
 * stage or a parent, and detaches when it loses one.
 */
package cm.common.gdx.notice;

import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;

public class ActorStageObserver extends NamedNoticeSubscriber {
		
	private com.badlogic.gdx.scenes.scene2d.b actor;

	public ActorStageObserver(com.badlogic.gdx.scenes.scene2d.b actor, Class<?> noticeType, String event) {
		super(noticeType, event);
		this.actor = actor;
		ActorPropertyChange.a(new ActorPropertyChange.a<com.badlogic.gdx.scenes.scene2d.b>() {
			@Override
			public final void a(com.badlogic.gdx.scenes.scene2d.b changed, ActorPropertyChange.PropertyType type, Object value) {
				// Other property types leave the subscription as it is, and attach and detach
				// already ignore repeated calls.
				switch(type) {
				case SetStage:
				case AddParent:
					ActorStageObserver.this.attach();
					break;
				case RemoveStage:
				case RemoveFromParent:
					ActorStageObserver.this.detach();
					break;
				default:
					break;
				}
			}
		}, this.actor);
	}
	
}
