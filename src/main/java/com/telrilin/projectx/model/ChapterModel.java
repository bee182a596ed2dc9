package com.telrilin.projectx.model;

import cm.common.gdx.app.AppCore;
import cm.common.util.Callbacks;

import com.telrilin.projectx.api.chapter.ChapterApi2;

import java.util.ArrayList;
import java.util.HashMap;

public class ChapterModel {
    public String chapterName;
    public ChapterApi2 chapterService = AppCore.getService(ChapterApi2.class);
    public ArrayList<HashMap<String, String>> itemCounts = new ArrayList<>();
    /**
     * Filled by the counts callback with one single-entry map per row that has a marker key.
     */
    public ArrayList<HashMap<String, String>> percentRows = new ArrayList<>();

    /** A handler for the statistics counts that fills percentRows from the rows, then calls back. */
    public Callbacks.Consumer createStatisticsHandler(ArrayList<HashMap<String, String>> rows, Callbacks.Consumer callback) {
        return new ChapterModel$1(this, rows, callback);
    }
}
