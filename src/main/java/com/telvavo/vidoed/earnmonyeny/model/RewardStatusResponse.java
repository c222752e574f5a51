package com.telvavo.vidoed.earnmonyeny.model;

/**
 * Return type of ApiService.getRewardStatus. No caller reads a field, so it has none.
 */
public class RewardStatusResponse {
}
