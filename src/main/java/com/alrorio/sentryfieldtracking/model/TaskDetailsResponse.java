/*
 * Holds the parsed form of a JSON task-details reply, filled by Gson, which matches each field to
 * the JSON key named in its @SerializedName annotation rather than to the Java field name. The
 * outer class carries a success flag, status code and message around a single Data object. Data
 * holds the task's per-device work and unit pairs, its text, dates and photo references, and four
 * nested objects: the attached files, the store, the assignee and the cost table. Every class only
 * exposes getters, so after parsing an instance is read-only to callers.
 */
package com.alrorio.sentryfieldtracking.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * There are no setters or constructors, so instances are meant to come from Gson deserialization;
 * Gson writes the private fields reflectively.
 */
public class TaskDetailsResponse {
    /**
     * A key missing from the JSON leaves a primitive at its Java default, so an absent "success"
     * reads as false and an absent "status_code" as 0.
     */
    @SerializedName("success")
    private boolean success;
    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("message")
    private String message;
    /**
     * Stays null when the reply has no "data" key or sends it as null, so callers should check it
     * before reading any task field.
     */
    @SerializedName("data")
    private Data data;

    public boolean isSuccess() { return success; }
    public int getStatusCode() { return statusCode; }
    public String getMessage() { return message; }
    public Data getData() { return data; }

    /**
     * Declared static so Gson can create it without an enclosing TaskDetailsResponse instance; the
     * same holds for the four classes nested inside it.
     */
    public static class Data {
        @SerializedName("id")
        private int id;
        @SerializedName("document_header")
        private String documentHeader;
        /**
         * Each device kind comes as a pair: a "_work" string and a matching "_unit" int, from
         * gateway down to rat repellent. An absent unit key leaves the int at 0.
         */
        @SerializedName("gateway_work")
        private String gatewayWork;
        @SerializedName("gateway_unit")
        private int gatewayUnit;
        @SerializedName("door_sensor_work")
        private String doorSensorWork;
        @SerializedName("door_sensor_unit")
        private int doorSensorUnit;
        @SerializedName("motion_sensor_work")
        private String motionSensorWork;
        @SerializedName("motion_sensor_unit")
        private int motionSensorUnit;
        @SerializedName("horn_work")
        private String hornWork;
        @SerializedName("horn_unit")
        private int hornUnit;
        @SerializedName("weight_scale_work")
        private String weightScaleWork;
        @SerializedName("weight_scale_unit")
        private int weightScaleUnit;
        @SerializedName("camera_work")
        private String cameraWork;
        @SerializedName("camera_unit")
        private int cameraUnit;
        @SerializedName("utility_meter_work")
        private String utilityMeterWork;
        @SerializedName("utility_meter_unit")
        private int utilityMeterUnit;
        @SerializedName("ble_sensor_work")
        private String bleSensorWork;
        @SerializedName("ble_sensor_unit")
        private int bleSensorUnit;
        @SerializedName("rat_repellent_work")
        private String ratRepellentWork;
        @SerializedName("rat_repellent_unit")
        private int ratRepellentUnit;
        @SerializedName("rechargeable_battery_charger_work")
        private String rechargeableBatteryChargerWork;
        /**
         * This is the only unit held as Integer rather than int, so an absent key or a JSON null
         * gives null here, where the other units give 0. Unboxing it into an int without a null
         * check throws NullPointerException.
         */
        @SerializedName("rechargeable_battery_charger_unit")
        private Integer rechargeableBatteryChargerUnit;
        /**
         * The fee is kept as the raw JSON string, so any arithmetic needs the caller to parse it
         * first and to handle null and unparseable values.
         */
        @SerializedName("field_work_fee")
        private String fieldWorkFee;
        @SerializedName("comments")
        private String comments;
        @SerializedName("hours_worked")
        private int hoursWorked;
        @SerializedName("remarks")
        private String remarks;
        @SerializedName("source_location")
        private String sourceLocation;
        /**
         * The coordinate stays a single unparsed string, like the store's coordinate, and is not
         * split into numeric latitude and longitude here.
         */
        @SerializedName("source_coordinate")
        private String sourceCoordinate;
        /**
         * All four date fields are plain strings with no parsing, so their format is whatever the
         * server sends, and comparing them needs explicit parsing first.
         */
        @SerializedName("open_date")
        private String openDate;
        @SerializedName("assign_date")
        private String assignDate;
        @SerializedName("close_date")
        private String closeDate;
        @SerializedName("updated")
        private String updated;
        /**
         * Three separate photo fields rather than a list; each one is independently null when its
         * key is missing.
         */
        @SerializedName("document_photo")
        private String documentPhoto;
        @SerializedName("document_photo_2")
        private String documentPhoto2;
        @SerializedName("document_photo_3")
        private String documentPhoto3;
        /**
         * A missing key reads as false, so an absent "submit_status" cannot be told apart from an
         * explicit false.
         */
        @SerializedName("submit_status")
        private boolean submitStatus;
        @SerializedName("task_status")
        private String taskStatus;
        @SerializedName("complete_status")
        private boolean completeStatus;
        /**
         * Null, not an empty list, when the "files" key is absent; iterating without a null check
         * throws NullPointerException.
         */
        @SerializedName("files")
        private List<File> files;
        @SerializedName("store")
        private Store store;
        @SerializedName("assigned_to")
        private AssignedTo assignedTo;
        @SerializedName("base_cost")
        private BaseCost baseCost;

