/*
 * Callback contract: fail() reports a failed scheduled run and returns a long, and success()
 * reports a successful one.
 */
package com.drararix.framework.config.schedule;

public interface SchedulePolicy {


    /**
     * 调度任务失败
     *
     * @return 最小调度任务
     */
    long fail();

    void success();
}
