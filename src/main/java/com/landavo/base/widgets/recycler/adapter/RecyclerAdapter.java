/*
 * Wraps an inner adapter behind a block of header views. Positions below the header count are
 * headers; every later position maps to the inner adapter at that position minus the header count.
 * The observer registered in the constructor forwards the inner adapter's change notifications
 * with the same shift. Header rows get a plain view holder around the stored view and are never
 * bound.
 */
package com.landavo.base.widgets.recycler.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows header views above the rows of another adapter. Changes the inner adapter notifies are
 * passed on, moved down by the number of headers.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** View types of headers: HEADER_TYPE_BASE + index, below the inner adapter's own types. */
    private static final int HEADER_TYPE_BASE = Integer.MIN_VALUE;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter inner;
    private final List<View> headers = new ArrayList<>();

    @SuppressWarnings("rawtypes")
    public RecyclerAdapter(RecyclerView.Adapter inner) {
        this.inner = inner;
        // Shifts use headers.size() at the time of the notification; e.g. with 2 headers, an inner
        // insert at 0 is reported at position 2.
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + headers.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A moved range is reported as a full data change instead of being shifted.
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        headers.add(view);
        // The new header goes at the end of the header block, just above the first inner row, so
        // its position is the last header index.
        notifyItemInserted(headers.size() - 1);
    }

    @Override
    public int getItemCount() {
        return headers.size() + inner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            // E.g. the header at index 1 gets type MIN_VALUE + 1.
            return HEADER_TYPE_BASE + position;
        }
        return inner.getItemViewType(position - headers.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The subtraction wraps around for typical inner types; e.g. type 0 gives 0 - MIN_VALUE,
        // which overflows to MIN_VALUE, fails the range test and goes to the inner adapter.
        int headerIndex = viewType - HEADER_TYPE_BASE;
        if (headerIndex >= 0 && headerIndex < headers.size()) {
            return new RecyclerView.ViewHolder(headers.get(headerIndex)) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header rows are skipped; their views are shown as given.
        if (position >= headers.size()) {
            inner.onBindViewHolder(holder, position - headers.size());
        }
    }
}