        public int getId() { return id; }
        public String getDocumentHeader() { return documentHeader; }
        public String getGatewayWork() { return gatewayWork; }
        public int getGatewayUnit() { return gatewayUnit; }
        public String getDoorSensorWork() { return doorSensorWork; }
        public int getDoorSensorUnit() { return doorSensorUnit; }
        public String getMotionSensorWork() { return motionSensorWork; }
        public int getMotionSensorUnit() { return motionSensorUnit; }
        public String getHornWork() { return hornWork; }
        public int getHornUnit() { return hornUnit; }
        public String getWeightScaleWork() { return weightScaleWork; }
        public int getWeightScaleUnit() { return weightScaleUnit; }
        public String getCameraWork() { return cameraWork; }
        public int getCameraUnit() { return cameraUnit; }
        public String getUtilityMeterWork() { return utilityMeterWork; }
        public int getUtilityMeterUnit() { return utilityMeterUnit; }
        public String getBleSensorWork() { return bleSensorWork; }
        public int getBleSensorUnit() { return bleSensorUnit; }
        public String getRatRepellentWork() { return ratRepellentWork; }
        public int getRatRepellentUnit() { return ratRepellentUnit; }
        public String getRechargeableBatteryChargerWork() { return rechargeableBatteryChargerWork; }
        /**
         * Returns the boxed value unchanged, so the null case described on the field reaches the
         * caller.
         */
        public Integer getRechargeableBatteryChargerUnit() { return rechargeableBatteryChargerUnit; }
        public String getFieldWorkFee() { return fieldWorkFee; }
        public String getComments() { return comments; }
        public int getHoursWorked() { return hoursWorked; }
        public String getRemarks() { return remarks; }
        public String getSourceLocation() { return sourceLocation; }
        public String getSourceCoordinate() { return sourceCoordinate; }
        public String getOpenDate() { return openDate; }
        public String getAssignDate() { return assignDate; }
        public String getCloseDate() { return closeDate; }
        public String getUpdated() { return updated; }
        public String getDocumentPhoto() { return documentPhoto; }
        public String getDocumentPhoto2() { return documentPhoto2; }
        public String getDocumentPhoto3() { return documentPhoto3; }
        public boolean isSubmitStatus() { return submitStatus; }
        public String getTaskStatus() { return taskStatus; }
        public boolean isCompleteStatus() { return completeStatus; }
        /**
         * Returns the field's own list reference, so changes a caller makes to it are visible to
         * every later call on this object.
         */
        public List<File> getFiles() { return files; }
        public Store getStore() { return store; }
        public AssignedTo getAssignedTo() { return assignedTo; }
        public BaseCost getBaseCost() { return baseCost; }

