/*
 * Gson target for one message entry: sender id, id, text, status, date, and a time value held in a
 * nested TimeSpan object rather than a string. TimeSpan maps a set of capitalized keys, from Ticks
 * through TotalSeconds, each to its own String field. Every field starts null and stays null when
 * the reply omits its key.
 */
package com.telvavo.vidoed.earnmonyeny.model;

import com.google.gson.annotations.SerializedName;

public class MessageItem {
    /**
     * The Java names differ from the keys; u_id is read into userId.
     */
    @SerializedName("u_id")
    private String userId;

    @SerializedName("id")
    private String id;

    @SerializedName("msg")
    private String msg;

    @SerializedName("status")
    private String status;

    @SerializedName("date")
    private String date;

    /**
     * time is an object in the JSON, not text; a plain string at this key makes Gson throw and
     * fails the whole response.
     */
    @SerializedName("time")
    private TimeSpan time;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public TimeSpan getTime() {
        return time;
    }

    public void setTime(TimeSpan time) {
        this.time = time;
    }

    /**
     * Inner, not static, so creating one outside Gson needs an enclosing MessageItem, as in
     * item.new TimeSpan().
     */
    public class TimeSpan {
        /**
         * These keys are capitalized, unlike the lower-case keys above, and Gson matches names
         * case-sensitively, so "ticks" would not fill this field.
         */
        @SerializedName("Ticks")
        private String ticks;

        /**
         * All values are Strings; Gson's string adapter also accepts a JSON number, so 3 arrives
         * as "3" and callers must parse it.
         */
        @SerializedName("Days")
        private String days;

        @SerializedName("Hours")
        private String hours;

        @SerializedName("Milliseconds")
        private String milliseconds;

        @SerializedName("Minutes")
        private String minutes;

        @SerializedName("Seconds")
        private String seconds;

        /**
         * The Total* keys map to fields separate from the unprefixed ones, and nothing here
         * derives one from the other.
         */
        @SerializedName("TotalDays")
        private String totalDays;

        @SerializedName("TotalHours")
        private String totalHours;

        @SerializedName("TotalMilliseconds")
        private String totalMilliseconds;

        @SerializedName("TotalMinutes")
        private String totalMinutes;

        @SerializedName("TotalSeconds")
        private String totalSeconds;

        /**
         * The accessors only read or write the field; no conversion happens here.
         */
        public String getTicks() {
            return ticks;
        }

        public void setTicks(String ticks) {
            this.ticks = ticks;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getHours() {
            return hours;
        }

        public void setHours(String hours) {
            this.hours = hours;
        }

        public String getMilliseconds() {
            return milliseconds;
        }

        public void setMilliseconds(String milliseconds) {
            this.milliseconds = milliseconds;
        }

        public String getMinutes() {
            return minutes;
        }

        public void setMinutes(String minutes) {
            this.minutes = minutes;
        }

        public String getSeconds() {
            return seconds;
        }

        public void setSeconds(String seconds) {
            this.seconds = seconds;
        }

        public String getTotalDays() {
            return totalDays;
        }

        public void setTotalDays(String totalDays) {
            this.totalDays = totalDays;
        }

        public String getTotalHours() {
            return totalHours;
        }

        public void setTotalHours(String totalHours) {
            this.totalHours = totalHours;
        }

        public String getTotalMilliseconds() {
            return totalMilliseconds;
        }

        public void setTotalMilliseconds(String totalMilliseconds) {
            this.totalMilliseconds = totalMilliseconds;
        }

        public String getTotalMinutes() {
            return totalMinutes;
        }

        public void setTotalMinutes(String totalMinutes) {
            this.totalMinutes = totalMinutes;
        }

        public String getTotalSeconds() {
            return totalSeconds;
        }

        public void setTotalSeconds(String totalSeconds) {
            this.totalSeconds = totalSeconds;
        }
    }
}
