package com.alrorio.sentryfieldtracking.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrorio.sentryfieldtracking.R;

import java.util.List;

/**
 * Lists the picked documents by name, each with a remove button. The lists are kept by reference;
 * the remove listener changes them and notifies the adapter.
 */
public class PDFShowAdapter extends RecyclerView.Adapter<PDFShowAdapter.ViewHolder> {

    public interface OnRemoveClickListener {
        void onRemove(int position);
    }

    private final List<String> filePaths;
    private final List<String> fileNames;
    private final OnRemoveClickListener removeClickListener;

    public PDFShowAdapter(List<String> filePaths, List<String> fileNames, OnRemoveClickListener removeClickListener) {
        this.filePaths = filePaths;
        this.fileNames = fileNames;
        this.removeClickListener = removeClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdf_show, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txtFileName.setText(fileNames.get(position));
        // The position is read at click time, so a row moved up by an earlier removal removes
        // itself.
        holder.imgRemove.setOnClickListener(v -> removeClickListener.onRemove(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return filePaths.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtFileName;
        ImageView imgRemove;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtFileName = itemView.findViewById(R.id.txtFileName);
            imgRemove = itemView.findViewById(R.id.imgRemove);
        }
    }
}
