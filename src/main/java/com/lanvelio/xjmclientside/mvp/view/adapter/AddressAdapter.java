/*
 * RecyclerView adapter for a list of addresses. Each row shows the address joined to the house
 * number. Tapping the text reports the row position to the item-click listener, and tapping the
 * delete area reports the entry's address_id to the delete listener. The list is supplied by
 * setAddresses; the adapter never calls notify methods itself, so the caller must refresh the view
 * after changing it.
 */
package com.lanvelio.xjmclientside.mvp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.entity.AddressRes;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<AddressRes.DataBean> addresses;
    /**
     * Both listeners are optional; while null, the matching taps do nothing.
     */
    private AddressItemClickListener itemClickListener = null;
    private AddressDeleteListener deleteListener = null;

    public AddressAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list reference as is and returns this for chaining; it does not refresh
     * the view.
     */
    public AddressAdapter setAddresses(List<AddressRes.DataBean> addresses) {
        this.addresses = addresses;
        return this;
    }

    public void setDeleteListener(AddressDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setItemClickListener(AddressItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not reached before setAddresses.
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AddressRes.DataBean bean = addresses.get(position);
        MyHolder myHolder = (MyHolder) holder;
        // The two parts are joined with no separator, e.g. "Main St" and "12" give "Main St12".
        myHolder.address.setText(bean.getAddress() + bean.getHouse_number());

        myHolder.address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is captured at bind time, so it stays the one this row had when
                    // it was last bound.
                    itemClickListener.onItemClick(v, position);
                }
            }
        });

        myHolder.ll_delate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    // The id comes from the bean captured at bind time, not from a fresh lookup at
                    // tap time.
                    deleteListener.onDelete(bean.getAddress_id());
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.address_item, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    /**
     * Row holder whose two views are filled by ButterKnife in the constructor; view keeps the
     * whole row.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_address)
        TextView address;
        @BindView(R.id.ll_delate)
        LinearLayout ll_delate;

        View view;

        public MyHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public interface AddressItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface AddressDeleteListener {
        void onDelete(String address_id);
    }
}
