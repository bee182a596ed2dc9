package com.telrilin.projectx.gen.overlay;

/**
 * Runnable that holds its CommentScreen and acts on it when run.
 */
public final
class CommentScreen$1 implements Runnable {

	// Fields
	final CommentScreen this$0;

	// Constructors
	public CommentScreen$1( final CommentScreen commentscreen ) {
		super();
		this.this$0 = commentscreen;
	}

	// Methods
	@Override
	public void run() {
		com.badlogic.gdx.scenes.scene2d.m.b( false, this$0 );
	}
}
