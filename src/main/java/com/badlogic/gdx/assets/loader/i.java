package com.badlogic.gdx.assets.loader;

import com.badlogic.gdx.c.a;

/**
 * 资源/文件解析器
 */
public interface i {
	/**
	 * 根据<code>fileName</code>解析一个句柄
	 */
	public a a(String fileName);
}