        /**
         * One attached file: the "file" string is taken as sent, and "uploaded_at" is an unparsed
         * timestamp string.
         */
        public static class File {
            @SerializedName("id")
            private int id;
            @SerializedName("file")
            private String file;
            @SerializedName("uploaded_at")
            private String uploadedAt;

            public int getId() { return id; }
            public String getFile() { return file; }
            public String getUploadedAt() { return uploadedAt; }
        }

        /**
         * The store the task belongs to; every field except id is an unparsed string, including
         * the install date and the coordinate.
         */
        public static class Store {
            @SerializedName("id")
            private int id;
            @SerializedName("store_name")
            private String storeName;
            @SerializedName("outlet_code")
            private String outletCode;
            @SerializedName("store_coordinate")
            private String storeCoordinate;
            @SerializedName("installed_date")
            private String installedDate;
            @SerializedName("store_address")
            private String storeAddress;
            @SerializedName("division")
            private String division;
            @SerializedName("district")
            private String district;
            @SerializedName("contact_name")
            private String contactName;
            @SerializedName("contact_phone")
            private String contactPhone;

            /**
             * As with all int ids here, a missing "id" key reads as 0 rather than failing the
             * parse.
             */
            public int getId() { return id; }
            public String getStoreName() { return storeName; }
            public String getOutletCode() { return outletCode; }
            public String getStoreCoordinate() { return storeCoordinate; }
            public String getInstalledDate() { return installedDate; }
            public String getStoreAddress() { return storeAddress; }
            public String getDivision() { return division; }
            public String getDistrict() { return district; }
            public String getContactName() { return contactName; }
            public String getContactPhone() { return contactPhone; }
        }

        /**
         * Holds two distinct integers, "id" and "user", plus a display name; the two numbers come
         * from separate keys and may differ.
         */
        public static class AssignedTo {
            @SerializedName("id")
            private int id;
            @SerializedName("user")
            private int user;
            @SerializedName("name")
            private String name;

            public int getId() { return id; }
            public int getUser() { return user; }
            public String getName() { return name; }
        }

        /**
         * Cost strings for nine device kinds, matching the Data work and unit pairs from gateway
         * to rat repellent; it has no entry for the rechargeable battery charger, so a total taken
         * over device kinds must handle that pair separately. Like the fee, each cost must be
         * parsed before arithmetic.
         */
        public static class BaseCost {
            @SerializedName("id")
            private int id;
            /**
             * Kept as an unparsed string taken directly from the "cost_session" key.
             */
            @SerializedName("cost_session")
            private String costSession;
            @SerializedName("gateway_cost")
            private String gatewayCost;
            @SerializedName("door_sensor_cost")
            private String doorSensorCost;
            @SerializedName("motion_sensor_cost")
            private String motionSensorCost;
            @SerializedName("horn_cost")
            private String hornCost;
            @SerializedName("weight_scale_cost")
            private String weightScaleCost;
            @SerializedName("camera_cost")
            private String cameraCost;
            @SerializedName("utility_meter_cost")
            private String utilityMeterCost;
            @SerializedName("ble_sensor_cost")
            private String bleSensorCost;
            @SerializedName("rat_repellent_cost")
            private String ratRepellentCost;

            public int getId() { return id; }
            public String getCostSession() { return costSession; }
            public String getGatewayCost() { return gatewayCost; }
            public String getDoorSensorCost() { return doorSensorCost; }
            public String getMotionSensorCost() { return motionSensorCost; }
            public String getHornCost() { return hornCost; }
            public String getWeightScaleCost() { return weightScaleCost; }
            public String getCameraCost() { return cameraCost; }
            public String getUtilityMeterCost() { return utilityMeterCost; }
            public String getBleSensorCost() { return bleSensorCost; }
            public String getRatRepellentCost() { return ratRepellentCost; }
        }
    }
}
