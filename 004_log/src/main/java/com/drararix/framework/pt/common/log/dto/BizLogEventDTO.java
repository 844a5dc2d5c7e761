package com.drararix.framework.pt.common.log.dto;

import com.drararix.commons.core.base.AbstractBase;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;

import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * 业务日志对象
 *
 */
public class BizLogEventDTO implements Serializable {

    private LocalDateTime gmtCreate;

    private LocalDateTime gmtModified;

    private String serviceName;

    private String traceId;

    private AbstractBase base;

    /**
     * 操作人
     */
    private String operator;

    /**
     * 公司
     */
    private Long cid;

    /**
     * 操作人系统ID
     */
    private Long uid;

    /**
     * 操作人员工ID
     */
    private Integer eid;

    /**
     * 部门ID
     */
    private Integer did;


    /**
     * 操作的数据
     */
    private String operand;

    /**
     * 操作数据所属的工号
     */
    private String operandJobNumber;

    /**
     * 操作数据所属的公司
     */
    private Long operandCid;

    /**
     * 操作数据所属员工eid
     */
    private Integer operandEid;

    /**
     * 操作数据所属者部门
     */
    private Integer operandDid;

    /**
     * 操作数据所属者uid
     */
    private Long operandUid;

    /**
     * 变更前JSON
     */
    private Object originalValue;

    /**
     * 变更前值对象
     */
    private String originalVO;

    /**
     * 变更后JSON
     */
    private Object modifiedValue;

    /**
     * 变更后值对象
     */
    private String modifiedVO;

    /**
     * 备注
     */
    private String memo;

    /**
     * 异常信息
     */
    private String ex;

    /**
     * 业务code
     */
    private String code;

    /**
     * 变更日期
     */
    private LocalDate changeDate;

    /**
     * 操作类型
     */
    private String operationType;

    /**
     * 执行结果
     */
    private String executeResult;

    /**
     * 日志等级
     */
    private String logLevel;

    private String context;

    /** 功能项路径*/
    private String operationPath;

    private String clientIp;

    /**
     * 来源
     */
    private String source;

    public BizLogEventDTO() {

    }

    private BizLogEventDTO(Builder builder) {
        this.base = builder.base;
        this.cid = builder.cid;
        this.eid = builder.eid;
        this.uid = builder.uid;
        this.did = builder.did;
        this.operator = builder.operator;
        this.operand = builder.operand;

        this.operandCid = builder.operandCid;
        this.operandEid = builder.operandEid;
        this.operandDid = builder.operandDid;
        this.operandUid = builder.operandUid;

        this.modifiedValue = builder.modifiedValue;
        this.originalValue = builder.originalValue;
        this.memo = builder.memo;
        this.ex = builder.ex;

        this.originalVO = builder.originalVO;
        this.modifiedVO = builder.modifiedVO;

        this.changeDate = builder.changeDate;
        this.operationType = builder.operationType;
        this.executeResult = builder.executeResult;
        this.code = builder.code;
        this.logLevel = builder.logLevel;
        this.operandJobNumber = builder.operandJobNumber;
        this.context = builder.context;
        this.operationPath = builder.operationPath;
        this.clientIp = builder.clientIp;
        this.source = builder.source;
    }

    /**
     * {@code BizLogEventDTO} builder static inner class.
     */
    public static final class Builder {
        private AbstractBase base;

        private String code;

        private String operator;

        private Long cid;

        private Integer did;

        private Long uid;

        private Integer eid;

        private String operand;

        private String operandJobNumber;

        private Long operandCid;

        private Integer operandEid;

        private Integer operandDid;

        private Long operandUid;


        private Object originalValue;

        private Object modifiedValue;

        private String memo;

        private String ex;

        private LocalDate changeDate;

        private String operationType;

        private String executeResult;

        private String logLevel;

        private String context;

        private String operationPath;

        private String originalVO;

        private String modifiedVO;

        private String clientIp;

        private String source;


