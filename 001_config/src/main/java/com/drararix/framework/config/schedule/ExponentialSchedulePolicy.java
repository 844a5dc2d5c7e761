package com.drararix.framework.config.schedule;

/**
 * 失败时等待时间指数增长(不超过上限), 成功后重置
 */
public class ExponentialSchedulePolicy implements SchedulePolicy {

    private final long delayTimeLowerBound;

    private final long delayTimeUpperBound;

    private long lastDelayTime;

    public ExponentialSchedulePolicy(long delayTimeLowerBound, long delayTimeUpperBound) {
        this.delayTimeLowerBound = delayTimeLowerBound;
        this.delayTimeUpperBound = delayTimeUpperBound;
    }

    @Override
    public long fail() {
        long delayTime = lastDelayTime == 0 ? delayTimeLowerBound : Math.min(lastDelayTime << 1, delayTimeUpperBound);
        lastDelayTime = delayTime;
        return delayTime;
    }

    @Override
    public void success() {
        lastDelayTime = 0;
    }
}
