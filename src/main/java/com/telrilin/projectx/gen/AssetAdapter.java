/*
 * Describes an asset by its class and name, with no loader parameter; two instances are equal when
 * both hold the same Class object and equal names.
 */
package com.telrilin.projectx.gen;

import cm.common.gdx.api.assets2.AssetDescriptor;

import com.badlogic.gdx.a.e;

public final class AssetAdapter implements AssetDescriptor {

    final Class type;
    final String name;
    /**
     * Set to null by the only constructor, so getLoader always returns null and equals ignores
     * this field.
     */
    final e param;

    public AssetAdapter(Class type, String name) {
		super();
		this.type = type;
		this.name = name;
		this.param = null;
	}

    @Override
	public final String getName() {
		return name;
	}

	@Override
	public final Class getType() {
		return type;
	}

	@Override
	public final e getLoader() {
		return param;
	}

	/**
	 * Uses the same two fields as equals, so equal adapters hash alike; a null type or name counts
	 * as 0.
	 */
	@Override
    public final int hashCode() {
	final int prime = 31;
	int result = 1;
	result = prime * result + ((type == null) ? 0 : type.hashCode());
	result = prime * result + ((name == null) ? 0 : name.hashCode());
	return result;
    }

    @Override
    public final boolean equals(Object obj) {
	if (this == obj) {
	    return true;
	}
	if (obj == null) {
	    return false;
	}
	if (getClass() != obj.getClass()) {
	    return false;
	}
	final AssetAdapter other = (AssetAdapter) obj;
	if (type != other.type) {
	    return false;
	}
	if (name == null ? other.name != null : !name.equals(other.name)) {
	    return false;
	}
	return true;
    }

    @Override
    public final String toString() {
	return "AssetAdapter [type=" + type.getSimpleName() + ", name=" + name + ", param=" + param + "]";
    }

}
