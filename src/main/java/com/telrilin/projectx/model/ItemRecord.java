/*
 * Holds an item's name, count, total and image path in final fields set only by the constructor.
 */
package com.telrilin.projectx.model;

public final class ItemRecord {
    public final String name;
    public final int count;
    public final int total;
    public final String imagePath;

    public ItemRecord(String name, int count, int total, String imagePath) {
        this.name = name;
        this.count = count;
        this.total = total;
        this.imagePath = imagePath;
    }
}
