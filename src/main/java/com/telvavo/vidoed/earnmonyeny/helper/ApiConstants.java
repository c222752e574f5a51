/*
 * Collects the server base address, one relative video path and the field names used as request
 * parameters, all as static Strings.
 */
package com.telvavo.vidoed.earnmonyeny.helper;

public class ApiConstants {

     /**
      * Unlike the other fields this one is not final, so it can be reassigned at runtime and every
      * later read sees the new value.
      */
     public static String BASE_URL="http://192.168.0.200:9966/";
 public static final String PARAM_PAGE="page";
    public static final String PARAM_LIMIT="limit";
    public static final String PARAM_IMEI="m_imei";
    public static final String PARAM_IMEI2="m_imei2";
    public static final String PARAM_PASSWORD="password";
    public static final String PARAM_GCM_ID="gcm_id";
    public static final String PARAM_NAME="name";
    public static final String PARAM_R_CODE="r_code";
    public static final String PARAM_M_NO="m_no";

    public static final String PARAM_BLOCK_STATUS="block_status";
    public static final String PARAM_U_ID="u_id";
    public static final String PARAM_MOBILE_NO="mobile_no";
    public static final String PARAM_COIN="coin";
    public static final String PARAM_MSG="msg";
    public static final String PARAM_PACKAGE_NAME="package_name";
    public static final String PARAM_OFFER="offer";
    /**
     * A relative path with no leading slash; placed after BASE_URL, which ends with a slash, it
     * yields a single separator.
     */
    public static final String FULL_SCREEN_VIDEO_PATH = "Home/Full_Screen_Video";

}
