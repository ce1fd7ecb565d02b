/*
 * Shows PhotoDocResponse items in a RecyclerView, loading each item's url into the row image with
 * Picasso and showing a file-name row for PDF paths. Rows are inflated from photo_view_item. Each
 * bind sets the PDF row, shows the spinner until either Picasso callback hides it, and routes a
 * row click to the RecyclerItemClick given at construction, passing that row's item.
 */
package com.alrorio.sentryfieldtracking.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrorio.sentryfieldtracking.Interface.RecyclerItemClick;
import com.alrorio.sentryfieldtracking.R;
import com.alrorio.sentryfieldtracking.model.PhotoDocResponse;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PhotoDocShowAdapter extends RecyclerView.Adapter<PhotoDocShowAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference. Later changes to it show up only after the adapter
     * is notified.
     */
    private List<PhotoDocResponse> responseList;
    private RecyclerItemClick onClickListener;

    public PhotoDocShowAdapter(List<PhotoDocResponse> responseList, RecyclerItemClick onClickListener) {
        this.responseList = responseList;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_view_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A path ending in .pdf also shows the document row, labelled with the text after the last
        // slash, e.g. "docs/a.pdf" shows "a.pdf". The check is case-sensitive. A recycled holder
        // last bound to a PDF hides the row again for any other item.
        if (responseList.get(position).getUrl().endsWith(".pdf")){
            holder.pdfLayout.setVisibility(View.VISIBLE);
            holder.tvName.setText(responseList.get(position).getUrl().substring(responseList.get(position).getUrl().lastIndexOf("/") + 1));
        } else {
            holder.pdfLayout.setVisibility(View.GONE);
        }

        // Both views are shown again on every bind because a recycled holder may have had its
        // spinner hidden by an earlier load. The spinner is hidden by either callback, so a failed
        // load does not leave it spinning.
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.photoLayout.setVisibility(View.VISIBLE);


        // The item url is treated as a path relative to the fixed base, e.g. "docs/a.pdf" is
        // loaded from the base followed by "docs/a.pdf".
        Picasso.get().load("http://files.example:8040/" + responseList.get(position).getUrl())
                .into(holder.photoOrDocument, new Callback() {
                    @Override
                    public void onSuccess() {
                        holder.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        holder.progressBar.setVisibility(View.GONE);
                    }
                });

        // The lambda keeps the position from bind time, so a click reads whatever item sits at
        // that index of the list when it happens.
        holder.itemView.setOnClickListener(v -> onClickListener.onItemClickListener(responseList.get(position)));

    }

    @Override
    public int getItemCount() {
        return responseList.size();
    }

    /**
     * Looks up the row's views once per inflated row. If an id is missing from the layout,
     * findViewById returns null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        ImageView photoOrDocument;
        LinearLayout photoLayout, pdfLayout;
        ProgressBar progressBar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);
            photoOrDocument = itemView.findViewById(R.id.photoOrDocument);
            photoLayout = itemView.findViewById(R.id.photoLayout);
            pdfLayout = itemView.findViewById(R.id.pdfLayout);
            progressBar = itemView.findViewById(R.id.progressBar);

        }
    }

}
