/*
 * Lists tasks in a RecyclerView with a text filter and opens WhatToDoActivity for a tapped task.
 * The adapter keeps two lists: taskList is the full set that the filter searches, and
 * filteredTaskList drives binding and the item count. publishResults replaces the contents of
 * filteredTaskList and writes the new count to the given total label. A row title joins
 * getFirstNonEmptyTask with the assignee name, outlet code and store name, and the filter matches
 * against that same text. A click travels from the ViewHolder's own OnClickListener to an
 * IRecyclerClickListener that is set on each bind.
 */
package com.alrorio.sentryfieldtracking.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alrorio.sentryfieldtracking.Interface.IRecyclerClickListener;
import com.alrorio.sentryfieldtracking.R;
import com.alrorio.sentryfieldtracking.model.TaskListResponse;
import com.alrorio.sentryfieldtracking.view.activity.WhatToDoActivity;

import java.util.ArrayList;
import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.ViewHolder> implements Filterable {

    /**
     * The full list is held by reference. performFiltering reads it on the Filter's worker thread.
     */
    private List<TaskListResponse.Data> taskList;
    private List<TaskListResponse.Data> filteredTaskList;
    private Context context;
    /**
     * This label is written only after a filter run, not at construction.
     */
    private AppCompatTextView tvTotalTask;

    public TaskListAdapter(List<TaskListResponse.Data> taskList, Context context, AppCompatTextView tvTotalTask) {
        this.taskList = taskList;
        // A separate copy is needed because publishResults clears this list. If it were the same
        // object as taskList, that clear would wipe the source data.
        this.filteredTaskList = new ArrayList<>(taskList);
        this.context = context;
        this.tvTotalTask = tvTotalTask;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_list, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint({"NotifyDataSetChanged", "DefaultLocale", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TaskListResponse.Data task = filteredTaskList.get(position);

        // Builds the title, e.g. work "Install", assignee "N", outlet "S12" and store "Main" give
        // "Install - N (S12) - Main". The filter at performFiltering builds the same string, so
        // the two must change together.
        holder.txtTaskName.setText(getFirstNonEmptyTask(task) + " - " + task.getAssignedTo().getName() + " (" + task.getStore().getOutletCode() + ") - " + task.getStore().getStoreName());

        // Only a status of "2" on an uncompleted task shows "Closing". Every other case hides the
        // label, and it is set on every bind because holders are recycled.
        if (task.getTaskStatus().equals("2") && !task.getCompleteStatus()) {
            holder.txtTaskStatus.setVisibility(View.VISIBLE);
            holder.txtTaskStatus.setText("Closing");
        } else if (task.getCompleteStatus()) {
            holder.txtTaskStatus.setVisibility(View.GONE);
        } else {
            holder.txtTaskStatus.setVisibility(View.GONE);
        }
        Log.d("List", "Data: " + task.getCompleteStatus() + " " + task.getSubmitStatus());
        // The listener is replaced on each bind, so a click opens the task now bound to this
        // holder. The clicked position is not used; the captured task is.
        holder.setListener((view, clickedPosition) -> {
            Intent intent = new Intent(context, WhatToDoActivity.class);
            intent.putExtra("TASK_ID", String.valueOf(task.getId()));
            intent.putExtra("ISGONE", "NO");
            context.startActivity(intent);
        });
    }

    /**
     * Checks the work fields in a fixed order and returns the first non-empty one. For example, an
     * empty gateway work with door sensor work "Replace" returns "Replace". If all the fields are
     * empty, it returns the fallback text.
     */
    @SuppressLint("SetTextI18n")
    public String getFirstNonEmptyTask(TaskListResponse.Data task) {
        if (!task.getGatewayWork().isEmpty()) {
            return task.getGatewayWork();
        } else if (!task.getDoorSensorWork().isEmpty()) {
            return task.getDoorSensorWork();
        } else if (!task.getMotionSensorWork().isEmpty()) {
            return task.getMotionSensorWork();
        } else if (!task.getHornWork().isEmpty()) {
            return task.getHornWork();
        } else if (!task.getWeightScaleWork().isEmpty()) {
            return task.getWeightScaleWork();
        } else if (!task.getCameraWork().isEmpty()) {
            return task.getCameraWork();
        } else if (!task.getUtilityMeterWork().isEmpty()) {
            return task.getUtilityMeterWork();
        } else if (!task.getBleSensorWork().isEmpty()) {
            return task.getBleSensorWork();
        } else if (!task.getRatRepellentWork().isEmpty()) {
            return task.getRatRepellentWork();
        }
        return "No task available";
    }

    @Override
    public int getItemCount() {
        // The count follows the filtered list, so it shrinks or grows after each filter run.
        return filteredTaskList.size();
    }


    /**
     * The holder registers itself once as the row's click handler and forwards each click to
     * whichever listener the last bind set.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txtTaskName, txtStoreName, txtPhone, txtScheduleDate, txtAddress, txtID, txtTaskStatus;
        private IRecyclerClickListener listener;

        public void setListener(IRecyclerClickListener listener) {
            this.listener = listener;
        }

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtTaskName = itemView.findViewById(R.id.txtTaskName);
            txtStoreName = itemView.findViewById(R.id.txtStoreName);
            txtPhone = itemView.findViewById(R.id.txtPhone);
            txtScheduleDate = itemView.findViewById(R.id.txtScheduleDate);
            txtAddress = itemView.findViewById(R.id.txtAddress);
            txtID = itemView.findViewById(R.id.txtID);
            txtTaskStatus = itemView.findViewById(R.id.txtTaskStatus);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // This relies on onBindViewHolder having called setListener before any click can
            // arrive.
            listener.onItemClickListener(view, getAdapterPosition());
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<TaskListResponse.Data> filteredList = new ArrayList<>();
                // A null or empty query restores every task.
                if (constraint == null || constraint.length() == 0) {
                    filteredList.addAll(taskList);
                } else {
                    // Matching is a case-insensitive substring test on the trimmed query, e.g. "
                    // main " matches a title containing "Main".
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for (TaskListResponse.Data task : taskList) {

                        String displayText = getFirstNonEmptyTask(task) + " - " + task.getAssignedTo().getName() + " (" + task.getStore().getOutletCode() + ") - " + task.getStore().getStoreName();
                        if (displayText.toLowerCase().contains(filterPattern)) {
                            filteredList.add(task);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filteredList;
                return results;
            }

            @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread. The list is cleared, then refilled from the fresh list
                // that performFiltering built.
                filteredTaskList.clear();
                filteredTaskList.addAll((List<TaskListResponse.Data>) results.values);
                // The label shows the filtered count, not the total number of tasks.
                tvTotalTask.setText("Total Task: " + filteredTaskList.size());
                notifyDataSetChanged();
            }
        };
    }

}
