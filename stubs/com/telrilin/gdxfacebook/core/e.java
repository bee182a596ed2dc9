// Stand-in for the game's Facebook extension: a request's callback (e). a(T) hears a result, a(g) an error,
// a(Throwable) a failure and a() a cancel; each does nothing unless overridden.
package com.telrilin.gdxfacebook.core;

public class e<T extends l> {
	public void a(T result) {
	}

	public void a(g error) {
	}

	public void a(Throwable failure) {
	}

	public void a() {
	}
}
