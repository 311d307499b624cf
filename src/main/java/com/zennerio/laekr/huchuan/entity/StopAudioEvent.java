package com.zennerio.laekr.huchuan.entity;

/**
 * Asks every screen that plays a preview to stop it.
 */
public class StopAudioEvent {
}
