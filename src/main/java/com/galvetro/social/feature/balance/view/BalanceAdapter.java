/*
 * Renders transactions as RecyclerView rows showing the description, a locale-formatted date and a
 * currency amount. The adapter reads the list it was given directly, so the owner must change that
 * list and then send the matching notify call. Positive amounts are tinted green, and zero or
 * negative ones dark grey. Amounts format as US dollars unless the package-visible currencyFormat
 * field is replaced.
 */
package com.galvetro.social.feature.balance.view;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.social.R;
import com.galvetro.social.feature.balance.model.Transaction;
import com.galvetro.social.util.DateHelper;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class BalanceAdapter extends RecyclerView.Adapter<BalanceAdapter.ViewHolder> {
    private final Context context;
    /**
     * Shared with the owner by reference; changes made there show here once the owner notifies the
     * adapter.
     */
    private final List<Transaction> transactions;
    /**
     * Follows the device's short date format for this context.
     */
    private final DateFormat dateFormat;
    /**
     * Package-visible so the fragment can swap in a locale-specific formatter; rows already bound
     * keep the old format until they are rebound.
     */
    NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);

    public BalanceAdapter(Context context, List<Transaction> transactions) {
        this.context = context;
        this.transactions = transactions;
        this.dateFormat = android.text.format.DateFormat.getDateFormat(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets RecyclerView add the row itself while the parent's
        // layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_transaction, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Transaction transaction = transactions.get(position);

        holder.nameView.setText(transaction.getDescription());
        // The stored date string is parsed by DateHelper, then formatted with the device date
        // format.
        holder.dateView.setText(dateFormat.format(DateHelper.parseDate(transaction.getDate()).toDate()));

        // Amounts arrive as strings; a non-numeric value throws NumberFormatException during
        // binding.
        float balance = Float.parseFloat(transaction.getAmount());
        holder.ammountView.setText(currencyFormat.format(balance));
        // Zero is not greater than zero, so "0.00" shows grey while "12.50" shows green.
        boolean greaterThanZero = balance > 0;
        holder.ammountView.setTextColor(greaterThanZero
            ? ResourcesCompat.getColor(context.getResources(), R.color.green_accent, null)
            : ResourcesCompat.getColor(context.getResources(), R.color.text_color_dark_grey, null));
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.transaction_name)
        TextView nameView;

        @BindView(R.id.transaction_date)
        TextView dateView;

        @BindView(R.id.transaction_ammount)
        TextView ammountView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
