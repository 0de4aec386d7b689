/*
 * Row view for transaction headers; it inflates `row_transaction_header` and binds nothing beyond
 * the stored item.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;

import cz.dalvonia.app.R;

import app.journey.TransactionItem;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.row_transaction_header)
public class TransactionHeaderRowView extends BaseRowView<TransactionItem> {

    public TransactionHeaderRowView(Context context) {
        super(context);
    }
}
