package com.zalsabex.buzz.ui.timeline.cell;

import android.view.View;
import android.widget.TextView;

/**
 * The views of a timeline compose row, kept in the row's tag: today's day and month labels and
 * the timeline line beside them.
 */
final class UIHolder {
    TextView dayLabel;
    TextView monthLabel;
    View line;
}
