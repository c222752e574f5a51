/*
 * RecyclerView adapter that mixes native ad slots with withdrawal option rows in one list.
 * getItemViewType marks positions 0, 4, 8, and so on as ad slots. Every other position must hold a
 * CoinEntry, because item binding casts to it; ad positions can hold any placeholder. Ad rows load
 * a native ad into an empty container, and the slot at position 0 stays hidden. Each item row
 * shows its coin count and amount; its button opens WithdrawalActivity with that coin value, and a
 * tap elsewhere on the row goes to the optional listener.
 */
package com.telvavo.vidoed.earnmonyeny.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavo.vidoed.earnmonyeny.R;
import com.telvavo.vidoed.earnmonyeny.WithdrawalActivity;
import com.telvavo.vidoed.earnmonyeny.fragments.WalletFragment;
import com.telvavo.vidoed.earnmonyeny.helper.AdManager;
import com.telvavo.vidoed.earnmonyeny.model.CoinEntry;

import java.util.List;

public class WithdrawalHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int VIEW_TYPE_AD = 1;
    private static final int VIEW_TYPE_ITEM = 2;

    private OnItemClickListener listener;
    private LayoutInflater inflater;
    Context context;
    List<Object> items;
    int adInterval;
    WalletFragment config;

    public WithdrawalHistoryAdapter(FragmentActivity activity, List<Object> items, int adInterval) {
        this.inflater = LayoutInflater.from(activity);
        this.context = activity;
        this.items = items;
        this.adInterval = adInterval;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any view type other than the ad code gets the item layout.
        if (viewType == VIEW_TYPE_AD) {
            View itemView = inflater.
                    inflate(R.layout.native_bottom, parent, false);
            return new AdViewHolder(itemView);
        } else {
            View itemView = inflater.
                    inflate(R.layout.row_reedem_history, parent, false);
            return new ItemViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);

        if (viewType == VIEW_TYPE_AD) {
            AdViewHolder mHolder = (AdViewHolder) holder;
            // An ad is requested only while the container has no children, so rebinding a recycled
            // ad holder keeps its loaded ad. The context must be an Activity for this cast.
            if (mHolder.adContainer.getChildCount() <= 0)
                AdManager.loadNativeAd((Activity) context, mHolder.adContainer);

            // Visibility is set in both cases because a holder hidden at position 0 can be
            // recycled to a later ad position, and the reverse.
            if (position == 0)
                mHolder.adContainer.setVisibility(View.GONE);
            else
                mHolder.adContainer.setVisibility(View.VISIBLE);

        } else if (viewType == VIEW_TYPE_ITEM) {
            final ItemViewHolder mHolder = (ItemViewHolder) holder;

            // For example, position 5 gives 5 % 4 = 1, an item type, so items.get(5) must be a
            // CoinEntry.
            final CoinEntry entry = (CoinEntry) items.get(position);
            mHolder.coinText.setText("Coin "+entry.getCoin());
            mHolder.amountText.setText(context.getString(R.string.Rs)+entry.getAmount());


            // A new listener is set on every bind and captures this row's entry, so a recycled
            // holder always opens its current entry.
            mHolder.getButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent=new Intent(context, WithdrawalActivity.class);
                    // WithdrawalActivity receives the entry's coin value under the "coin" key.
                    intent.putExtra("coin",entry.getCoin());
                    context.startActivity(intent);

                }
            });
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView coinText, descriptionText, amountText, getButton;
        LinearLayout itemLayout;

        ItemViewHolder(View v) {
            super(v);
            coinText = (TextView) v.findViewById(R.id.tv_coin);
            amountText = (TextView) v.findViewById(R.id.tv_amount);
            getButton = (TextView) v.findViewById(R.id.tv_getbtn);
            descriptionText = (TextView) v.findViewById(R.id.tv_text);
            itemLayout = (LinearLayout) v.findViewById(R.id.llytMain);
            // A tap on the whole row goes through onClick below, separate from the button's own
            // listener.
            v.setOnClickListener(this);
            // Fonts are set once per holder, and recycled holders keep them.
            coinText.setTypeface(AdManager.getAppFont());
            amountText.setTypeface(AdManager.getAppFont());
            descriptionText.setTypeface(AdManager.getAppFont());
            getButton.setTypeface(AdManager.getAppFont());

        }

        @Override
        public void onClick(View v) {
            // listener stays null until setListener is called, so row taps do nothing before then.
            // getAdapterPosition can be RecyclerView.NO_POSITION while the data is changing.
            if (WithdrawalHistoryAdapter.this.listener != null) {
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    private class AdViewHolder extends RecyclerView.ViewHolder {
        LinearLayout adContainer;

        public AdViewHolder(View view) {
            super(view);
            adContainer = (LinearLayout) view.findViewById(R.id.fl_adplaceholder);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces any earlier listener; passing null turns row taps off.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    // Every fourth position, starting at 0, is a native ad slot
    @Override
    public int getItemViewType(int position) {
        // For a 9-entry list, positions 0, 4 and 8 are ads and 1–3 and 5–7 are items.
        return position % 4==0 ? VIEW_TYPE_AD : VIEW_TYPE_ITEM;
    }
}