        public Builder base(AbstractBase base) {
            this.base = base;
            return this;
        }

        public Builder changeDate(LocalDate changeDate) {
            this.changeDate = changeDate;
            return this;
        }

        public Builder operationType(String operationType) {
            this.operationType = operationType;
            return this;
        }

        public Builder code(String code) {
            this.code = code;
            return this;
        }

        public Builder logLevel(String logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder executeResult(String executeResult) {
            this.executeResult = executeResult;
            return this;
        }

        public Builder cidAndEid(Long cid, Integer eid) {
            this.cid = cid;
            this.eid = eid;
            return this;
        }

        public Builder cid(Long cid) {
            this.cid = cid;
            return this;
        }

        public Builder uid(Long uid) {
            this.uid = uid;
            return this;
        }

        public Builder eid(Integer eid) {
            this.eid = eid;
            return this;
        }


        public Builder did(Integer did) {
            this.did = did;
            return this;
        }


        public Builder operandCidEid(Long operandCid, Integer operandEid) {
            this.operandCid = operandCid;
            this.operandEid = operandEid;
            return this;
        }


        public Builder operandCid(Long operandCid) {
            this.operandCid = operandCid;
            return this;
        }


        public Builder operandEid(Integer operandEid) {
            this.operandEid = operandEid;
            return this;
        }

        public Builder operandDid(Integer operandDid) {
            this.operandDid = operandDid;
            return this;
        }


        public Builder operandUid(Long operandUid) {
            this.operandUid = operandUid;
            return this;
        }


        public Builder operand(String operand) {
            this.operand = operand;
            return this;
        }

        public Builder operandJobNumber(String operandJobNumber) {
            this.operandJobNumber = operandJobNumber;
            return this;
        }

        /**
         * Operator builder.
         *
         * @param operator the operator
         * @return the builder
         */
        public Builder operator(String operator) {
            this.operator = operator;
            return this;
        }


        public Builder originalValue(Object originalValue) {
            this.originalValue = originalValue;
            return this;
        }


        public Builder modifiedValue(Object modifiedValue) {
            this.modifiedValue = modifiedValue;
            return this;
        }

        /**
         * Original vo builder.
         *
         * @param originalVO the original vo
         * @return the builder
         */
        public Builder originalVO(String originalVO) {
            this.originalVO = originalVO;
            return this;
        }

        /**
         * Modified vo builder.
         *
         * @param modifiedVO the modified vo
         * @return the builder
         */
        public Builder modifiedVO(String modifiedVO) {
            this.modifiedVO = modifiedVO;
            return this;
        }

        public Builder ex(String ex) {
            this.ex = ex;
            return this;
        }


        public Builder memo(String memo) {
            this.memo = memo;
            return this;
        }

        public Builder operationPath(String operationPath) {
            this.operationPath = operationPath;
            return this;
        }

        public Builder ex(Throwable throwable) {
            this.ex = ExceptionUtils.getStackTrace(throwable);
            return this;
        }

        /**
         * Context builder.
         *
         * @param context the context
         * @return the builder
         */
        public Builder context(String context) {
            this.context = context;
            return this;
        }

        public Builder clientIp(String clientIp) {
            this.clientIp = clientIp;
            return this;
        }

        public Builder source(String source) {
            this.source = source;
            return this;
        }


        /**
         * Returns a {@code BizLogEventDTO} built from the parameters previously set.
         *
         * @return a {@code BizLogEventDTO} built with parameters of this {@code BizLogEventDTO.Builder}
         */
        public BizLogEventDTO build() {
            return new BizLogEventDTO(this);
        }
    }

