/*
 * Feeds a list of gradients to a RecyclerView, inflating one card per item and forwarding taps to
 * an OnGradientSelectedListener. The holder stores each bound gradient as the item view's tag, and
 * the click handler reads it back from there.
 */
package com.z9.jur.gradientmaker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.z9.jur.gradientmaker.R;
import com.z9.jur.gradientmaker.model.Gradient;

import java.util.ArrayList;
import java.util.List;

public class GradientAdapter extends RecyclerView.Adapter {

    OnGradientSelectedListener listener;
    private List<Gradient> gradients;
    private LayoutInflater inflater;

    public GradientAdapter(LayoutInflater inflater, OnGradientSelectedListener listener) {
        this.inflater = inflater;
        this.listener = listener;
        gradients = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return gradients.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.card_view_item_gradient_sample, parent, false);
        final GradientViewHolder holder = new GradientViewHolder(view);

        // Set once per created view; reading the tag at click time returns the gradient that the
        // recycled holder is currently bound to.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Gradient gradient = (Gradient) holder.itemView.getTag();
                listener.onGradientSelected(gradient);
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((GradientViewHolder) holder).bind(gradients.get(position));
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not seen until this is called again; then redraws every row.
     */
    public void setGradients(List<Gradient> list) {
        gradients.clear();
        gradients.addAll(list);
        notifyDataSetChanged();
    }
}
