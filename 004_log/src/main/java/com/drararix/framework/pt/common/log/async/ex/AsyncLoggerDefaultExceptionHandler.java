package com.drararix.framework.pt.common.log.async.ex;

import com.drararix.framework.pt.common.log.async.RingBufferLogEvent;

/**
 * 业务日志异常处理器
 *
 */
public class AsyncLoggerDefaultExceptionHandler extends AbstractAsyncExceptionHandler<RingBufferLogEvent> {

}
