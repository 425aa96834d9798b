/*
 * Mutable holder of an enabled flag, progress and timeLeft; fields are boxed, yet the constructor
 * never leaves them null.
 */
package com.brimevel.screenstash.model.entities;

public class DailyCheckIn {
    public Boolean enabled;
    public Integer progress;
    public Long timeLeft;

    public DailyCheckIn(boolean enabled, int progress, long timeLeft) {
        this.enabled = enabled;
        this.progress = progress;
        this.timeLeft = timeLeft;
    }
}
