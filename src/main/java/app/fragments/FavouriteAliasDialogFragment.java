/*
 * Dialog for renaming a favourite. It prefills an input with the current alias and, on OK, stores
 * the new one and posts FavouriteChangedEvent. A place argument takes precedence over a stop. A
 * place linked to a stop keeps its alias on that stop instead of on itself.
 */
package app.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.Place;
import cz.dalvonia.app.models.Stop;

import app.dalvonia.core.SafeEventBus;

import app.request.FavouriteChangedEvent;

import app.data.ContactRepository;

import widgets.AliasInputView;
import widgets.ProductRef;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment
public class FavouriteAliasDialogFragment extends DialogFragment {
    @FragmentArg
    Stop stop;
    @FragmentArg
    Place place;
    @Bean
    SafeEventBus eventBus;
    @Bean
    ContactRepository stopRepository;

    /**
     * A null stop is skipped without saving; the caller still posts the change event.
     */
    private void saveAlias(Stop stop, String alias) {
        if (stop != null) {
            stop.setAlias(alias);
            stopRepository.saveStop(stop);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.favourite_alert_hint);
        final AliasInputView aliasInputView = ProductRef.build(getContext());
        // Prefill order: the place's alias, else the stop's alias, else null.
        String alias = place != null ? place.getAlias() : (stop != null ? stop.getAlias() : null);
        aliasInputView.bind(alias, getString(R.string.favourite_alert_placeholder));
        builder.setView(aliasInputView);
        builder.setPositiveButton(R.string.gen_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String newAlias = aliasInputView.getAlias();

                if (place != null) {
                    if (place.getStopId() != null) {
                        // The stop is read again from the repository by id, and the alias is saved
                        // on that stop rather than on the place.
                        Stop stop_ = stopRepository.findStop(place.getStopId());
                        saveAlias(stop_, newAlias);
                    } else {
                        place.setAlias(newAlias);
                        stopRepository.savePlace(place);
                    }
                } else {
                    saveAlias(stop, newAlias);
                }
                // Posted on every OK, including when saveAlias skipped a null stop and nothing was
                // saved.
                eventBus.post(new FavouriteChangedEvent());
            }
        });
        // Cancel does nothing here; the AlertDialog closes itself and nothing is saved.
        builder.setNegativeButton(R.string.gen_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        return builder.create();
    }
}
