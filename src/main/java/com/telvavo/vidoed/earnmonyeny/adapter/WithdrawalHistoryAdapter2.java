/*
 * Shows withdrawal history rows from a List<Object> and puts a native-ad row at every sixth
 * position, starting at 0. getItemViewType chooses between the two kinds by position, and
 * onCreateViewHolder inflates native_bottom or row_withdrawal_history to match. For a history row,
 * onBindViewHolder casts the element to WithdrawalRecord and fills the amount, a reformatted date,
 * the mobile number, and a status label with its icon. Taps on history rows go to the listener set
 * with setOnItemClickListener, if there is one; ad rows have no click handling.
 */
package com.telvavo.vidoed.earnmonyeny.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavo.vidoed.earnmonyeny.R;
import com.telvavo.vidoed.earnmonyeny.fragments.WithdrawalHistoryFragment;
import com.telvavo.vidoed.earnmonyeny.helper.AdManager;
import com.telvavo.vidoed.earnmonyeny.model.WithdrawalRecord;

import java.util.List;

/**
 * Silences the deprecation warnings from the single-argument Resources.getDrawable calls in
 * onBindViewHolder.
 */
@SuppressWarnings("deprecation")
public class WithdrawalHistoryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_ITEM = 2;
    private static final int VIEW_TYPE_AD = 1;
    /**
     * Must be an Activity, because the ad branch of onBindViewHolder casts it to Activity for
     * AdManager.loadNativeAd.
     */
    Context context;
    /**
     * Elements at history positions are cast to WithdrawalRecord, so any other type there throws
     * ClassCastException. Elements at positions 0, 6, 12 and so on are never read.
     */
    List<Object> items;
    WithdrawalHistoryFragment dataSource;
    private OnItemClickListener itemClickListener;
    private LayoutInflater inflater;

    public WithdrawalHistoryAdapter2(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public
    @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull
                                              ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_AD) {
            @SuppressLint("InflateParams") View itemView = inflater.inflate(R.layout.native_bottom, parent, false);
            return new AdViewHolder(itemView);
        }
        @SuppressLint("InflateParams") View itemView = inflater.inflate(R.layout.row_withdrawal_history, parent, false);
        return new HistoryViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_AD) {
            AdViewHolder adHolder = (AdViewHolder) holder;
            if (adHolder.adContainer.getChildCount() <= 0) {
                AdManager.loadNativeAd((Activity) context, adHolder.adContainer);
            }
            // Both visibility states are set because holders move between positions. A container
            // collapsed at position 0 must be shown again when reused at position 6.
            if (position == 0) adHolder.adContainer.setVisibility(View.GONE);
            else adHolder.adContainer.setVisibility(View.VISIBLE);
        } else if (viewType == VIEW_TYPE_ITEM) {
            HistoryViewHolder historyHolder = (HistoryViewHolder) holder;
            WithdrawalRecord data = (WithdrawalRecord) items.get(position);
            // Appends the coin value directly to the Rs string resource, which is why SetTextI18n
            // is suppressed on this method.
            historyHolder.coinText.setText(context.getString(R.string.Rs) + data.getCoin());
            // The raw date comes wrapped as "/Date(X)/". The two replace calls leave just X, and
            // AdManager.formatTimestamp renders it with the dd-MMM-yyyy pattern. A null date
            // throws at the first replace.
            String date = data.getDate();
            date = date.replace("/Date(", "");
            date = date.replace(")/", "");
            date = AdManager.formatTimestamp(date, "dd-MMM-yyyy");
            historyHolder.dateText.setText(date);
            historyHolder.mobileText.setText(data.getMobileNo());
            // Status "1" shows pending, "2" shows success and "3" shows fail, each with a matching
            // label and icon. Any other value sets neither field, so a recycled holder keeps its
            // previous status. A null status throws on equals.
            String rdStatus = data.getStatus();
            if (rdStatus.equals("1")) {
                historyHolder.statusText.setText(context.getString(R.string.pending));
                historyHolder.statusIcon.setBackground(context.getResources().getDrawable(R.drawable.pending));
            } else if (rdStatus.equals("2")) {
                historyHolder.statusText.setText(context.getString(R.string.success));
                historyHolder.statusIcon.setBackground(context.getResources().getDrawable(R.drawable.suceess));
            } else if (rdStatus.equals("3")) {
                historyHolder.statusText.setText(context.getString(R.string.fail));
                historyHolder.statusIcon.setBackground(context.getResources().getDrawable(R.drawable.fail));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: positions 0, 6 and 12 are ads, while 1 to 5 and 7 to 11 are history rows.
        return (position % 6 == 0) ? VIEW_TYPE_AD : VIEW_TYPE_ITEM;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView statusText, coinText, dateText, mobileText;
        ImageView statusIcon;
        private LinearLayout mainLayout;

        HistoryViewHolder(View v) {
            super(v);
            statusText = v.findViewById(R.id.tv_Status);
            coinText = v.findViewById(R.id.tv_coin);
            dateText = v.findViewById(R.id.tv_Date);
            mobileText = v.findViewById(R.id.tv_MNo);
            statusIcon = v.findViewById(R.id.iv_status);
            mainLayout = v.findViewById(R.id.ll_MainLayout);

            // Only the amount, date and mobile fields take the app font; the status text keeps the
            // typeface from the layout.
            coinText.setTypeface(AdManager.getAppFont());
            dateText.setTypeface(AdManager.getAppFont());
            mobileText.setTypeface(AdManager.getAppFont());

            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    private class AdViewHolder extends RecyclerView.ViewHolder {
        LinearLayout adContainer;

        public AdViewHolder(View view) {
            super(view);
            adContainer = view.findViewById(R.id.fl_adplaceholder);
        }
    }
}
