// Stand-in for MPAndroidChart (not served here): the bars of one series.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet {

    public final List<BarEntry> entries;

    /**
     * The label is dropped, unlike MPAndroidChart, which keeps it.
     */
    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
    }
}