    /**
     * Gets gmt create.
     *
     * @return the gmt create
     */
    public LocalDateTime getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Sets gmt create.
     *
     * @param gmtCreate the gmt create
     */
    public void setGmtCreate(LocalDateTime gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    /**
     * Gets trace id.
     *
     * @return the trace id
     */
    public String getTraceId() {
        return traceId;
    }

    /**
     * Sets trace id.
     *
     * @param traceId the trace id
     */
    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    /**
     * Gets base.
     *
     * @return the base
     */
    public AbstractBase getBase() {
        return base;
    }

    /**
     * Sets base.
     *
     * @param base the base
     */
    public void setBase(AbstractBase base) {
        this.base = base;
    }

    /**
     * Gets uid.
     *
     * @return the uid
     */
    public Long getUid() {
        return uid;
    }

    /**
     * Sets uid.
     *
     * @param uid the uid
     */
    public void setUid(Long uid) {
        this.uid = uid;
    }

    /**
     * Gets cid.
     *
     * @return the cid
     */
    public Long getCid() {
        return cid;
    }

    /**
     * Sets cid.
     *
     * @param cid the cid
     */
    public void setCid(Long cid) {
        this.cid = cid;
    }

    /**
     * Gets eid.
     *
     * @return the eid
     */
    public Integer getEid() {
        return eid;
    }

    /**
     * Sets eid.
     *
     * @param eid the eid
     */
    public void setEid(Integer eid) {
        this.eid = eid;
    }

    /**
     * Gets operand.
     *
     * @return the operand
     */
    public String getOperand() {
        return operand;
    }

    /**
     * Sets operand.
     *
     * @param operand the operand
     */
    public void setOperand(String operand) {
        this.operand = operand;
    }

    /**
     * Gets service name.
     *
     * @return the service name
     */
    public String getServiceName() {
        return serviceName;
    }

    /**
     * Sets service name.
     *
     * @param serviceName the service name
     */
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * Gets original value.
     *
     * @return the original value
     */
    public Object getOriginalValue() {
        return originalValue;
    }

    /**
     * Sets original value.
     *
     * @param originalValue the original value
     */
    public void setOriginalValue(Object originalValue) {
        this.originalValue = originalValue;
    }

    /**
     * Gets modified value.
     *
     * @return the modified value
     */
    public Object getModifiedValue() {
        return modifiedValue;
    }

    /**
     * Sets modified value.
     *
     * @param modifiedValue the modified value
     */
    public void setModifiedValue(Object modifiedValue) {
        this.modifiedValue = modifiedValue;
    }

    /**
     * Gets memo.
     *
     * @return the memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * Sets memo.
     *
     * @param memo the memo
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Gets ex.
     *
     * @return the ex
     */
    public String getEx() {
        return ex;
    }

    /**
     * Sets ex.
     *
     * @param ex the ex
     */
    public void setEx(String ex) {
        this.ex = ex;
    }

    /**
     * Sets code.
     *
     * @param code the code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Gets change date.
     *
     * @return the change date
     */
    public LocalDate getChangeDate() {
        return changeDate;
    }

    /**
     * Sets change date.
     *
     * @param changeDate the change date
     */
    public void setChangeDate(LocalDate changeDate) {
        this.changeDate = changeDate;
    }

    /**
     * Gets operation type.
     *
     * @return the operation type
     */
    public String getOperationType() {
        return operationType;
    }

    /**
     * Sets operation type.
     *
     * @param operationType the operation type
     */
    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    /**
     * Gets execute result.
     *
     * @return the execute result
     */
    public String getExecuteResult() {
        return executeResult;
    }

    /**
     * Sets execute result.
     *
     * @param executeResult the execute result
     */
    public void setExecuteResult(String executeResult) {
        this.executeResult = executeResult;
    }

    /**
     * Gets gmt modified.
     *
     * @return the gmt modified
     */
    public LocalDateTime getGmtModified() {
        return gmtModified;
    }

    /**
     * Sets gmt modified.
     *
     * @param gmtModified the gmt modified
     */
    public void setGmtModified(LocalDateTime gmtModified) {
        this.gmtModified = gmtModified;
    }

    /**
     * Gets did.
     *
     * @return the did
     */
    public Integer getDid() {
        return did;
    }

    /**
     * Sets did.
     *
     * @param did the did
     */
    public void setDid(Integer did) {
        this.did = did;
    }

    /**
     * Gets code.
     *
     * @return the code
     */
    public String getCode() {
        return code;
    }

    /**
     * Gets operator.
     *
     * @return the operator
     */
    public String getOperator() {
        return operator;
    }

    /**
     * Sets operator.
     *
     * @param operator the operator
     */
    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * Gets operand cid.
     *
     * @return the operand cid
     */
    public Long getOperandCid() {
        return operandCid;
    }

    /**
     * Sets operand cid.
     *
     * @param operandCid the operand cid
     */
    public void setOperandCid(Long operandCid) {
        this.operandCid = operandCid;
    }

    /**
     * Gets operand eid.
     *
     * @return the operand eid
     */
    public Integer getOperandEid() {
        return operandEid;
    }

    /**
     * Sets operand eid.
     *
     * @param operandEid the operand eid
     */
    public void setOperandEid(Integer operandEid) {
        this.operandEid = operandEid;
    }

    /**
     * Gets operand did.
     *
     * @return the operand did
     */
    public Integer getOperandDid() {
        return operandDid;
    }

    /**
     * Sets operand did.
     *
     * @param operandDid the operand did
     */
    public void setOperandDid(Integer operandDid) {
        this.operandDid = operandDid;
    }

    /**
     * Gets operand uid.
     *
     * @return the operand uid
     */
    public Long getOperandUid() {
        return operandUid;
    }

    /**
     * Sets operand uid.
     *
     * @param operandUid the operand uid
     */
    public void setOperandUid(Long operandUid) {
        this.operandUid = operandUid;
    }

    /**
     * Gets log level.
     *
     * @return the log level
     */
    public String getLogLevel() {
        return logLevel;
    }

    /**
     * Sets log level.
     *
     * @param logLevel the log level
     */
    public void setLogLevel(String logLevel) {
        this.logLevel = logLevel;
    }

    /**
     * Gets operand job number.
     *
     * @return the operand job number
     */
    public String getOperandJobNumber() {
        return operandJobNumber;
    }

    /**
     * Sets operand job number.
     *
     * @param operandJobNumber the operand job number
     */
    public void setOperandJobNumber(String operandJobNumber) {
        this.operandJobNumber = operandJobNumber;
    }

    /**
     * Gets context.
     *
     * @return the context
     */
    public String getContext() {
        return context;
    }

    /**
     * Sets context.
     *
     * @param context the context
     */
    public void setContext(String context) {
        this.context = context;
    }

    /**
     * Gets operation path.
     *
     * @return the operation path
     */
    public String getOperationPath() {
        return operationPath;
    }

    /**
     * Sets operation path.
     *
     * @param operationPath the operation path
     */
    public void setOperationPath(String operationPath) {
        this.operationPath = operationPath;
    }

    /**
     * Gets original vo.
     *
     * @return the original vo
     */
    public String getOriginalVO() {
        return originalVO;
    }

    /**
     * Sets original vo.
     *
     * @param originalVO the original vo
     */
    public void setOriginalVO(String originalVO) {
        this.originalVO = originalVO;
    }

    /**
     * Gets modified vo.
     *
     * @return the modified vo
     */
    public String getModifiedVO() {
        return modifiedVO;
    }

    /**
     * Sets modified vo.
     *
     * @param modifiedVO the modified vo
     */
    public void setModifiedVO(String modifiedVO) {
        this.modifiedVO = modifiedVO;
    }

    /**
     * Gets client ip.
     *
     * @return the client ip
     */
    public String getClientIp() {
        return clientIp;
    }

    /**
     * Sets client ip.
     *
     * @param clientIp the client ip
     */
    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    /**
     * Gets source.
     *
     * @return the source
     */
    public String getSource() {
        return source;
    }

    /**
     * Sets source.
     *
     * @param source the source
     */
    public void setSource(String source) {
        this.source = source;
    }
}
