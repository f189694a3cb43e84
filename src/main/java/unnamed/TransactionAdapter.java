/*
 * Binds transaction records to rows. Each row shows the amount followed by the currency string,
 * plus a type label, an icon and a balance colour chosen from the record's titleType. Row taps are
 * reported by position to an optional listener. setItems swaps the whole list and redraws every
 * row.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import java.util.ArrayList;

/**
 * Lists transaction rows. Every element of items must be a TransactionModel, whatever T is, or
 * binding throws ClassCastException.
 */
public class TransactionAdapter<T> extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {

    private Context context;
    private ArrayList<T> items;
    private OnItemClickListener listener;

    public TransactionAdapter(Context context, ArrayList<T> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public TransactionAdapter.TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransactionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_transaction ,parent, false));
    }

    @Override
    public void onBindViewHolder(TransactionAdapter.TransactionViewHolder holder, final int position) {

        TransactionModel item = (TransactionModel) items.get(position);

        // The amount is joined to the currency string with a space; an amount of 5000 shows "5000
        // " followed by the payment_tooman text.
        holder.balanceText.setText(item.amountInTomans + " " + context.getString(R.string.payment_tooman));

        // A null titleType marks a balance increase: green amount and the increase icon. Album and
        // track both show red with the album icon and differ only in the label.
        if(item.titleType == null){
            holder.typeText.setText(context.getString(R.string.payment_increase_balance));
            holder.typeIcon.setImageResource(R.drawable.ic_increase_charge);
            holder.balanceText.setTextColor(Color.GREEN);
        }else if(item.titleType.equals("album")){
            holder.typeText.setText(context.getString(R.string.album));
            holder.typeIcon.setImageResource(R.drawable.ic_album);
            holder.balanceText.setTextColor(Color.RED);
        }else if(item.titleType.equals("track")){
            holder.typeText.setText(context.getString(R.string.payment_music));
            holder.typeIcon.setImageResource(R.drawable.ic_album);
            holder.balanceText.setTextColor(Color.RED);
        }

        // A new listener is set on each bind and captures that bind's position. If items move
        // without a rebind, the reported position can be out of date.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The list reference is replaced, not copied, and the full refresh rebinds every visible row.
     */
    public void setItems(ArrayList<T> items){
        this.items = items;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    /**
     * Declared as a non-static inner class, so every holder keeps a reference to its adapter.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder{

        public CustomTextView balanceText;
        public CustomTextView typeText;
        public ImageView typeIcon;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            balanceText = (CustomTextView) itemView.findViewById(R.id.txtBalance);
            typeText= (CustomTextView) itemView.findViewById(R.id.txtType);
            typeIcon = (ImageView) itemView.findViewById(R.id.imgType);
        }
    }
}
