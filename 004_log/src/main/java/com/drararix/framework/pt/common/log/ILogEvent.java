package com.drararix.framework.pt.common.log;

/**
 * 业务日志事件标记接口
 *
 */
public interface ILogEvent {

}
