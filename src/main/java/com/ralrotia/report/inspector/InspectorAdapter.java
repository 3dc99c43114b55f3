/*
 * Shows InspectorItem entries in a RecyclerView, one inspector_item row each, with title, details,
 * a text form of params and a 1-based index. onBindViewHolder fills rows through
 * InspectorViewHolder.findView, which caches child views per row, and hands a clicked row's item
 * to the ItemClickListener. setFilter stores a keyword and rebinds all rows, hiding those whose
 * details lack it.
 */
package com.ralrotia.report.inspector;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrotia.report.R;

import java.util.List;
import java.util.Map;

public class InspectorAdapter extends RecyclerView.Adapter<InspectorAdapter.InspectorViewHolder> {


    /**
     * Held by reference, not copied; later changes to the list show only after a notify call.
     */
    public List<InspectorItem> items;
    private ItemClickListener listener;
    private String filterKeyword;
    /**
     * Reassigned on every bind, so these view fields only hold the views of the row bound last.
     */
    private TextView titleView;
    private TextView detailView;
    private TextView valueView;
    private TextView indexView;


    public InspectorAdapter(List<InspectorItem> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(InspectorViewHolder holder, int position) {
        InspectorItem item = items.get(position);
        titleView = holder.findView(R.id.txtView_item_title);
        titleView.setText(item.title);

        detailView = holder.findView(R.id.txtView_item_details);
        detailView.setText(item.details);

        valueView = holder.findView(R.id.txtView_item_value);
        // A null map shows NULL, a map whose toString() is empty shows EMPTY, and any other map
        // shows its toString() text.
        Map params = item.params;
        if(params == null) {
            valueView.setText("NULL");
        }else {
            if ("".equals(params.toString())){
                valueView.setText("EMPTY");
            }else {
                valueView.setText(item.params.toString());
            }
        }
        indexView = holder.findView(R.id.txtView_item_index);
        indexView.setText(""+(position+1));
        final View itemView = holder.itemView;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still applies.
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
        // items whose details do not contain the filter keyword are collapsed
        if (TextUtils.isEmpty(filterKeyword)) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, restoring a row that an
            // earlier filter had shrunk.
            itemView.setVisibility(View.VISIBLE);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        } else if(item.details.contains(filterKeyword)) {
            itemView.setVisibility(View.VISIBLE);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        } else {
            // Zero width and height keep the hidden row from taking space in the list.
            itemView.setVisibility(View.GONE);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }
    }

    @Override
    public InspectorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return InspectorViewHolder.create(parent, R.layout.inspector_item);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null or empty keyword shows every row; notifyDataSetChanged rebinds all of them.
     */
    public void setFilter(String keyword)  {
        filterKeyword = keyword;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class InspectorViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private SparseArray<View> viewCache;

        private InspectorViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            viewCache = new SparseArray<>();
        }

        public static InspectorViewHolder create(ViewGroup parent, int layoutId) {
            View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new InspectorViewHolder(v);
        }

        /**
         * Finds each child once with findViewById and caches it by id; a null result is looked up
         * again next time. The cast is unchecked, so the caller's type must match.
         */
        public <T extends View> T findView(int id) {
            View v = viewCache.get(id);
            if (v == null) {
                v = rootView.findViewById(id);
                viewCache.put(id, v);
            }
            return (T) v;
        }


    }

    public interface ItemClickListener {

        void onItemClick(InspectorItem item);

    }
}
