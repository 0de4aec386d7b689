/*
 * Shows a Pattern's from, via and to stop names, hiding any stop that is absent. It shows the
 * first-line view only when a from or via stop exists. Tapping the row posts a navigation request
 * for the bound pattern.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.Pattern;
import cz.dalvonia.app.models.Stop;

import app.journey.PatternItem;
import app.request.NavigationRequest;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_pattern)
public class PatternRow extends BaseRowView<PatternItem> {

    @ViewById(R.id.row_pattern_first_line)
    View firstLineView;

    @ViewById(R.id.row_pattern_start_stop)
    TextView startStopView;

    @ViewById(R.id.row_pattern_via)
    TextView viaView;

    @ViewById(R.id.row_pattern_signhead)
    TextView signView;

    /**
     * A null stop sets the text view to GONE, so it takes no space. Visibility is set on every
     * call, so a reused row never keeps an earlier state.
     */
    private void bindStop(TextView textView, Stop stop) {
        if (stop != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(stop.getName());
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public PatternRow(Context context) {
        super(context);
    }

    @Override
    public void bind(PatternItem patternItem) {
        super.bind(patternItem);

        // The pattern itself must be non-null; any of its three stops may be null.
        final Pattern pattern = patternItem.getPattern();
        bindStop(startStopView, pattern.getFromStop());
        bindStop(signView, pattern.getToStop());
        bindStop(viaView, pattern.getViaStop());

        boolean showFirstLine = shouldShowFirstLine(pattern);
        firstLineView.setVisibility(showFirstLine ? VISIBLE : GONE);
        // Each bind replaces the listener, so the click always posts the pattern from the latest
        // bind.
        setOnClickListener((view) -> onPatternClick(pattern, view));
    }

    private boolean shouldShowFirstLine(Pattern pattern) {
        // Example: a pattern with only a to stop returns false, and the first line is hidden.
        return pattern.getFromStop() != null || pattern.getViaStop() != null;
    }

    private void onPatternClick(Pattern pattern, View view) {
        // The view argument is not used; only the pattern goes into the request.
        bus.post(NavigationRequest.patternRequest(pattern));
    }
}
