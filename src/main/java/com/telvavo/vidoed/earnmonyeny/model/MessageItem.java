package com.telvavo.vidoed.earnmonyeny.model;

import com.google.a.a.c_2;

/**
 * One message entry. Every field, including the nested time values, is kept as text.
 */
public class MessageItem {
    @c_2(a = "u_id")
    private String userId;

    @c_2(a = "id")
    private String id;

    @c_2(a = "msg")
    private String msg;

    @c_2(a = "status")
    private String status;

    @c_2(a = "date")
    private String date;

    /**
     * The nested object uses capitalized keys such as "Ticks" and "TotalDays", unlike the
     * lowercase keys above, and each must match exactly.
     */
    @c_2(a = "time")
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
     * TimeSpan is a non-static inner class, so creating one in code needs an enclosing MessageItem
     * instance.
     */
    public class TimeSpan {
        /**
         * Counts such as ticks and milliseconds are Strings, so callers must parse them before any
         * arithmetic.
         */
        @c_2(a = "Ticks")
        private String ticks;

        @c_2(a = "Days")
        private String days;

        @c_2(a = "Hours")
        private String hours;

        @c_2(a = "Milliseconds")
        private String milliseconds;

        @c_2(a = "Minutes")
        private String minutes;

        @c_2(a = "Seconds")
        private String seconds;

        /**
         * Each Total field has a plain counterpart, such as TotalDays and Days. Both are stored
         * separately, and nothing here relates them.
         */
        @c_2(a = "TotalDays")
        private String totalDays;

        @c_2(a = "TotalHours")
        private String totalHours;

        @c_2(a = "TotalMilliseconds")
        private String totalMilliseconds;

        @c_2(a = "TotalMinutes")
        private String totalMinutes;

        @c_2(a = "TotalSeconds")
        private String totalSeconds;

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
