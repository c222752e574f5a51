package com.telvavo.vidoed.earnmonyeny.model;

/**
 * Return type of ApiService.getTimeRemaining. No caller reads a field, so it has none.
 */
public class TimeRemainingResponse {
}
