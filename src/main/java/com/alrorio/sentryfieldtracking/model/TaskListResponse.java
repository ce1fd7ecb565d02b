/*
 * Answer shared by the task-list and task-history calls: a status code, a message and an array of
 * tasks. Each task carries its id, one text per kind of device work, a status text and two flags.
 * The store and assignee objects are typed by TaskDetailsResponse.Data's nested classes, so both
 * answers read those keys the same way.
 */
package com.alrorio.sentryfieldtracking.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A list of tasks with the same keys as TaskDetailsResponse.Data; the work texts are "" when a
 * task has no such work, never null, since the list adapter calls isEmpty on them.
 */
public class TaskListResponse {
    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<Data> data;

    public int getStatusCode() { return statusCode; }
    public String getMessage() { return message; }
    /**
     * Null when the body has no "data" array, for example on an error status.
     */
    public List<Data> getData() { return data; }

    public static class Data {
        @SerializedName("id")
        private int id;
        /**
         * The nine work texts all follow the key pattern <device>_work and are read as given; a
         * key missing from the body would still read as null.
         */
        @SerializedName("gateway_work")
        private String gatewayWork;
        @SerializedName("door_sensor_work")
        private String doorSensorWork;
        @SerializedName("motion_sensor_work")
        private String motionSensorWork;
        @SerializedName("horn_work")
        private String hornWork;
        @SerializedName("weight_scale_work")
        private String weightScaleWork;
        @SerializedName("camera_work")
        private String cameraWork;
        @SerializedName("utility_meter_work")
        private String utilityMeterWork;
        @SerializedName("ble_sensor_work")
        private String bleSensorWork;
        @SerializedName("rat_repellent_work")
        private String ratRepellentWork;
        /**
         * Kept as the server's free text; nothing here checks it against a fixed set of values.
         */
        @SerializedName("task_status")
        private String taskStatus;
        /**
         * These flags are primitive booleans, so a task without complete_status or submit_status
         * reads as false for that flag.
         */
        @SerializedName("complete_status")
        private boolean completeStatus;
        @SerializedName("submit_status")
        private boolean submitStatus;
        /**
         * Reuses the nested types of TaskDetailsResponse.Data, so a change to the store or
         * assignee keys there also changes how this list parses.
         */
        @SerializedName("store")
        private TaskDetailsResponse.Data.Store store;
        @SerializedName("assigned_to")
        private TaskDetailsResponse.Data.AssignedTo assignedTo;

        public int getId() { return id; }
        public String getGatewayWork() { return gatewayWork; }
        public String getDoorSensorWork() { return doorSensorWork; }
        public String getMotionSensorWork() { return motionSensorWork; }
        public String getHornWork() { return hornWork; }
        public String getWeightScaleWork() { return weightScaleWork; }
        public String getCameraWork() { return cameraWork; }
        public String getUtilityMeterWork() { return utilityMeterWork; }
        public String getBleSensorWork() { return bleSensorWork; }
        public String getRatRepellentWork() { return ratRepellentWork; }
        public String getTaskStatus() { return taskStatus; }
        public boolean getCompleteStatus() { return completeStatus; }
        public boolean getSubmitStatus() { return submitStatus; }
        public TaskDetailsResponse.Data.Store getStore() { return store; }
        public TaskDetailsResponse.Data.AssignedTo getAssignedTo() { return assignedTo; }
    }
}
