/*
 * Reads the async logger's ring buffer size and wait strategy from a replaceable Properties
 * object, falling back to defaults for missing keys.
 */
package com.drararix.framework.pt.log.config.async;

import com.lmax.disruptor.BlockingWaitStrategy;
import com.lmax.disruptor.BusySpinWaitStrategy;
import com.lmax.disruptor.SleepingWaitStrategy;
import com.lmax.disruptor.TimeoutBlockingWaitStrategy;
import com.lmax.disruptor.WaitStrategy;
import com.lmax.disruptor.YieldingWaitStrategy;
import com.lmax.disruptor.util.Util;

import java.util.Properties;
import java.util.concurrent.TimeUnit;

/**
 * @Description: 异步日志的disruptor配置: ringBuffer大小, 等待策略, 超时
 */
public final class DisruptorUtil {

    private static Properties properties = new Properties();

    public static void setProperties(Properties properties) {
        DisruptorUtil.properties = properties;
    }

    /**
     * ringBuffer大小, 取不小于配置值的2的幂
     */
    static int getRingBufferSize() {
        // Rounds up to a power of two: a configured 100 gives 128, and 129 gives 256; a
        // non-numeric value throws NumberFormatException.
        return Util.ceilingNextPowerOfTwo(Integer.parseInt(properties.getProperty("AsyncLogger.RingBufferSize", "128")));
    }

    /**
     * 等待策略: BLOCK, TIMEOUT, SLEEP, YIELD, BUSYSPIN
     */
    static WaitStrategy createWaitStrategy() {
        // The timeout, in milliseconds, is used only by the TIMEOUT strategy.
        long timeout = Long.parseLong(properties.getProperty("AsyncLogger.timeout", "10"));
        // Matching ignores letter case, so sleep and SLEEP both pick the sleeping strategy; any
        // unknown name falls back to blocking.
        switch (properties.getProperty("AsyncLogger.waitStrategy", "BLOCK").toUpperCase()) {
            case "TIMEOUT":
                return new TimeoutBlockingWaitStrategy(timeout, TimeUnit.MILLISECONDS);
            case "SLEEP":
                return new SleepingWaitStrategy();
            case "YIELD":
                return new YieldingWaitStrategy();
            case "BUSYSPIN":
                return new BusySpinWaitStrategy();
            default:
                return new BlockingWaitStrategy();
        }
    }
}
