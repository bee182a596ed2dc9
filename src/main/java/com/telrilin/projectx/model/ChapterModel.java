/*
 * Turns per-key statistics counts into formatted percentage rows for a chapter. A
 * StatisticsHandler holds a list of template rows. When it gets a map of counts, it sums the
 * counts of each row's keys and takes the share held by the row's marker key. It formats that
 * row's template with the percentage, appends the result to percentRows, and then calls back with
 * true.
 */
package com.telrilin.projectx.model;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.app.AppCore;
import cm.common.util.Callbacks;
import cm.common.util.MathUtils;
import cm.common.util.impl.ArrayMap;

import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.model.player.Resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class ChapterModel {
    public String chapterName;
    /**
     * Looked up from AppCore once, when the model is created; the handler uses it to format the
     * percentage text.
     */
    public ChapterApi2 chapterService = AppCore.getService(ChapterApi2.class);
    public ArrayList<HashMap<String, String>> itemCounts = new ArrayList<>();
    public ArrayList<HashMap<String, String>> percentRows = new ArrayList<>();

    /** A handler for the statistics counts that fills percentRows from the rows, then calls back. */
    public Callbacks.Consumer createStatisticsHandler(ArrayList<HashMap<String, String>> rows, Callbacks.Consumer callback) {
        return new StatisticsHandler(this, rows, callback);
    }

    /**
     * Holds the model, the template rows and the completion callback; each row maps count keys to
     * template strings.
     */
    public static final class StatisticsHandler implements Callbacks.Consumer {

        final ChapterModel chapterModel;
        final ArrayList rows;
        final Callbacks.Consumer callback;

        public StatisticsHandler(ChapterModel chapterModel, ArrayList arraylist, Callbacks.Consumer consumer) {
            super();
            this.chapterModel = chapterModel;
            rows = arraylist;
            callback = consumer;
        }

        @Override
        public final void accept(Object obj) {
            ArrayMap counts = (ArrayMap) obj;
            GdxPlatform.isMainThread();
            for (int i = 0; i < rows.size(); i++) {
                HashMap row = (HashMap) rows.get(i);
                long markerCount = 0L;
                String markerKey = null;
                long total = 0L;
                for (String key : (Set<String>) row.keySet()) {
                    long count;
                    // Keys missing from the counts map count as zero; values that are present must
                    // be Long, or the cast fails.
                    if (counts.containsKey(key)) {
                        count = ((Long) counts.get(key)).longValue();
                    } else {
                        count = 0L;
                    }
                    total += count;
                    // the last marker key of the row is the one reported
                    if (Resource.MARKER.match(key) > 0) {
                        markerCount = count;
                        markerKey = key;
                    }
                }

                if (markerKey != null) {
                    int percent;
                    // With fewer than two counted events no share is computed and
                    // randomIntInRange(25, 75) supplies the value, which also avoids dividing by
                    // zero.
                    if (total < 2L) {
                        percent = MathUtils.randomIntInRange(25, 75);
                    } else {
                        // Example: a count of 3 for another key and 1 for the marker give total 4
                        // and percent round(100 / 4) = 25.
                        percent = Math.round(markerCount * 100F / total);
                    }
                    String text = chapterModel.chapterService.formatText((String) row.get(markerKey), new Object[]{
                            Integer.valueOf(percent)
                    });
                    HashMap percentRow = new HashMap();
                    percentRow.put(markerKey, text);
                    // percentRows is only appended to, so each call adds rows after those of
                    // earlier calls.
                    chapterModel.percentRows.add(percentRow);
                }
            }

            callback.accept(Boolean.valueOf(true));
        }
    }
}
