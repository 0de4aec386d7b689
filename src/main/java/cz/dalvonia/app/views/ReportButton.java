/*
 * Makes a red floating action button with a report icon that posts a ReportEvent on the event bus
 * each time it is tapped.
 */
package cz.dalvonia.app.views;

import app.dalvonia.core.SafeEventBus;
import app.request.ReportEvent;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;

import cz.dalvonia.app.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EView;

@EView
public class ReportButton extends FloatingActionButton {

    @Bean
    SafeEventBus eventBus;

    public ReportButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs after the event bus bean is injected, so the click handler can post to it.
     */
    @AfterInject
    void setup() {

        // Sets the tint in code, so it replaces any tint given in XML for this button.
        setBackgroundTintList(ColorStateList.valueOf(0xFFDB0000));
        setImageResource(R.drawable.icons_report2);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                eventBus.post(new ReportEvent());
            }
        });

    }
}
