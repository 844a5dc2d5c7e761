/*
 * Base handler for ring buffer failures: it logs each failed event with its sequence, and logs
 * start and shutdown failures, without rethrowing any of them.
 */
package com.drararix.framework.pt.common.log.async.ex;

import com.lmax.disruptor.ExceptionHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 异步日志异常处理器基类: 记录ringBuffer处理中的异常
 *
 */
public abstract class AbstractAsyncExceptionHandler<T> implements ExceptionHandler<T> {

    private static final Logger logger = LoggerFactory.getLogger(AbstractAsyncExceptionHandler.class);

    @Override
    public void handleEventException(Throwable ex, long sequence, T event) {
        // Passing the exception after the placeholder argument lets SLF4J log its stack trace.
        logger.error("async logger failed to handle event, sequence:{}", sequence, ex);
    }

    @Override
    public void handleOnStartException(Throwable ex) {
        logger.error("async logger failed to start", ex);
    }

    @Override
    public void handleOnShutdownException(Throwable ex) {
        logger.error("async logger failed to shut down", ex);
    }
}
